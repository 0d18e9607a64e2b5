/*
 * Final screen of the bank-binding flow, showing the name, identity number, bank and card number
 * that BindBankEnsureActivity put into the intent. It registers with QGGame on creation and passes
 * itself to QGGame.finishActivity on system back. The back and done buttons and the swipe gesture
 * each use their own listener class.
 */
package com.quarevik.qggame.activity.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;

/**
 * 绑定银行卡成功Activity
 */
public class BindBankSuccessActivity extends SwipeActivity {
    private View backButton;
    private TextView nameText;
    private TextView idNumberText;
    private TextView bankNameText;
    private TextView cardNumberText;
    private Button doneButton;
    private String name;
    private String identityId;
    private String bankName;
    private String cardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_success);
        QGGame.getInstance().addActivity(this);
        setupTitleBar();
        initViews();
        bindListeners();
        // Must run after initViews because it writes to the TextViews; running it after
        // bindListeners has no effect on the result.
        fillFromIntent();
        setSwipeListener(new BindBankSuccessListener(this));
    }

    /**
     * Reads the four extras by the same keys BindBankEnsureActivity writes; a missing extra gives
     * null for that field.
     */
    private void fillFromIntent() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        identityId = intent.getStringExtra("identityid");
        bankName = intent.getStringExtra("belongbank");
        cardNumber = intent.getStringExtra("bindcardid");
        nameText.setText(name);
        idNumberText.setText(identityId);
        bankNameText.setText(bankName);
        cardNumberText.setText(cardNumber);
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        nameText = (TextView) findViewById(R.id.name_text);
        idNumberText = (TextView) findViewById(R.id.identity_txt);
        bankNameText = (TextView) findViewById(R.id.belong_bank_txt);
        cardNumberText = (TextView) findViewById(R.id.bind_card_id_txt);
        doneButton = (Button) findViewById(R.id.done_button);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new BindBankSuccessBackClickListener(this));
        doneButton.setOnClickListener(new BindBankSuccessHomeClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().finishActivity(this);
    }
}
