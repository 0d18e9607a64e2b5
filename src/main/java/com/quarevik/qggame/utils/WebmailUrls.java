/*
 * Maps a mail domain to the login page of its webmail service, filling the table on the first
 * lookup.
 */
package com.quarevik.qggame.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 邮箱域名对照表
 *
 */
public class WebmailUrls {

	private static Map<String, String> mailUrls = new HashMap<String, String>();
	
	private static void initMailUrls() {
		mailUrls.put("qq.com", "https://mail.qq.com/");
		mailUrls.put("163.com", "http://mail.163.com/");
		mailUrls.put("126.com", "http://mail.126.com/");
		mailUrls.put("yahoo.com", "http://mail.cn.yahoo.com/");
		mailUrls.put("sina.cn", "http://mail.sina.com.cn/");
		mailUrls.put("sina.com", "http://mail.sina.com.cn/");
		mailUrls.put("sogou.com", "http://mail.sogou.com/");
		mailUrls.put("sohu.com", "http://mail.sohu.com/");
		mailUrls.put("139.com", "http://mail.10086.cn/");
		mailUrls.put("gmail.com", "https://gmail.com");
	}
	
	public static String getWebmailUrl(String email) {
		if (mailUrls.size() == 0) 
			initMailUrls();
		// The key is matched exactly, so it must be the bare domain after '@', not a full address.
		// Anything else returns null.
		return mailUrls.get(email);
	}
}
