/*
 * Summary row for one invested project; every field, including amounts, rates and times, is kept
 * as a String, so any arithmetic or date handling must parse them first.
 */
package com.quarevik.qggame.bizmodel.model;

public class InvestedProjectInfo {
    public String id;

    public String user_deal_name;

    public String income;

    public String real_income;

    public String compound_time;

    public String deal_id;

    public String deal_name;

    public String deal_status;

    public String repay_time;

    public String deal_load_money;

    public String deal_rate;

    public String deal_type;

    public String is_bxt;

    public String repay_start_time;

    public String deal_compound_status;

    public String deal_compound_day_interest;

    public String loantype_name;

    public String max_rate;
}
