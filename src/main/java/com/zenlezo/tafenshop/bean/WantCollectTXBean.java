/*
 * Holds one record of contact, identity and money fields as a plain mutable bean; nothing here
 * computes or checks values, it only stores what the setters receive and returns it from the
 * getters.
 */
package com.zenlezo.tafenshop.bean;

public class WantCollectTXBean {


    /**
     * Amount fields other than over_moeny are doubles, so fractional values carry floating-point
     * rounding; over_moeny is kept as text and is never parsed here.
     */
    private double  actual_amount;

    private   String mobilephone;
    private   String contactname;
    /**
     * yqcount and over_days are ints defaulting to 0, so a zero read back cannot tell an unset
     * value from a real zero.
     */
    private   int yqcount;
    private  String  idno;
    private   double  received_amount;
    private   String  over_moeny;
    private  int over_days;
    private  double annual_money;


    private  String contactphone;

    private  String cardusername;

    /**
     * Sets only the two contact fields; every other number stays 0 and every other String stays
     * null until its setter runs.
     */
    public WantCollectTXBean(String contactphone,String cardusername) {

        this.contactphone = contactphone;
        this.cardusername = cardusername;
    }

    public double getAnnual_money() {
        return annual_money;
    }

    public void setAnnual_money(double annual_money) {
        this.annual_money = annual_money;
    }

    public double getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(double actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setOver_days(int over_days) {
        this.over_days = over_days;
    }

    public int getOver_days() {
        return over_days;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    /**
     * Leaves all fields at their defaults, so contactphone and cardusername are null unless set
     * later.
     */
    public WantCollectTXBean() {
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getContactname() {
        return contactname;
    }

    public void setYqcount(int yqcount) {
        this.yqcount = yqcount;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setReceived_amount(double received_amount) {
        this.received_amount = received_amount;
    }

    public void setOver_moeny(String over_moeny) {
        this.over_moeny = over_moeny;
    }

    public int getYqcount() {
        return yqcount;
    }

    public String getIdno() {
        return idno;
    }

    public double getReceived_amount() {
        return received_amount;
    }

    public String getOver_moeny() {
        return over_moeny;
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }

    public void setCardusername(String cardusername) {
        this.cardusername = cardusername;
    }

    public String getContactphone() {
        return contactphone;
    }

    public String getCardusername() {
        return cardusername;
    }
}
