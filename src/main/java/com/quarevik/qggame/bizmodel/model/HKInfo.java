/*
 * Entry with a numeric time, a product reference, a name, money text, a position and a status.
 */
package com.quarevik.qggame.bizmodel.model;

public class HKInfo {

    public long time;
    public String productID;
    public String name;
    public String money;
    public int position;
    public String status;
    public String type;
}
