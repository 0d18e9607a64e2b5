package com.quarevik.qggame.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.recharge.RechargeBankActivity;
import com.quarevik.qggame.bizmodel.event.ExchangeResult;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.MyRadioGroup;

import com.switfpass.pay.activity.StandInPayActivity;

import org.junit.Test;

/** The recharge tab (RechargeFragment): amounts, their checks and rebate figures, and the bank-card channel. */
public class RechargeJobsTest extends PayJobsBase {

    @Test
    public void presetAndCustomAmountsOpenTheBankCardChannel() throws Exception {
        MainActivity main = signedInMain();
        View page = tab(main, R.id.recharge_layout, R.id.radio_group);
        assertEquals(String.valueOf(QGGame.getInstance().getUserInfo().userPlatCoin), text(page, R.id.qgbye));
        View submit = page.findViewById(R.id.btn_submit);
        assertEquals(str(R.string.choose_money_error), toastOn(submit));

        // 100 falls in the 100..500 tier: red bag 5%, coins x10.5
        page.findViewById(R.id.yby_rb).performClick();
        assertEquals("可获得红包：5.00元", text(page, R.id.recharge_hb));
        assertEquals("实得钱柜币：1050.00元", text(page, R.id.recharge_pt));
        // under one yuan the red bag keeps its leading zero: 10 at 2%
        page.findViewById(R.id.sy_rb).performClick();
        assertEquals("可获得红包：0.20元", text(page, R.id.recharge_hb));
        page.findViewById(R.id.yby_rb).performClick();
        submit.performClick();
        Intent bank = shadowOf(main).getNextStartedActivity();
        assertEquals(RechargeBankActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("100", bank.getStringExtra("money"));

        // custom amount: empty and out of range are refused, the watcher caps at 50000
        EditText amount = (EditText) page.findViewById(R.id.qt_edit);
        assertFalse(amount.isEnabled());
        page.findViewById(R.id.qt_rb).performClick();
        assertTrue(amount.isEnabled());
        assertEquals(str(R.string.money_error), toastOn(submit));
        amount.setText("9");
        assertEquals(str(R.string.money_error), toastOn(submit));
        amount.setText("60000");
        assertEquals("50000", amount.getText().toString());
        assertEquals("可获得红包：4000.00元", text(page, R.id.recharge_hb));
        amount.setText("20");
        submit.performClick();
        bank = shadowOf(main).getNextStartedActivity();
        assertEquals("20", bank.getStringExtra("money"));
    }

    /** Submits; the stand-in pay screen opens and finishes, its answer goes back to MainActivity, which resumes. */
    private void pay(MainActivity main, View submit) {
        submit.performClick();
        try {
            waitUntil("the pay screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        StandInPayActivity screen = follow(main, StandInPayActivity.class);
        assertTrue(screen.isFinishing());
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        backTo(main);
    }

    @Test
    public void swiftPassOrderAnswersUnpaidEvenWhenTheTabWasOpenedFromMine() throws Exception {
        MainActivity main = newUserMain("13900000011");
        View mine = tab(main, R.id.mine_layout, R.id.recharge_qgb_btn);
        // Mine's button selects the recharge tab without a tab click: MainActivity.selectedTab stays 4
        mine.findViewById(R.id.recharge_qgb_btn).performClick();
        View page = shownPage(main, R.id.radio_group);
        page.findViewById(R.id.yby_rb).performClick();
        page.findViewById(R.id.pay_wx_root).performClick();
        assertEquals(R.mipmap.checked, shadowOf(page.findViewById(R.id.pay_wx_root).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.unchecked, shadowOf(page.findViewById(R.id.pay_yl_root).getBackground()).getCreatedFromResId());
        View submit = page.findViewById(R.id.btn_submit);

        // the backend takes the order and the pay SDK answers unpaid
        assertEquals(str(R.string.msg_recharge_failed), toastAfter(() -> pay(main, submit)));

        // payReady is back: the next payment starts, and the SDK's success (a test's own call) refreshes the user
        StandInPayActivity.setNextResultCode("success");
        events.clear();
        assertEquals(str(R.string.pay_success), toastAfter(() -> pay(main, submit)));
        waitUntil("user refreshed", () -> last(ExchangeResult.class) != null);

        // a login the backend no longer knows: the order is refused, no pay screen opens
        LoginInfo login = Utils.getLoginInfo();
        login.token = "stale";
        Utils.saveLogin(login);
        assertEquals(str(R.string.user_out_time), toastOn(submit));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void amountGroupKeepsOneButtonCheckedAcrossRows() throws Exception {
        MainActivity main = signedInMain();
        View page = tab(main, R.id.recharge_layout, R.id.radio_group);
        MyRadioGroup group = (MyRadioGroup) page.findViewById(R.id.radio_group);
        RadioButton ten = (RadioButton) page.findViewById(R.id.sy_rb);
        RadioButton fiveThousand = (RadioButton) page.findViewById(R.id.wqy_rb);
        ten.performClick();
        fiveThousand.performClick();
        assertFalse(ten.isChecked());
        assertTrue(fiveThousand.isChecked());
        assertEquals(R.id.wqy_rb, group.getCheckedRadioButtonId());
        assertEquals("可获得红包：400.00元", text(page, R.id.recharge_hb));
    }
}
