/*
 * Base for the app's activities. On API 19 and above, onCreate makes the status bar translucent
 * and tints it with R.color.statusbar, and setupTitleBar pushes the title bar down below it.
 * Subclasses share a progressDialog that they must create themselves, because showProgress and
 * hideProgress do nothing while it is null. They also get a hook that onResume fires once when
 * pendingResume is set.
 */
package com.quarevik.qggame.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quarevik.qggame.R;
import com.quarevik.qggame.StatusBarTintHelper;
import com.quarevik.qggame.utils.Utils;

/**
 * 此Activity仅用做所有Activity基类，动态设置status bar样式
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * Found from R.id.main_top by setupTitleBar; it stays null until that runs, or if the layout
	 * lacks the view.
	 */
	protected View titleBar; // 标题栏

	protected Dialog progressDialog; // 进度条

	/**
	 * Cleared right after onDeferredResume runs, so each pending request fires the hook only once.
	 */
	private boolean pendingResume = false; // 是否有未执行的resume

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		applyStatusBarStyle(this);
	}
	
	/**
	 * Android 4.4及以上设置透明状态栏及其着色
	 * 
	 * @param activity
	 */
	protected void applyStatusBarStyle(Activity activity) {
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatusBar(true);
			// 设置status bar
			StatusBarTintHelper mTintManager = new StatusBarTintHelper(activity);
			mTintManager.setTintEnabled(true);
			mTintManager.setTintResource(R.color.statusbar);
		}
	}

	protected void onDeferredResume() {
		// callback on deferred resume, do nothing
	}

	@Override protected void onResume() {
		super.onResume();

		if (pendingResume) {
			onDeferredResume();
			pendingResume = false;
		}
	}

	/**
	 * Must run after setContentView, because findViewById searches the current layout; on API 19+
	 * the 24dp top padding keeps the bar clear of the translucent status bar.
	 */
	protected void setupTitleBar() {
		// 调整titlebar座标
		titleBar = findViewById(R.id.main_top);
		if (titleBar != null && android.os.Build.VERSION.SDK_INT >= 19) {
			titleBar.setPadding(0, Utils.dp2px(24), 0, 0);
		}
	}

	@TargetApi(19)
	protected void setTranslucentStatusBar(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		// When on is true the flag is set with OR; when false it is cleared with AND NOT. Other
		// window flags are left untouched, and setAttributes then applies the changed attributes.
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	public void showProgress() {
		// The isShowing checks make repeated calls harmless instead of showing or dismissing the
		// dialog twice.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	protected void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
