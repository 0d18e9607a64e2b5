/*
 * First screen of password retrieval, where the user picks phone or email recovery or opens a help
 * dialog. retakeType is read from the intent with default 1 and selects the title and the way
 * QGGame tracks the activity: type 2 under the "retake" group, anything else in the general list.
 * Every later screen in the flow repeats that rule. Click listeners and the swipe callback call
 * back into exitPage and showHelpDialog.
 */
package com.quarevik.qggame.activity.retake;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;

public class RetakePwdActivity extends SwipeActivity {
	private View backView;
	private View phoneWayView;
	private View emailWayView;
	private View helpView;
	private TextView titleText;
	/**
	 * Normally 1 or 2 as read from the intent; it is package-visible so the listeners can forward
	 * it to the next screen.
	 */
	int retakeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retake_password);
		setupTitleBar();
		// readIntent must run before enterPage and initViews, because both branch on retakeType.
		readIntent();
		enterPage();
		initViews();
		bindListeners();
		setSwipeListener(new RetakePwdActivityCallback(this));
	}

	private void initViews() {
		backView = findViewById(R.id.back);
		phoneWayView = findViewById(R.id.retake_phone_root);
		emailWayView = findViewById(R.id.retake_email_root);
		helpView = findViewById(R.id.way_help);
		titleText=(TextView)findViewById(R.id.title);
		if (retakeType == 1) {
			titleText.setText(getResources().getString(R.string.retake_pwd));
		} else {
			titleText.setText(getResources().getString(R.string.retake_second_pwd));
		}
	}
	
	private void readIntent(){
		Intent intent = getIntent();
		retakeType = intent.getIntExtra("retaketype",1);
	}
	
	private void enterPage() {
		if (retakeType == 2) {
			QGGame.getInstance().addActivity(this,"retake");
		}else {
			QGGame.getInstance().addActivity(this);
		}
	}
	
	/**
	 * Mirror of enterPage: the activity is finished through the same QGGame group it was added to.
	 */
	final void exitPage() {
		if (retakeType == 2) {
			QGGame.getInstance().finishActivity(this,"retake");
		}else {
			QGGame.getInstance().finishActivity(this);
		}
	}

	private void bindListeners() {
		backView.setOnClickListener(new ExitClickListener(this));
		phoneWayView.setOnClickListener(new PhoneWayClickListener(this));
		emailWayView.setOnClickListener(new EmailWayClickListener(this));
		helpView.setOnClickListener(new HelpClickListener(this));
	}

	final void showHelpDialog() {
		View dialogView = LayoutInflater.from(this).inflate(R.layout.qggame_dialog_layout, null);
		Button btn = (Button) dialogView.findViewById(R.id.submit);
		final Dialog dialog = new Dialog(this, R.style.mydialog);
		TextView msgTxt = (TextView) dialogView.findViewById(R.id.dialog_tilte);
		msgTxt.setText(getResources().getString(R.string.qggame_retakepwd_help_message));
		// Not cancelable, so the dialog closes only through the submit button's
		// DialogDismissClickListener.
		dialog.setCancelable(false);
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		dialog.show();

		btn.setOnClickListener(new DialogDismissClickListener(this, dialog));
	}

	@Override
	public void onBackPressed() {
		// Both the superclass back handling and exitPage run on every back press.
		super.onBackPressed();
		exitPage();
	}
}
