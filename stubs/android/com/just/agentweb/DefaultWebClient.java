/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves.
 */
package com.just.agentweb;

public class DefaultWebClient {

    /** What happens when a page asks to open another app: open it, ask first, or refuse. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
