/*
 * One scheduled entry for a deal, identified by id and deal_id; nearly every value is a String,
 * while time_display is a long and is_delay a boolean.
 */
package com.quarevik.qggame.bizmodel.model;

public class InvestedHKInfo {

    public String id;
    public String deal_id;
    public String money;
    public String status;
    public String type;
    public String time;
    public long time_display;

    public String create_time;
    public String update_time;
    public String borrow_user_id;
    public String loan_user_id;
    public String real_time;
    public String money_status;
    public String money_type;
    public String deal_loan_id;
    public String deal_repay_id;
    public String is_site_repay;

    public boolean is_delay;
}
