/*
 * Holds three lookup tables. One maps request parameter names to short wire aliases, one maps bank
 * display names to bank codes, and one maps order status codes "3" down to "-4" to user-facing
 * messages. Each getter fills its table the first time it finds it empty. Each getter is
 * synchronized on the class, so concurrent callers see the table filled once. Lookups are
 * exact-key HashMap gets, so an unknown key returns null.
 */
package com.quarevik.qggame.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数别名，银行编码，状态消息映射表
 *
 */
public class ParamMappings {

	/**
	 * Created empty at class load; only the matching init method fills it.
	 */
	private static Map<String, String> paramAliases = new HashMap<String, String>();
	private static Map<String, String> bankCodes = new HashMap<String, String>();
	private static Map<String, String> statusMessages = new HashMap<String, String>();
	
	/**
	 * Called only from getParamAlias while it holds the class lock. For example, "orderId" maps to
	 * "_n".
	 */
	private static void initParamAliases() {
		paramAliases.put("goodsDescription", "pi");
		paramAliases.put("goodsName", "pn");
		paramAliases.put("payChannel", "_c");
		paramAliases.put("orderId", "_n");
		paramAliases.put("userName", "_u");
		paramAliases.put("payMoney", "_pa");
		paramAliases.put("channelSub", "_f");
		paramAliases.put("payType", "_pt");
		paramAliases.put("payChannelType", "_s");
		paramAliases.put("gameId", "_g");
		paramAliases.put("gameName", "_gn");
		paramAliases.put("gameBigId", "_z");
		paramAliases.put("gameBigName", "_zn");
		paramAliases.put("gameUserId", "_p");
		paramAliases.put("gameUserName", "_pn");
		paramAliases.put("secondPassword", "_pw");
		paramAliases.put("payPTWay", "_rt");
		paramAliases.put("isPC", "_ispc");
		paramAliases.put("cardType", "_ct");
		paramAliases.put("cUserName", "_ana");
		paramAliases.put("cNum", "_cn");
		paramAliases.put("bNum", "_an");
		paramAliases.put("phone", "_mn");
		paramAliases.put("bName", "_bn");
		paramAliases.put("cpOrderId", "_cod");
		paramAliases.put("goodsId", "_gi");
	}
	
	/**
	 * Keys must match the bank name text exactly, including any prefix. A shortened form of a name
	 * misses and yields null.
	 */
	private static void initBankCodes() {
		bankCodes.put("中国农业银行", "ABC");
		bankCodes.put("中国工商银行", "ICBC");
		bankCodes.put("中国建设银行", "CCB");
		bankCodes.put("交通银行", "BOCOM");
		bankCodes.put("招商银行", "CMB");
		bankCodes.put("中国银行", "BOC");
		bankCodes.put("中信银行", "CNCB");
		bankCodes.put("浦发银行", "SPDB");
		bankCodes.put("中国光大银行", "CEB");
		bankCodes.put("民生银行", "CMBC");
		bankCodes.put("广发银行", "GDB");
		bankCodes.put("中国邮政", "PSBC");
		bankCodes.put("平安银行", "PAB");
		bankCodes.put("兴业银行", "CIB");
	}
	
	/**
	 * Keys are strings, so an int code must be converted first. For example, String.valueOf(-1)
	 * gives "-1".
	 */
	private static void initStatusMessages() {
		statusMessages.put("3", "等待银行回调");
		statusMessages.put("2", "需要补单");
		statusMessages.put("1", "充值成功");
		statusMessages.put("0", "订单已提交");
		statusMessages.put("-1", "充值失败");
		statusMessages.put("-2", "重复的订单");
		statusMessages.put("-3", "银联充值失败");
		statusMessages.put("-4", "签名验证失败");
	}
	
	public static synchronized String getBankCode(String name) {
		if (bankCodes == null || bankCodes.size() <= 0) 
			initBankCodes();
		return bankCodes.get(name);
	}
	
	public static synchronized String getParamAlias(String param) {
		if (paramAliases == null || paramAliases.size() <= 0)
			initParamAliases();
		return paramAliases.get(param);
	}
	
	public static synchronized String getStatusMessage(String code) {
		if (statusMessages == null || statusMessages.size() <= 0)
			initStatusMessages();
		return statusMessages.get(code);
	}
}
