/*
 * Carries exam, student, payment and order values as plain fields with getters and setters, and
 * can be written with Java serialization. TestStartBean uses it both for a single examInfo and for
 * each entry of musicList, so an instance may have only some fields set while the rest stay at 0,
 * 0.0 or null. Fields are declared between and after the accessors that use them, which Java
 * permits because a method may name a field declared later in the class.
 */
package com.lornelio.musician.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's members; adding, removing
 * or retyping a field changes it, and instances serialized earlier then fail to deserialize.
 */
public class TestKjBean implements Serializable {


    /**
     * productExplain, code and useCode have the same names and types as in TestPayBean; a change
     * to one class is not reflected in the other.
     */
    private String productExplain;
    private String code;
    private int useCode;

    public String getProductExplain() {
        return productExplain;
    }

    public void setProductExplain(String productExplain) {
        this.productExplain = productExplain;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getUseCode() {
        return useCode;
    }

    public void setUseCode(int useCode) {
        this.useCode = useCode;
    }

    private int recordNumber;
    private int gradeId;

    public int getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(int recordNumber) {
        this.recordNumber = recordNumber;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Declared after their accessors above; moving these declarations does not change behaviour.
     */
    private String avatar;
    private String studentAddress;
    private String studentName;
    private String musicName;
    private int infoId;


    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    /**
     * Price kept as a double; it is 0.0 when never set.
     */
    private double paymentPrice;
    private int orderType;


    public double getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(double paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getGuzhengNumber() {
        return guzhengNumber;
    }

    public void setGuzhengNumber(int guzhengNumber) {
        this.guzhengNumber = guzhengNumber;
    }

    public int getPianoNumber() {
        return pianoNumber;
    }

    public void setPianoNumber(int pianoNumber) {
        this.pianoNumber = pianoNumber;
    }

    private int guzhengNumber;

    public int getExamTotal() {
        return examTotal;
    }

    public void setExamTotal(int examTotal) {
        this.examTotal = examTotal;
    }

    public int getFlowState() {
        return flowState;
    }

    public void setFlowState(int flowState) {
        this.flowState = flowState;
    }

    private int pianoNumber;
    private int examTotal;

    private int flowState;

    public int getPayStatusCode() {
        return payStatusCode;
    }

    public void setPayStatusCode(int payStatusCode) {
        this.payStatusCode = payStatusCode;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    private int payStatusCode;
    /**
     * payTime is kept as a String, so no date parsing or validation happens here.
     */
    private String payTime;
    private String orderNo;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(int instrumentType) {
        this.instrumentType = instrumentType;
    }

    public String getTestCo() {
        return testCo;
    }

    public void setTestCo(String testCo) {
        this.testCo = testCo;
    }

    /**
     * grade is a String while gradeId above is an int; each has its own accessors and neither is
     * derived from the other.
     */
    private String grade;
    private int instrumentType;
    private String testCo;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * id stays 0 until setId is called, so 0 cannot be told apart from an unset value.
     */
    private int id;
}
