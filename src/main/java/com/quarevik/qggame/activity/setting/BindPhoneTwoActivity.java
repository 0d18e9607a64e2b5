/*
 * Confirmation screen shown after a phone is bound. It reads the "phone" extra from its Intent,
 * shows it inside the shootbindok text, and wires the back control and the confirm button to their
 * click handlers.
 */
package com.quarevik.qggame.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;

public class BindPhoneTwoActivity extends SwipeActivity {
    private TextView phoneText;
    private View backButton;
    private String phone;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_two);
        QGGame.getInstance().addActivity(this);
        setupTitleBar();
        initViews();
        // showPhone has to run after initViews, because it writes into phoneText, which initViews
        // looks up.
        showPhone();
        setListeners();
        setSwipeListener(new BindPhoneTwoCallback(this));
    }

    private void showPhone() {
        phone = getIntent().getStringExtra("phone");
        phoneText.setText(String.format(
                getResources().getString(R.string.shootbindok), phone));
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        confirmButton = (Button) findViewById(2131361838);
        phoneText = (TextView) findViewById(R.id.inputphone);
    }

    private void setListeners() {
        backButton.setOnClickListener(new BindPhoneTwoBackClick(this));
        // confirmButton is wired to BindPhoneTwoLogoutClick, and backButton to
        // BindPhoneTwoBackClick, each holding this activity.
        confirmButton.setOnClickListener(new BindPhoneTwoLogoutClick(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removal from QGGame's list pairs with the addActivity call in onCreate.
        QGGame.getInstance().removeActivity(this);
    }
}
