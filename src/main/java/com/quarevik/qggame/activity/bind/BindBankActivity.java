/*
 * Form screen for binding a bank card. It collects a name, an identity number, a bank picked from
 * an icon panel, and the card number entered twice. BindBankSubmitListener validates these values
 * and opens BindBankEnsureActivity. Focus listeners left-align a field while it is edited and
 * right-align it afterwards, and hideKeyboard restores right alignment for all four. The activity
 * registers with QGGame on creation, and the back button, system back and a finished swipe all
 * pass it to QGGame.finishActivity.
 */
package com.quarevik.qggame.activity.bind;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;

/**
 * 绑定银行卡Activity
 */
public class BindBankActivity extends SwipeActivity {
    private ImageView bankIcon1;
    private ImageView bankIcon2;
    private ImageView bankIcon3;
    private ImageView bankIcon4;
    private ImageView bankIcon5;
    private ImageView bankIcon6;
    private ImageView bankIcon7;
    private ImageView bankIcon8;
    private ImageView bankIcon9;
    private View backButton;
    private Button submitButton;
    private TextView agreementText;
    /**
     * The package-private fields below are shared state, read and written by the listener classes
     * created in initBankIcons and bindListeners.
     */
    EditText nameEdit;
    EditText idNumberEdit;
    TextView bankNameText;
    View bankPanel;
    EditText cardNumberEdit;
    EditText confirmCardEdit;
    View bankSelectRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, and initViews must run before bindListeners,
        // because the listeners attach to fields that initViews fills; reordering would
        // dereference null fields.
        setContentView(R.layout.activity_bind_bank);
        QGGame.getInstance().addActivity(this);
        setupTitleBar();
        initViews();
        bindListeners();
        setSwipeListener(new BindBankCallback(this));
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        idNumberEdit = (EditText) findViewById(R.id.identity_edit);
        bankSelectRow = findViewById(R.id.bank_select_row);
        bankPanel = findViewById(R.id.bank_panel);
        cardNumberEdit = (EditText) findViewById(R.id.bind_card_id_edit);
        confirmCardEdit = (EditText) findViewById(R.id.ensure_bind_card_id_edit);
        submitButton = (Button) findViewById(R.id.submit_button);
        agreementText = (TextView) findViewById(R.id.agreement_text);
        // The agreement string resource is parsed as HTML, so its markup shows as styled text.
        agreementText.setText(Html.fromHtml(getResources().getString(R.string.agreement_text)));
        initBankIcons();
    }

    /**
     * Every bank icon gets its own BankIconClickListener. bankNameText also gets one, so tapping
     * the selected name reopens or closes the panel.
     */
    private void initBankIcons() {
        bankIcon1 = (ImageView) findViewById(R.id.b_ny);
        bankIcon1.setOnClickListener(new BankIconClickListener(this));
        bankIcon2 = (ImageView) findViewById(R.id.b_gs);
        bankIcon2.setOnClickListener(new BankIconClickListener(this));
        bankIcon3 = (ImageView) findViewById(R.id.b_js);
        bankIcon3.setOnClickListener(new BankIconClickListener(this));
        bankIcon4 = (ImageView) findViewById(R.id.b_jt);
        bankIcon4.setOnClickListener(new BankIconClickListener(this));
        bankIcon5 = (ImageView) findViewById(R.id.b_china);
        bankIcon5.setOnClickListener(new BankIconClickListener(this));
        bankIcon6 = (ImageView) findViewById(R.id.b_zx);
        bankIcon6.setOnClickListener(new BankIconClickListener(this));
        bankIcon7 = (ImageView) findViewById(R.id.b_gd);
        bankIcon7.setOnClickListener(new BankIconClickListener(this));
        bankIcon8 = (ImageView) findViewById(R.id.b_pa);
        bankIcon8.setOnClickListener(new BankIconClickListener(this));
        bankIcon9 = (ImageView) findViewById(R.id.b_xy);
        bankIcon9.setOnClickListener(new BankIconClickListener(this));
        bankNameText = (TextView) findViewById(R.id.bank_select_text);
        bankNameText.setOnClickListener(new BankIconClickListener(this));
    }

    private void bindListeners() {
        backButton.setOnClickListener(new BindBankBackListener(this));
        nameEdit.setOnFocusChangeListener(new NameFocusListener(this));
        idNumberEdit.setOnFocusChangeListener(new IdNumberFocusListener(this));
        cardNumberEdit.setOnFocusChangeListener(new CardNumberFocusListener(this));
        confirmCardEdit.setOnFocusChangeListener(new ConfirmCardFocusListener(this));
        bankSelectRow.setOnClickListener(new BankPanelToggleListener(this));
        submitButton.setOnClickListener(new BindBankSubmitListener(this));
    }

    /**
     * Runs the default back handling first, then hands the activity to QGGame.finishActivity, as
     * the back button does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().finishActivity(this);
    }

    /**
     * Hiding the keyboard on pause keeps it from staying open after this screen leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    public void hideKeyboard() {
        InputMethodManager localInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide requests and the gravity reset happen only when the input method is active;
        // otherwise gravity stays as the focus listeners left it.
        if (localInputMethodManager.isActive()) {
            localInputMethodManager.hideSoftInputFromWindow(nameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            localInputMethodManager.hideSoftInputFromWindow(idNumberEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            localInputMethodManager.hideSoftInputFromWindow(cardNumberEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            localInputMethodManager.hideSoftInputFromWindow(cardNumberEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            applyFieldGravity();
        }
    }

    /**
     * Right-aligns all four inputs, the same gravity each focus listener applies when its field
     * loses focus.
     */
    private void applyFieldGravity() {
        nameEdit.setGravity(Gravity.RIGHT);
        idNumberEdit.setGravity(Gravity.RIGHT);
        cardNumberEdit.setGravity(Gravity.RIGHT);
        confirmCardEdit.setGravity(Gravity.RIGHT);
    }
}
