/*
 * Serializable holder for one batch of appointment records: a count plus the list of
 * AppointRecordModel entries, filled through the constructor or setters and read back by getters.
 */
package com.nornerex.sxjk.mvp.model;

import java.io.Serializable;
import java.util.List;

public class AppointList implements Serializable {

    /**
     * count is stored exactly as given and is not derived from orderList's size, so the two can
     * differ.
     */
    private int count;
    private List<AppointRecordModel> orderList;

    public AppointList() {
    }

    public AppointList(int count, List<AppointRecordModel> orderList) {
        this.count = count;
        this.orderList = orderList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<AppointRecordModel> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<AppointRecordModel> orderList) {
        this.orderList = orderList;
    }
}
