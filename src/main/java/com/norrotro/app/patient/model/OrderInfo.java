/*
 * Carries one appointment order, with every value kept as a string, amounts and dates included. It
 * is Serializable, so a whole instance can ride in an Intent extra; the consumption list does this
 * when it hands an order to the payment page under "orderInfo". Only getters exist, so the fields
 * are written from outside by reflection. Nothing here parses or checks a value.
 */
package com.norrotro.app.patient.model;

import java.io.Serializable;

/**
 * 一条预约订单. payStatue is "1" and orderStatue "未缴费" while the order waits for payment.
 */
public class OrderInfo implements Serializable {

    private String orderID;
    private String orderNum;
    private String patiName;
    private String hospitalName;
    private String deptName;
    private String doctorName;
    private String doctorTitle;
    private String doctorPhotoUrl;
    /**
     * Text such as "37.00" in the tests' orders; no arithmetic is done on it here.
     */
    private String orderAmount;
    private String orderTime;
    /**
     * The visit day as text, in the ISO year-month-day form that LocalDate.toString gives in the
     * tests' data.
     */
    private String regiDate;
    private String regiStartTime;
    private String regiEndTime;
    private String orderStatue;
    private String payStatue;

    public String getOrderID() {
        return orderID;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPatiName() {
        return patiName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getDoctorPhotoUrl() {
        return doctorPhotoUrl;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getRegiDate() {
        return regiDate;
    }

    public String getRegiStartTime() {
        return regiStartTime;
    }

    public String getRegiEndTime() {
        return regiEndTime;
    }

    public String getOrderStatue() {
        return orderStatue;
    }

    public String getPayStatue() {
        return payStatue;
    }
}
