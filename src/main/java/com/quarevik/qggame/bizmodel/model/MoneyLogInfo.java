/*
 * One money log line: a long timestamp plus money, note and detail text.
 */
package com.quarevik.qggame.bizmodel.model;

public class MoneyLogInfo {

    public long log_time;
    public String money;
    public String note;
    public String log_info;
}
