/*
 * Order reply like XFEnterOrderInfo but with a memo field and no tradeTime; every value is a
 * string.
 */
package com.quarevik.qggame.bizmodel.model;

public class XFOrderInfo {
    public String amount;
    public String memo;
    public String merchantId;
    public String merchantNo;
    public String resCode;
    public String resMessage;
    public String status;
    public String tradeNo;
    public String transCur;

}
