/*
 * Detail of one product: formatted amounts, rates, plain and HTML intro text, and a list of
 * InvestedRecord entries.
 */
package com.quarevik.qggame.bizmodel.model;

import java.util.List;

public class WXProjectItemInfo {
    public String loantype_name;
    public String loantype;
    public String name;
    public String rate;
    public String min_loan_money_format;
    public String repay_time;
    public String period_rate;
    public String loan_rate;
    public String brief;
    public String type_match_row;
    public String need_money_detail;
    public String borrow_amount_format_detail;
    public String intro;
    public String intro_html;
    /**
     * Not created here, so it is null until set.
     */
    public List<InvestedRecord> recordList;

}
