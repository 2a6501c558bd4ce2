package com.nornerex.sxjk.mvp.model;

/**
 * The answer of the appointment server: returnCode SUCCESS or SYS_NODATA is success, returnMsg says why not.
 */
public class AppointBaseModel<T> {

    private String returnCode;
    private String returnMsg;
    private T response;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public T getResponse() {
        return response;
    }
}
