/*
 * Record of one HB entry, with amounts as doubles and most times as strings; process is tracked by
 * the codes below.
 */
package com.quarevik.qggame.bizmodel.model;

public class HBInfo {

    public String id;
    public String user_name;
    public String rebate_id;
    public double redBag;
    public double amount;
    public long system_time;
    public String receiveTime;
    public String effectTime;
    public String assert_time;
    public int process;// 0：处理中；1：成功；2：失败；3：暂未开始
    /**
     * Compare process against these constants instead of bare numbers.
     */
    public static final int PROCESS_DOING = 0;
    public static final int PROCESS_SUCCESS = 1;
    public static final int PROCESS_FAIL = 2;
    public static final int PROCESS_NOT_START = 3;
}
