/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry here serves.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
