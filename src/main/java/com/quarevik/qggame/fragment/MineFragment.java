/*
 * Builds the user's own-account screen. The first onCreateView inflates the layout, caches view
 * references, hides debug-only rows when AppConfig.debugMode is off, attaches click listeners and
 * fetches the WxBizModel and UserModel from FrameworkService. Each onResume registers for events
 * and redraws two blocks: the user block from QGGame's cached UserInfo, and the wallet block from
 * its cached WXUserInfo. onPause unregisters. Requests go out through the two models, from
 * onActivityResult or from updateUserInfo when no user is cached. Their results come back as event
 * objects whose handlers store data in QGGame, persist the login, redraw and close the loading
 * dialog.
 */
package com.quarevik.qggame.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.qggame.AppConfig;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.ExchangeResult;
import com.quarevik.qggame.bizmodel.event.WXUserInfoResponse;
import com.quarevik.qggame.bizmodel.event.WXUserProfileResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.utils.Utils;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

/**
 * 我的
 */
public class MineFragment extends Fragment {

    /**
     * Doubles as a once-only flag: onCreateView builds and wires everything only while this is
     * null, so a recreated view hierarchy reuses the same inflated tree, listeners and models.
     */
    private View rootView;
    /**
     * Also the search root for walletRow in findViews, so it must be assigned before findViews
     * runs.
     */
    private View statusBarView;

    private TextView nameView, redBagView;
    private View walletRow, inviteRow, withdrawRow, orderRow, couponRow, settingsRow, helpRow;
    private ImageView levelIcon;
    private ProgressBar levelProgress;

    // user info
    private TextView coinView, pointView, wxCoinView;
    private Button recordButton, rechargeButton, withdrawButton, bindCodeButton;

    // weixin
    private TextView remainView, totalView, frozenView, corpusView;
    private Button bindWxButton, unbindWxButton;
    private TextView wxNameView, wxHintView, wxStatusView;

    private View wxBoundContainer, wxUnboundContainer, unboundHint, wxBindedButtons;

    private View wxSection, cardSection, safeSection;

    private Button logoutButton;

    /**
     * Both models are assigned once in onCreateView; the request paths in updateUserInfo and
     * onActivityResult rely on that having happened first.
     */
    private UserModel loginBiz;
    private WxBizModel accountBiz;

