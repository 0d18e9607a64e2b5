/*
 * One record of a user's stake in a deal; create_time is a long, while update_time and the other
 * values stay strings.
 */
package com.quarevik.qggame.bizmodel.model;

public class InvestedRecord {

    public String id;
    public String user_deal_name;
    public String money;
    public String ip;
    public String site_id;
    public String user_id;
    public String user_name;
    public String deal_type;
    public String deal_id;
    public String deal_parent_id;
    public long create_time;
    public String update_time;
    public String from_deal_id;
    public String source_type;
    public String is_repay;
    public String short_alias;
}
