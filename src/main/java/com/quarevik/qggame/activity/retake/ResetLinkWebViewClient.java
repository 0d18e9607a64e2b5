/*
 * Watches navigation in the webmail WebView. A link to the fixed password-reset page is
 * intercepted: its resetid query value is handed to RetakePwdResetActivity together with the
 * owner's username, time and retakeType, and the email screen is finished. Any other URL is loaded
 * in the same view.
 */
package com.quarevik.qggame.activity.retake;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.utils.UrlUtils;

import java.util.Map;

import qy.world.framework.utils.StringUtils2;

class ResetLinkWebViewClient extends WebViewClient {
	final RetakePwdEmailActivity owner;

	ResetLinkWebViewClient(RetakePwdEmailActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The reset link from the mail continues the flow inside the app
		if (isResetLink(url)) {
			// Only the first resetid key is used; if it is absent or empty, no reset screen opens,
			// but the email page is still finished below.
			String resetCode = null;
			Map<String, String> params = UrlUtils.parseQueryParams(url);
			for (String key : params.keySet()) {
				if ("resetid".equals(key)) {
					resetCode = params.get(key);
					break;
				}
			}
			if (StringUtils2.isNotEmpty(resetCode)) {
				Intent intent = new Intent(owner, RetakePwdResetActivity.class);
				intent.putExtra("resetcode", resetCode);
				intent.putExtra("time", owner.time);
				intent.putExtra("username", owner.username);
				// Channel 1 marks the email-link route; RetakePwdVerCodeActivity sends 2 for the
				// SMS route.
				intent.putExtra("retakechannel", 1);
				intent.putExtra("retaketype", owner.retakeType);
				owner.startActivity(intent);
			}
			
			QGGame.getInstance().finishActivity(owner);
			return false;
		} else {
			view.loadUrl(url);
		}
		return false;
	}

	/**
	 * A URL matches only with scheme http or https, no user info, no explicit port, the exact host
	 * compared ignoring case, and the exact path. The query and fragment are not checked, so extra
	 * parameters still match.
	 */
	private static boolean isResetLink(String url) {
		if (url == null) {
			return false;
		}
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
				&& uri.getUserInfo() == null
				&& uri.getPort() == -1
				&& "www.portal.example".equalsIgnoreCase(uri.getHost())
				&& "/mobile/html/forgetpwd/index.html".equals(uri.getPath());
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}
}
