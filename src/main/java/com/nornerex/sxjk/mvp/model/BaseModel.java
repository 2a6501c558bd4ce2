package com.nornerex.sxjk.mvp.model;

/**
 * The answer of the health server: code "200" is success, message says why not, body is the data.
 */
public class BaseModel<T> {

    private String code;
    private String message;
    private T body;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }
}
