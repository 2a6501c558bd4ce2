package com.nornerex.sxjk.mvp.model;

/**
 * One page of a list, with the count of all items.
 */
public class BaseListModel<T> {

    private T data;
    private int totalCount;

    public T getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
