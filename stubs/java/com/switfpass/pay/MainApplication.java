/*
 * Billing stand-in for the SwiftPass pay SDK's constants (the SDK can't be had): s is the trade
 * type the app asks for (an app payment through WeChat).
 */
package com.switfpass.pay;

public class MainApplication {

    public static final String s = "pay.weixin.app";
}
