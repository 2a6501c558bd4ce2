/*
 * A serializable, read-only record of one appointment order: hospital, doctor, department, order
 * time, order number, registration date and status, all held as strings.
 */
package com.nornerex.sxjk.mvp.model;

import java.io.Serializable;

/**
 * One appointment order.
 */
public class AppointRecordModel implements Serializable {

    /**
     * A fixed version id keeps serialized records readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String hospName;
    private String docName;
    private String deptName;
    private String orderTime;
    private String orderNo;
    private String regDate;
    private String status;

    public String getHospName() {
        return hospName;
    }

    public String getDocName() {
        return docName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getStatus() {
        return status;
    }
}
