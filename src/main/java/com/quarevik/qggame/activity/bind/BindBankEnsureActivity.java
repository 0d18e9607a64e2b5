/*
 * Confirmation screen that shows, read-only, the card details BindBankSubmitListener put into the
 * intent, with confirm, cancel and back buttons. While resumed it is registered with
 * EventBusHelper, and onEventMainThread handles each BaseResponse. Result code "0000" opens
 * BindBankSuccessActivity with the same details, and any other code shows a toast. In both cases
 * the loading dialog created in onCreate is hidden afterwards.
 */
package com.quarevik.qggame.activity.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.event.BaseResponse;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;

/**
 * 绑定银行卡确认Activity
 */
public class BindBankEnsureActivity extends SwipeActivity {
    private View backButton;
    private TextView nameText;
    private TextView idNumberText;
    private TextView bankNameText;
    private TextView cardNumberText;
    private Button confirmButton;
    private Button cancelButton;
    private TextView agreementText;
    /**
     * UserModel obtained from FrameworkService in onCreate and used only on a successful response.
     */
    UserModel bankCardService;
    String name;
    String identityId;
    String bankName;
    String cardNumber;
    /**
     * Values from the intent extras. bankId holds "belongbankid", which BindBankSubmitListener
     * derives with ParamMappings.getBankCode; it is not forwarded to the success screen.
     */
    String bankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_ensure);
        QGGame.getInstance().addActivity(this);
        setupTitleBar();
        initViews();
        // fillFromIntent writes into the TextViews, so it must follow initViews.
        fillFromIntent();
        bindListeners();
        bankCardService = FrameworkService.getInstance().getModel(UserModel.class);
        // Loading dialog stored in the inherited progressDialog field.
        progressDialog = Utils.createLoadingDialog(this);
        setSwipeListener(new BindBankEnsureListener(this));
    }

    private void fillFromIntent() {
        Intent intent = getIntent();
        this.name = intent.getStringExtra("name");
        this.identityId = intent.getStringExtra("identityid");
        this.bankName = intent.getStringExtra("belongbank");
        this.cardNumber = intent.getStringExtra("bindcardid");
        this.bankId = intent.getStringExtra("belongbankid");
        nameText.setText(this.name);
        idNumberText.setText(this.identityId);
        bankNameText.setText(this.bankName);
        cardNumberText.setText(this.cardNumber);
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        nameText = (TextView) findViewById(R.id.name_text);
        idNumberText = (TextView) findViewById(R.id.identity_txt);
        bankNameText = (TextView) findViewById(R.id.belong_bank_txt);
        cardNumberText = (TextView) findViewById(R.id.bind_card_id_txt);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        agreementText = (TextView) findViewById(R.id.agreement_text);
        agreementText.setText(Html.fromHtml(getResources().getString(R.string.agreement_text)));
    }

    private void bindListeners() {
        backButton.setOnClickListener(new BindBankEnsureBackClickListener(this));
        confirmButton.setOnClickListener(new BindBankEnsureSubmitClickListener(this));
        cancelButton.setOnClickListener(new BindBankEnsureCloseClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is tied to onResume and onPause, so responses are handled only while this
        // screen is in the foreground.
        EventBusHelper.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    public void onEventMainThread(BaseResponse baseResponse) {
        // Putting the constant on the left keeps a null result code from throwing; null is treated
        // as failure.
        if ("0000".equals(baseResponse.getResultCode())) {
            UserInfo userInfo = QGGame.getInstance().getUserInfo();
            // When user info is present, its user name and token are passed to the model's
            // changePassword; the success screen opens whether or not user info exists.
            if (userInfo != null) {
                bankCardService.changePassword(userInfo.userName, userInfo.token);
            }
            // Forwards name, bank, card number and identity id under the keys
            // BindBankSuccessActivity reads.
            Intent intent = new Intent(this, BindBankSuccessActivity.class);
            intent.putExtra("name", this.name);
            intent.putExtra("belongbank", this.bankName);
            intent.putExtra("bindcardid", this.cardNumber);
            intent.putExtra("identityid", this.identityId);
            startActivity(intent);
        } else {
            // The code is first looked up as a message. If none is found, the raw code itself goes
            // into the request_error template.
            String errorMessage = ResultMessage.lookupMessage(baseResponse.getResultCode());
            if (StringUtils2.isNotEmpty(errorMessage)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), errorMessage), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), baseResponse.getResultCode()), Toast.LENGTH_SHORT);
            }
        }
        // Runs on both branches, so the dialog is dismissed after success and failure alike.
        hideProgress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().finishActivity(this);
    }
}
