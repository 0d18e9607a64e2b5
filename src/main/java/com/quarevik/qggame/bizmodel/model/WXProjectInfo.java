/*
 * Listing entry for one product that holds title, amounts, rates, term and loan type almost
 * entirely as strings; only daren and compound_from are ints.
 */
package com.quarevik.qggame.bizmodel.model;

public class WXProjectInfo {
    public String typeId;
    public String type;
    public String title;
    public String total;
    public String timelimit;
    public String repayment;
    public String productID;
    public String avaliable;
    public String productECID;

    public String crowd_str;
    public String deal_type;
    public String repay_time;
    public String deal_crowd;
    public String deal_tag_name;
    public String rate;
    public String stats;
    public String start_loan_time;
    public String loan_type;
    public String mini;

    /**
     * Rates such as income_base_rate and income_ext_rate must be parsed from text before any
     * calculation.
     */
    public String income_base_rate;

    public String money_loan;
    public int daren;
    public int compound_from;
    public String income_ext_rate;
}
