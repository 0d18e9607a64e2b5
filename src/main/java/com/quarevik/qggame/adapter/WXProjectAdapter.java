/*
 * Adapter for investment projects shown in a MoneyFragment. Each row shows the type, title, rate,
 * term, minimum amount, repayment text and a progress bar. An invest button hands the project to
 * WXProjectClickListener. Progress comes from calcInvestProgress and is drawn as 100 minus that
 * value. The fragment and activity fields are package-private so the listeners can start
 * activities through them, and showTipDialog is the path those listeners take when a second login
 * is needed.
 */
package com.quarevik.qggame.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.WXProjectInfo;
import com.quarevik.qggame.fragment.MoneyFragment;

public class WXProjectAdapter extends BaseInflaterAdapter<WXProjectInfo> {
	MoneyFragment fragment;
	Activity activity;
	public WXProjectAdapter(Activity context, MoneyFragment fragment) {
		super(context);
		activity = context;
		this.fragment = fragment;
	}

	@Override
	protected View createItemView(int viewType) {
		return this.inflate(R.layout.item_wx_project);
	}

	@Override
	protected RowViewHolder createViewHolder(int position, View convertView) {
		WXProjectViewHolder holder = new WXProjectViewHolder(this);
		holder.typeText = (TextView)convertView.findViewById(R.id.title);
		holder.titleText = (TextView)convertView.findViewById(R.id.description);
		holder.rateText = (TextView)convertView.findViewById(R.id.rate);
		holder.timeLimitText = (TextView)convertView.findViewById(R.id.time);
		holder.investButton = (Button)convertView.findViewById(R.id.invested);
		holder.minAmountText = (TextView)convertView.findViewById(R.id.start_money);
		holder.repaymentText = (TextView)convertView.findViewById(R.id.hkfs);
		holder.progressBar = (ProgressBar)convertView.findViewById(R.id.progress);
		holder.investedText = (TextView)convertView.findViewById(R.id.invested_money);
		return holder;
	}

	@Override
	protected void bindViewHolder(int position, View convertView,
			RowViewHolder rowHolder) {
		WXProjectViewHolder holder = (WXProjectViewHolder)rowHolder;
		WXProjectInfo projectInfo = getItem(position);
		holder.typeText.setText(projectInfo.type);
		holder.titleText.setText(projectInfo.title);
		holder.rateText.setText(projectInfo.rate + "%");
		holder.timeLimitText.setText(projectInfo.timelimit);
		// The bar is drawn with 100 minus the loan share. For example, a loan share of 40 shows
		// 60, and the same value is passed to the click listener.
		int progress = calcInvestProgress(projectInfo.money_loan, projectInfo.total);
		int inverstProgress = 100 - progress;
		// The "remaining/total" text is built once and used both as the row label and as the value
		// passed to the detail screen.
		String investedAmountExplain = "剩" + projectInfo.avaliable + "/" + projectInfo.total;
		holder.investButton.setOnClickListener(new WXProjectClickListener(this, projectInfo, investedAmountExplain, inverstProgress));
		holder.minAmountText.setText(projectInfo.mini + "元起");
		holder.repaymentText.setText(projectInfo.repayment);
		holder.investedText.setText(investedAmountExplain);
		holder.progressBar.setMax(100);
		holder.progressBar.setProgress(inverstProgress);
	}

	/**
	 * Gives money_loan as a percent of total only when total ends in the ten-thousand suffix. For
	 * example, total "5万" with money_loan "20000" gives 20000*100/50000 = 40. Any other total
	 * gives 0. Non-numeric parts make Float.parseFloat throw NumberFormatException, which fails
	 * the bind.
	 */
	private int calcInvestProgress(String money_loan, String total) {
		int progress = 0;
		if(total.endsWith("万")) {
			float loanAmount = Float.parseFloat(total.substring(0, total.length() - 1)) * 10000f;
			progress = (int) (Float.parseFloat(money_loan) * 100 / loanAmount);
		}
		return progress;
	}
	
	/**
	 * Shows a login-prompt dialog that cannot be cancelled and has a single button. That button is
	 * LoginDialogClickListener, which always moves on to the login screen.
	 */
	final void showTipDialog() {
		View v = LayoutInflater.from(activity).inflate(R.layout.update_dialog, null);
		TextView tipText = (TextView)v.findViewById(R.id.dialog_tilte);
		Button button = (Button)v.findViewById(R.id.confirm);
		tipText.setText(activity.getResources().getString(R.string.please_login_wx));
		Dialog dialog = new Dialog(activity, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		dialog.show();
		button.setOnClickListener(new LoginDialogClickListener(this, dialog));
	}
	
	/**
	 * Whole rows are not clickable, so the invest button is the only control in a row that
	 * responds to taps.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
}
