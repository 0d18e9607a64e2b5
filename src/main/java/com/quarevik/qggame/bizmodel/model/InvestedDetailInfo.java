/*
 * Detail view of one invested item: descriptive text fields, a numeric repay_start_time, and two
 * nested lists of InvestedHKInfo and InvestedRecord entries.
 */
package com.quarevik.qggame.bizmodel.model;

import java.util.List;

public class InvestedDetailInfo {
    public String id;
    public String name;
    public String rate;
    public String income;
    public String real_income;
    public String repay_time;
    public String deal_status_text;
    public String loantype_name;
    public String loantype;
    public String project_intro;
    public String brief;
    public String money;
    public long repay_start_time;
    public String user_deal_name;
    public String deal_cate_match_row ;
    /**
     * Neither list is created here, so both stay null until assigned.
     */
    public List<InvestedHKInfo> hkList;
    public List<InvestedRecord> recordList;
}
