/*
 * Drives two bank-card flows end to end against the stub backend, using the PayJobsBase helpers.
 * The first is a recharge from the recharge tab, through the card form, the SMS code screen and
 * the result screen. The second binds a card from the Mine tab, through the form, the confirm
 * screen and the success screen. Each next screen is built from the intent the screen before it
 * started (follow). Each form's validation toasts are checked one field at a time, and backTo
 * closes finished screens so the one below resumes. Each test ends by reopening the entry point to
 * see the saved card again.
 */
package com.quarevik.qggame.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.bind.BindBankActivity;
import com.quarevik.qggame.activity.bind.BindBankEnsureActivity;
import com.quarevik.qggame.activity.bind.BindBankSuccessActivity;
import com.quarevik.qggame.activity.recharge.RechargeBankActivity;
import com.quarevik.qggame.activity.recharge.RechargeBankThreeActivity;
import com.quarevik.qggame.activity.recharge.RechargeBankTwoActivity;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;

import org.junit.Test;

import java.time.Duration;

import qy.world.framework.bizmodel.ResultMessage;
import stubserver.StubServer;

/** Bank-card recharge (RechargeBank, Two, Three) and binding a bank card (BindBank, Ensure, Success). */
public class BankCardJobsTest extends PayJobsBase {

    @Test
    public void bankCardRechargeEndsOnTheUnpaidResultScreen() throws Exception {
        // A freshly registered user whose phone number is also the one typed on the card form, so
        // every SMS code for this test can be read back from StubServer.lastCode with the same
        // key.
        MainActivity main = newUserMain("13900000012");
        // The same page view is reused after backTo at the end of the test, so it must stay the
        // recharge page throughout.
        View page = tab(main, R.id.recharge_layout, R.id.radio_group);
        // yby_rb is the 100 preset, which is why the form later shows 100 coins and the result
        // shows 100.0.
        page.findViewById(R.id.yby_rb).performClick();
        page.findViewById(R.id.btn_submit).performClick();
        RechargeBankActivity form = follow(main, RechargeBankActivity.class);
        // The order number arrives asynchronously from the backend, so the test polls for its X
        // prefix instead of reading the field at once.
        waitUntil("order number", () -> text(form, R.id.order_id).startsWith("X"));
        assertEquals("100钱柜币", text(form, R.id.coin_amount));

        View submit = form.findViewById(R.id.submit_form_button);
        // The form checks its fields in a fixed order, bank first. toastOn clears Utils.lastTime
        // before each click, so the app's one-second toast throttle cannot swallow any of these
        // toasts.
        assertEquals(str(R.string.please_choose_bank), toastOn(submit));
        View panel = form.findViewById(R.id.bank_select_panel);
        // The bank button only opens the panel; picking a bank in it closes the panel and fills
        // bank_name.
        form.findViewById(R.id.bank_select_button).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        form.findViewById(R.id.b_js).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("中国建设银行", text(form, R.id.bank_name));
        assertEquals(str(R.string.please_input_bank_uname), toastOn(submit));
        type(form, R.id.account_user_name, "Demo User");
        assertEquals(str(R.string.please_input_bank_uid), toastOn(submit));
        type(form, R.id.account_card_id, "110101199001011234");
        assertEquals(str(R.string.please_input_bank_card), toastOn(submit));
        // Typed with spaces; the next recharge shows it as 6227000000001234, so the spaces are
        // dropped before the card is stored.
        type(form, R.id.account_bank_id, "6227 0000 0000 1234");
        assertEquals(str(R.string.please_input_phone), toastOn(submit));
        // Eleven digits are not enough; this number still fails phone_format.
        type(form, R.id.account_phone, "12800000000");
        assertEquals(str(R.string.phone_format), toastOn(submit));
        type(form, R.id.account_phone, "139 0000 0012");

        // the backend takes the order and texts a code to the card's phone
        String registered = StubServer.lastCode("13900000012");
        submit.performClick();
        // The SMS screen starts only after the backend answers. peekNextStartedActivity leaves the
        // intent in place so that follow can still take it.
        waitUntil("SMS screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        RechargeBankTwoActivity sms = follow(form, RechargeBankTwoActivity.class);
        // The tail shows the last four digits of the card number typed above.
        assertEquals("(尾号1234)", text(sms, R.id.bank_wh));
        assertEquals("13900000012", text(sms, R.id.bank_phone_number));
        // Submitting saves the chosen bank into the user held by Utils; the second recharge at the
        // end reads it back from there.
        assertEquals("中国建设银行", Utils.getXFBUser().bank);
        String first = StubServer.lastCode("13900000012");
        assertFalse(first.equals(registered));

        // send again: a new code, a 60 s countdown on the button, then it is usable again
        TextView send = (TextView) sms.findViewById(R.id.send_code_button);
        send.performClick();
        // Idling runs the first countdown tick posted by the click, so the button already reads 60
        // and is disabled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已发送(60)", send.getText().toString());
        assertFalse(send.isClickable());
        waitUntil("a new code", () -> !first.equals(StubServer.lastCode("13900000012")));
        // 62 s covers the whole 60-second countdown plus a margin, so the final tick has restored
        // the label and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals(str(R.string.get_ver_code), send.getText().toString());
        assertTrue(send.isClickable());

        View confirm = sms.findViewById(R.id.submit_sms_button);
        // Five digits fail the local code-format check before anything is sent.
        type(sms, R.id.sms_code, "12345");
        assertEquals(str(R.string.ver_code_format), toastOn(confirm));
        type(sms, R.id.sms_code, first); // the code sent before the last one
        // An outdated code does reach the backend, which answers 9997. The expected text is built
        // through ResultMessage.lookupMessage, so it follows that code's mapped message rather
        // than a literal.
        assertEquals(str(R.string.request_error, ResultMessage.lookupMessage("9997")), toastOn(confirm));

        // the code is right; the order status the backend then reports is unpaid ("-1")
        type(sms, R.id.sms_code, StubServer.lastCode("13900000012"));
        confirm.performClick();
        // The result screen also waits on a backend answer, here the order status, so the test
        // polls again before following.
        waitUntil("result screen", () -> shadowOf(sms).peekNextStartedActivity() != null);
        RechargeBankThreeActivity result = follow(sms, RechargeBankThreeActivity.class);
        assertEquals("充值失败", text(result, R.id.pay_result));
        // The icon is compared by the resource id the drawable was created from, because drawables
        // themselves cannot be compared.
        assertEquals(R.mipmap.pay_error, shadowOf(((android.widget.ImageView) result.findViewById(R.id.pay_result_img))
                .getDrawable()).getCreatedFromResId());
        assertTrue(text(result, R.id.result_order_id).contains(text(form, R.id.order_id)));
        // The amount is shown as a decimal, 100.0, even though 100 was chosen.
        assertEquals("充值金额：100.0元", text(result, R.id.result_amount));

        result.findViewById(R.id.response_done_button).performClick();
        // Done finishes all three screens; backTo then asserts each one is finishing, destroys
        // them and resumes main.
        assertTrue(form.isFinishing() && sms.isFinishing() && result.isFinishing());
        backTo(main);

        // the next bank-card recharge starts from the card details used last
        page.findViewById(R.id.btn_submit).performClick();
        RechargeBankActivity again = follow(main, RechargeBankActivity.class);
        assertEquals("中国建设银行", text(again, R.id.bank_name));
        // Both values come from the last submission, the card number without its spaces.
        assertEquals("6227000000001234", text(again, R.id.account_bank_id));
    }

    @Test
    public void bindBankCardFromMineChecksTheFieldsAndConfirmSendsTheBind() throws Exception {
        // The demo login is enough here, because binding needs no fresh phone number.
        MainActivity main = signedInMain();
        View mine = tab(main, R.id.mine_layout, R.id.bind_layout);
        mine.findViewById(R.id.bind_layout).performClick();
        BindBankActivity form = follow(main, BindBankActivity.class);

        View next = form.findViewById(R.id.submit_button);
        // Checked in order: name, ID number, bank, card number, then whether the confirmation
        // matches.
        assertEquals(str(R.string.name_null_error), toastOn(next));
        type(form, R.id.name_edit, "张三");
        assertEquals(str(R.string.idnumber_null_error), toastOn(next));
        type(form, R.id.identity_edit, "110101199001011234");
        assertEquals(str(R.string.bank_name_null_error), toastOn(next));
        form.findViewById(R.id.bank_select_row).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.bank_panel).getVisibility());
        // b_ny is the bank whose code ABC travels to the confirm screen as the belongbankid extra.
        form.findViewById(R.id.b_ny).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.bank_panel).getVisibility());
        assertEquals(str(R.string.cardnumber_null_error), toastOn(next));
        type(form, R.id.bind_card_id_edit, "6228 4800 0000 0000");
        type(form, R.id.ensure_bind_card_id_edit, "6228480000000001");
        assertEquals(str(R.string.confirm_cardnumber_error), toastOn(next));
        type(form, R.id.ensure_bind_card_id_edit, "6228480000000000");
        next.performClick();
        BindBankEnsureActivity ensure = follow(form, BindBankEnsureActivity.class);
        assertEquals("ABC", ensure.getIntent().getStringExtra("belongbankid"));
        assertEquals("中国农业银行", text(ensure, R.id.belong_bank_txt));
        assertEquals("6228480000000000", text(ensure, R.id.bind_card_id_txt));

        // cancel only closes: nothing is bound
        ensure.findViewById(R.id.cancel_button).performClick();
        assertTrue(ensure.isFinishing());
        // Cancel starts no screen, so the queue of started intents stays empty and nothing reaches
        // the backend.
        assertEquals(null, shadowOf(ensure).getNextStartedActivity());
        // Pops the finished confirm screen and resumes the form, so the next click starts a new
        // confirm screen.
        backTo(form);
        next.performClick();
        // ensureScreen is an effectively final copy for the lambda below, since ensure itself is
        // reassigned.
        BindBankEnsureActivity ensureScreen = ensure = follow(form, BindBankEnsureActivity.class);

        // a stale token is refused and the screen says so
        LoginInfo login = Utils.getLoginInfo();
        String token = login.token;
        login.token = "stale";
        // The confirm button reads the saved login, so the bind request carries the stale token
        // and the backend answers 1000. The real token is restored right after.
        Utils.saveLogin(login);
        assertEquals(str(R.string.request_error, ResultMessage.lookupMessage("1000")),
                toastOn(ensure.findViewById(R.id.confirm_button)));
        login.token = token;
        Utils.saveLogin(login);

        ensure.findViewById(R.id.confirm_button).performClick();
        waitUntil("success screen", () -> shadowOf(ensureScreen).peekNextStartedActivity() != null);
        BindBankSuccessActivity done = follow(ensure, BindBankSuccessActivity.class);
        assertEquals("张三", text(done, R.id.name_text));
        // bindBank becomes true only after the user info is reloaded asynchronously, so the card
        // fields are read only once it flips.
        waitUntil("bank card refreshed", () -> QGGame.getInstance().getUserInfo().bindBank);
        assertEquals("6228480000000000", QGGame.getInstance().getUserInfo().bindBankInfo.bankCardNum);
        assertEquals("张三", QGGame.getInstance().getUserInfo().bindBankInfo.bankCardUserName);
        done.findViewById(R.id.done_button).performClick();
        assertTrue(form.isFinishing() && ensure.isFinishing() && done.isFinishing());
        backTo(main);

        // bound: Mine's entry now shows the stored card
        mine.findViewById(R.id.bind_layout).performClick();
        // Once a card is bound, the Mine entry goes straight to the success screen instead of the
        // form.
        BindBankSuccessActivity shown = follow(main, BindBankSuccessActivity.class);
        assertEquals("中国农业银行", text(shown, R.id.belong_bank_txt));
    }
}
