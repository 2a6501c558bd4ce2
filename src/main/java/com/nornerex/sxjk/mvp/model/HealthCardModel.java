package com.nornerex.sxjk.mvp.model;

import java.io.Serializable;

/**
 * A health card: holder, ID number and the QR code as base64 text.
 */
public class HealthCardModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String idNumber;
    private String qrCodeText;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getQrCodeText() {
        return qrCodeText;
    }
}