    /**
     * One loading dialog per fragment instance, reused by every request path and closed by the
     * event handlers.
     */
    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, null);
            statusBarView = rootView.findViewById(R.id.main_top);
            // The 24dp top padding is applied only on API 19 and above; lower levels keep the
            // layout's own padding.
            if (Build.VERSION.SDK_INT >= 19) {
                statusBarView.setPadding(0, Utils.dp2px(24.0F), 0, 0);
            }

            // findViews must precede bindListeners, which attaches listeners to the views it
            // finds.
            findViews();
            bindListeners();

            accountBiz = FrameworkService.getInstance().getModel(WxBizModel.class);
            loginBiz = FrameworkService.getInstance().getModel(UserModel.class);
            loadingDialog = Utils.createLoadingDialog(getActivity());
        }
        return rootView;
    }

    private void findViews() {
        wxUnboundContainer = rootView.findViewById(R.id.not_login_wx);
        wxBoundContainer = rootView.findViewById(R.id.logined_wx1);
        wxBindedButtons = rootView.findViewById(R.id.logined_wx2);

        couponRow = rootView.findViewById(R.id.secure_layout);
        orderRow = rootView.findViewById(R.id.second_pwd_layout);

        withdrawRow = rootView.findViewById(R.id.hb_layout);

        inviteRow = rootView.findViewById(R.id.invite_container);
        // walletRow is looked up only inside the top bar's subtree, not the whole root, so its id
        // must sit under main_top in the layout.
        walletRow = statusBarView.findViewById(R.id.bind_layout);
        settingsRow = rootView.findViewById(R.id.settings_container);
        helpRow = rootView.findViewById(R.id.set_layout);

        nameView = (TextView) rootView.findViewById(R.id.nickname);
        nameView.getPaint().setFakeBoldText(true);
        levelIcon = (ImageView) rootView.findViewById(R.id.vip_img);

        levelProgress = (ProgressBar) rootView.findViewById(R.id.vip);
        // A maximum of 100 lets updateUserInfo express level progress as a percentage.
        levelProgress.setMax(100);

        // wallet
        redBagView = (TextView) rootView.findViewById(R.id.red_bag_txt);
        coinView = (TextView) rootView.findViewById(R.id.qgb);
        wxCoinView = (TextView) rootView.findViewById(R.id.lcb);
        pointView = (TextView) rootView.findViewById(R.id.jf);
        recordButton = (Button) rootView.findViewById(R.id.recharge_qgb_btn);
        rechargeButton = (Button) rootView.findViewById(R.id.login_wx);
        withdrawButton = (Button) rootView.findViewById(R.id.register_wx);
        bindCodeButton = (Button) rootView.findViewById(R.id.get_hb);

        remainView = (TextView) rootView.findViewById(R.id.kyye);
        totalView = (TextView) rootView.findViewById(R.id.zcze_txt);
        frozenView = (TextView) rootView.findViewById(R.id.djje_txt);
        corpusView = (TextView) rootView.findViewById(R.id.cyzc_txt);
        bindWxButton = (Button) rootView.findViewById(R.id.recharge);
        unbindWxButton = (Button) rootView.findViewById(R.id.tx);

        unboundHint = rootView.findViewById(R.id.login_lc_root);
        wxNameView = (TextView) rootView.findViewById(R.id.wx_nickname);
        wxHintView = (TextView) rootView.findViewById(R.id.wx_hint);
        wxStatusView = (TextView) rootView.findViewById(R.id.user_wx_state_text);

        wxSection = rootView.findViewById(R.id.rm_layout);
        cardSection = rootView.findViewById(R.id.zj_record_layout);
        safeSection = rootView.findViewById(R.id.yt_product_layout);

        logoutButton = (Button) rootView.findViewById(R.id.logout);

        // In non-debug builds these rows and labels are hidden once here, and nothing in this
        // class makes them visible again.
        if (!AppConfig.debugMode) {
            wxCoinView.setVisibility(View.GONE);
            bindCodeButton.setVisibility(View.GONE);
            redBagView.setVisibility(View.GONE);
            withdrawRow.setVisibility(View.GONE);
            inviteRow.setVisibility(View.GONE);
            walletRow.setVisibility(View.GONE);
            settingsRow.setVisibility(View.GONE);
        }
    }

    /**
     * 更新用户数据
     */
    private void updateUserInfo() {
        // Only renders the cached UserInfo; when it is present, this method sends no request.
        UserInfo info = QGGame.getInstance().getUserInfo();
        if (info != null) {
            nameView.setText(info.userName);
            // String.format fills the resource template with the value, then Html.fromHtml renders
            // any markup in the template.
            coinView.setText(Html.fromHtml(String.format(getString(R.string.qgb),
                    info.userPlatCoin)));
            wxCoinView.setText(Html.fromHtml(String.format(getString(R.string.lcb),
                    info.userPlatCoinWX)));
            pointView.setText(Html.fromHtml(String.format(getString(R.string.jf),
                    info.userPoint)));

            // The red-bag count is turned into a String by concatenation before formatting and,
            // unlike the labels above, is not passed through Html.fromHtml.
            redBagView.setText(String.format(getString(R.string.hb_ye), "" + info.redBags));

            // Integer percentage of the next-level value, e.g. 30 of 120 gives 30*100/120 = 25.
            // When either value is 0, the bar keeps its previous position and no division by zero
            // happens.
            if (info.userGrowupValue != 0 && info.nextLevelUpValue != 0) {
                levelProgress.setProgress(info.userGrowupValue * 100 / info.nextLevelUpValue);
            }
            setLevelIcon(info.userVipLevel);

        } else {
            // No cached user: if a saved login exists, log in again with its stored name and token
            // and show the loading dialog. If nothing is saved either, the user views are left as
            // they are.
            LoginInfo info2 = Utils.getLoginInfo();
            if (info2 != null) {
                loginBiz.login(info2.userName, info2.token);
                showLoading();
            }
        }
    }

    /**
     * 刷新微信状态
     */
    final void refreshWxState() {
        // The bound state needs both the logged-in check and a cached WXUserInfo; if either is
        // missing, the unbound branch runs.
        if (Utils.isLoggedIn(true) && QGGame.getInstance().getWxUserInfo() != null) {
            updateWxInfoView();
            // The bound containers are shown only in debug mode; outside it, this branch only
            // hides the unbound views.
            if (AppConfig.debugMode) {
                wxBoundContainer.setVisibility(View.VISIBLE);
                wxBindedButtons.setVisibility(View.VISIBLE);
            }
            wxUnboundContainer.setVisibility(View.GONE);
            unboundHint.setVisibility(View.GONE);
        } else {
            wxBoundContainer.setVisibility(View.GONE);
            wxBindedButtons.setVisibility(View.GONE);
            if (AppConfig.debugMode) {
                wxUnboundContainer.setVisibility(View.VISIBLE);
                unboundHint.setVisibility(View.VISIBLE);
            }

            // The unbound branch resets the hint and status texts from string resources each time,
            // rendering their markup through Html.fromHtml.
            wxNameView.getPaint().setFakeBoldText(true);
            wxHintView.setText(Html.fromHtml(getResources().getString(R.string.user_wx_bindhint)));
            wxStatusView
                    .setText(Html.fromHtml(getResources().getString(R.string.user_wx_notbinded)));
            wxStatusView.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * 显示微信钱包信息
     */
    private void updateWxInfoView() {
        // Copies the four balance fields of the cached WXUserInfo into their labels; with no
        // cached info, the labels keep their old text.
        WXUserInfo wxUserInfo = QGGame.getInstance().getWxUserInfo();
        if (wxUserInfo != null) {
            remainView.setText(wxUserInfo.remain);
            totalView.setText(wxUserInfo.total);
            frozenView.setText(wxUserInfo.frozen);
            corpusView.setText(wxUserInfo.corpus);
        }
    }

    /**
     * 设置等级图标
     */
    private void setLevelIcon(int userVipLevel) {
        // The null check covers calls made before findViews has assigned the icon.
        if (levelIcon != null) {
            // Each level 0 to 13 maps to the drawable with the same number; any other value leaves
            // the current icon unchanged.
            switch (userVipLevel) {
                case 0:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_0));
                    break;
                case 1:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_1));
                    break;
                case 2:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_2));
                    break;
                case 3:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_3));
                    break;
                case 4:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_4));
                    break;
                case 5:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_5));
                    break;
                case 6:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_6));
                    break;
                case 7:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_7));
                    break;
                case 8:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_8));
                    break;
                case 9:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_9));
                    break;
                case 10:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_10));
                    break;
                case 11:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_11));
                    break;
                case 12:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_12));
                    break;
                case 13:
                    levelIcon.setImageDrawable(getResources().getDrawable(R.mipmap.vip_13));
                    break;
            }
        }
    }

    private void bindListeners() {
        // Each listener object is constructed with this fragment, giving it a reference back to
        // the screen.
        bindCodeButton.setOnClickListener(new MineHbEntryListener(this));
        rechargeButton.setOnClickListener(new MineWxLoginListener(this));
        withdrawButton.setOnClickListener(new MineWxRegisterListener(this));
        logoutButton.setOnClickListener(new MineRefreshListener(this));

        recordButton.setOnClickListener(new MineMainTabListener(this));
        bindWxButton.setOnClickListener(new MineRechargeListener(this));
        unbindWxButton.setOnClickListener(new MineWithdrawListener(this));

        wxSection.setOnClickListener(new MineHkPlanListener(this));
        cardSection.setOnClickListener(new MineMoneyLogListener(this));
        safeSection.setOnClickListener(new MineInvestedProjectListener(this));

        withdrawRow.setOnClickListener(new MineHbEntryAltListener(this));
        walletRow.setOnClickListener(new MineBankInfoListener(this));
        helpRow.setOnClickListener(new MineSettingsListener(this));
        couponRow.setOnClickListener(new MineSafeListener(this));
        orderRow.setOnClickListener(new MineSecondPwdListener(this));
    }

    /**
     * 显示单按钮提示框
     */
    final void showTipDialog() {
        // A fresh dialog is built on every call. setCancelable(false) blocks the back key and
        // outside touches, so closing it is left to the listener that receives the dialog.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View tipsDialogSingleLayout = inflater.inflate(R.layout.dialog_bind_bank, null);
        Button tipsDialogBtn = (Button) tipsDialogSingleLayout.findViewById(R.id.confirm);
        Dialog tipsDialogSingle = new Dialog(getActivity(), R.style.mydialog);
        tipsDialogSingle.setCancelable(false);
        tipsDialogSingle.setContentView(tipsDialogSingleLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tipsDialogSingle.show();
        tipsDialogBtn.setOnClickListener(new MineWxBindListener(this, tipsDialogSingle));
    }

    /**
     * 显示双按钮确认框
     */
    final void showConfirmDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.dialog_logout, null);
        // In this layout ok_btn is the cancel button and confirm confirms; both are handed the
        // dialog so they can dismiss it.
        Button cancelButton = (Button) layout.findViewById(R.id.ok_btn);
        Button confirmButton = (Button) layout.findViewById(R.id.confirm);
        // As in showTipDialog, each call builds a new non-cancelable dialog, and both button
        // listeners are handed it.
        Dialog dialog = new Dialog(getActivity(), R.style.mydialog);
        dialog.setCancelable(false);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
        cancelButton.setOnClickListener(new MineDismissListener(this, dialog));
        confirmButton.setOnClickListener(new MineLogoutListener(this, dialog));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so the subscription covers only
        // the resumed period. The two redraws then refresh both blocks from cached data on every
        // return to the screen.
        EventBusHelper.register(this);
        updateUserInfo();
        refreshWxState();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    private void showLoading() {
        // Both guards tolerate a null dialog and skip showing or dismissing twice, so repeated
        // calls neither stack nor fail.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 0 is handled; whether an Intent came back then chooses the branch.
        if (resultCode == 0) {
            if (data != null) {
                // With data, request codes 1000 and 2000 send the "code" extra with the cached
                // user name and token. For example, code 2000 with an empty "code" extra, or with
                // no cached user, sends nothing and shows no dialog.
                if (requestCode == 1000
                        || requestCode == 2000) {
                    UserInfo info = QGGame.getInstance().getUserInfo();
                    String wxCode = data.getStringExtra("code");
                    if (StringUtils2.isNotEmpty(wxCode) && info != null) {
                        accountBiz.requestWithThreeStrings(wxCode, info.userName, info.token);
                        showLoading();
                    }
                }
            } else {
                // Without data, codes 3000, 4000 and 5000 send the saved wxToken instead, and only
                // when the saved login has a non-empty user name, token and wxToken. A saved login
                // whose wxToken is empty sends nothing.
                if (requestCode == 3000
                        || requestCode == 4000
                        || requestCode == 5000) {
                    LoginInfo info = Utils.getLoginInfo();
                    if (info != null && StringUtils2.isNotEmpty(info.userName)
                            && StringUtils2.isNotEmpty(info.token)
                            && StringUtils2.isNotEmpty(info.wxToken)) {
                        accountBiz.requestWithThreeStringsAlt(info.wxToken, info.userName,
                                info.token);
                        showLoading();
                    }
                }
            }
        }
    }

    /*
     * *****************************
     * CallBacks
     * *******************************
     */

    /**
     * 获取微信用户信息
     */
    public void onEventMainThread(WXUserProfileResponse response) {
        // "0000" is the only result code treated as success here; any other code ends in a toast.
        if ("0000".equals(response.getResultCode())) {
            WXUserInfo wxUserInfo = response.getUserInfo();
            if (wxUserInfo != null) {
                QGGame.getInstance().setWxUserInfo(wxUserInfo);
                // Builds a LoginInfo from the cached UserInfo and stores the response's
                // access_token in wxToken, the field the no-data branch of onActivityResult reads.
                // It is persisted through both save calls before the redraw.
                LoginInfo loginInfo = Utils.toLoginInfo(QGGame.getInstance().getUserInfo());
                loginInfo.wxToken = wxUserInfo.access_token;
                Utils.saveLogin(loginInfo);
                Utils.saveLoginUser(loginInfo);
                refreshWxState();
            }
        } else {
            // Prefers the mapped message text; if the lookup is empty, the raw result code goes
            // into the same template instead.
            String msg = ResultMessage.lookupMessage(response.getResultCode());
            if (StringUtils2.isNotEmpty(msg)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), msg),
                        Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                response.getResultCode()), Toast.LENGTH_SHORT);
            }
        }
        // Runs for success and failure alike, so the loading dialog closes once this response
        // arrives. A success with null user info also closes it, without storing or redrawing.
        hideLoading();

    }

    public void onEventMainThread(ExchangeResult response) {
        // Success only re-runs updateUserInfo, which reads from QGGame; this handler stores
        // nothing itself. If no UserInfo is cached, that call starts another login.
        if ("0000".equals(response.getResultCode())) {
            updateUserInfo();
        } else {
            String msg = ResultMessage.lookupMessage(response.getResultCode());
            if (StringUtils2.isNotEmpty(msg)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), msg),
                        Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                response.getResultCode()), Toast.LENGTH_SHORT);
            }
        }
        hideLoading();
    }

    /**
     * 微信用户信息返回
     */
    public void onEventMainThread(WXUserInfoResponse response) {
        // Same steps as the WXUserProfileResponse handler: store the info in QGGame, persist the
        // new wxToken, redraw the wallet block and close the loading dialog.
        if ("0000".equals(response.getResultCode())) {
            WXUserInfo wxUserInfo = response.getUserInfo();
            if (wxUserInfo != null) {
                QGGame.getInstance().setWxUserInfo(wxUserInfo);
                LoginInfo loginInfo = Utils.toLoginInfo(QGGame.getInstance().getUserInfo());
                loginInfo.wxToken = wxUserInfo.access_token;
                Utils.saveLogin(loginInfo);
                Utils.saveLoginUser(loginInfo);
                refreshWxState();
            }
        } else {
            String msg = ResultMessage.lookupMessage(response.getResultCode());
            if (StringUtils2.isNotEmpty(msg)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), msg),
                        Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                response.getResultCode()), Toast.LENGTH_SHORT);
            }
        }
        hideLoading();
    }

}
