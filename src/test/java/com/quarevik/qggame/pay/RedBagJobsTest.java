/*
 * Exercises the red-bag screens reached from the Mine tab against the stub backend. These are the
 * paged list with pull-to-refresh at both ends, the history and rules screens, and the claim
 * screen with its bank-card and second-password checks. Backend state such as a bound card or a
 * second password is set up by posting straight to the endpoints through AppDriver, so the app
 * picks it up on its next load. rows counts adapter items, and pull fakes the finger drag the
 * refresh layout reacts to.
 */
package com.quarevik.qggame.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevik.qggame.AppDriver;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.hb.GetHBActivity;
import com.quarevik.qggame.activity.hb.HBHistoryActivity;
import com.quarevik.qggame.activity.hb.HBRuleActivity;
import com.quarevik.qggame.activity.hb.MyHBActivity;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.model.LoginInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Red bags: the list (MyHB) with paging and refresh, claiming (GetHB), the history and the rules. */
public class RedBagJobsTest extends PayJobsBase {

    /**
     * Counts adapter items rather than child views, so rows that are scrolled off screen still
     * count.
     */
    private static int rows(android.app.Activity a) {
        ListView list = (ListView) a.findViewById(R.id.lv_red_bag_items);
        return list.getAdapter().getCount();
    }

    /** A finger pull on the refresh layout: down, past the trigger distance, up. */
    private static void pull(View layout, boolean fromBottom) {
        ListView list = (ListView) layout.findViewById(R.id.lv_red_bag_items);
        // setSelection scrolls the list, and idling lets the layout settle, so the refresh layout
        // sees the list resting at that end when the drag starts.
        list.setSelection(fromBottom ? list.getCount() - 1 : 0); // a pull starts at that end of the list
        shadowOf(Looper.getMainLooper()).idle();
        // The drag starts mid-layout and moves 200 px: upwards when pulling from the bottom
        // (negative dy), downwards from the top.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, dy = fromBottom ? -200 : 200;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + dy / 2, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            // All four events share the down time t and are 10 ms apart: down, a move halfway, a
            // move to the full distance, then up at the same point.
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, actions[i], x, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * The Mine entry only starts MyHBActivity when a card is bound; otherwise it shows a toast, as
     * the claim test shows.
     */
    private MyHBActivity openMyRedBags(MainActivity main) throws Exception {
        View mine = tab(main, R.id.mine_layout, R.id.hb_layout);
        mine.findViewById(R.id.hb_layout).performClick();
        return follow(main, MyHBActivity.class);
    }

    @Test
    public void myRedBagsPageRefreshAndLinkToHistoryAndRules() throws Exception {
        LoginInfo login = AppDriver.saveDemoLogin(false);
        // The card is bound at the backend before startMain, so the user loaded by the start job
        // already has it.
        AppDriver.post("/platform-web/mobileUser/bindBank", "userName", "demo", "token", login.token, "bankCardNum", "6228480000000000",
                "bankCardName", "中国农业银行", "bankCardNo", "ABC", "bankCardUserName", "张三", "bankCardIdCard", "110101199001011234");
        MyHBActivity hb = openMyRedBags(startMain());
        assertEquals("红包余额：17.0元", text(hb, R.id.hb_ye));
        // The first page holds 10 rows.
        waitUntil("first page", () -> rows(hb) == 10);
        assertEquals(View.VISIBLE, hb.findViewById(R.id.listContainer).getVisibility());

        View refresh = hb.findViewById(R.id.swipyrefreshlayout);
        pull(refresh, true);
        // Pulling from the bottom appends the second page, which has 2 rows, giving 12.
        waitUntil("second page appended", () -> rows(hb) == 12);
        pull(refresh, false);
        // Pulling from the top reloads only the first page, so the count drops back to 10 rather
        // than growing.
        waitUntil("refresh replaces the list", () -> rows(hb) == 10);

        // nothing claimed yet: the history shows its empty view
        hb.findViewById(R.id.include_my_hb_history).performClick();
        HBHistoryActivity history = follow(hb, HBHistoryActivity.class);
        waitUntil("empty history", () -> history.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.swipyrefreshlayout).getVisibility());
        // Tapping the root layout finishes the history screen, and backTo asserts that before
        // resuming the list.
        history.findViewById(R.id.root_layout).performClick();
        backTo(hb);

        hb.findViewById(R.id.hb_rule_btn).performClick();
        HBRuleActivity rules = follow(hb, HBRuleActivity.class);
        assertTrue(text(rules, R.id.tv_rule_text).startsWith("1. 充值可获得红包"));
    }

    @Test
    public void claimingNeedsABankCardAndTheSecondPasswordAndLocksAfterThreeWrongOnes() throws Exception {
        LoginInfo login = AppDriver.saveDemoLogin(false);
        // The second password is set but no card is bound yet, so both refusal paths can be
        // reached.
        AppDriver.post("/platform-web/mobileUserCenter/setSecondPassWord", "userName", "demo", "token", login.token, "newPassword", "135790");
        MainActivity main = startMain();
        View mine = tab(main, R.id.mine_layout, R.id.hb_layout);
        assertEquals(str(R.string.please_bind_bank), toastOn(mine.findViewById(R.id.hb_layout)));
        // The refusal is only a toast; no screen starts.
        assertNull(shadowOf(main).getNextStartedActivity());

        // the server's answer when no card is bound (1418)
        GetHBActivity early = open(GetHBActivity.class, new Intent(RuntimeEnvironment.getApplication(), GetHBActivity.class)
                .putExtra("order_id", "").putExtra("isall", 1));
        // The claim screen is opened directly, with an empty order id and isall 1, because the
        // Mine entry would never open it without a card. This way the server's no-card answer can
        // be reached.
        View submit = early.findViewById(R.id.btn_submit);
        type(early, R.id.et_code, "12345");
        // Five digits fail the local check before any request is sent.
        assertEquals(str(R.string.second_pwd_error), toastOn(submit));
        // The spaced form is accepted locally; the server then refuses because no card is bound.
        type(early, R.id.et_code, "135 790");
        assertEquals(str(R.string.please_bind_bank), toastOn(submit));
        early.findViewById(R.id.root_layout).performClick();
        backTo(main);

        AppDriver.post("/platform-web/mobileUser/bindBank", "userName", "demo", "token", login.token, "bankCardNum", "6228480000000000",
                "bankCardName", "中国农业银行", "bankCardNo", "ABC", "bankCardUserName", "张三", "bankCardIdCard", "110101199001011234");
        // The card was bound only at the backend, so the cached user info learns of it
        // asynchronously; hence the wait before opening the list.
        model(UserModel.class).changePassword("demo", login.token);
        waitUntil("bank card known", () -> QGGame.getInstance().getUserInfo().bindBank);
        MyHBActivity hb = openMyRedBags(main);
        waitUntil("first page", () -> rows(hb) == 10);

        // the first row's "claim now" opens the claim screen for that red bag
        ListView list = (ListView) hb.findViewById(R.id.lv_red_bag_items);
        // The first visible row view; for an unclaimed red bag its get_timestamp text is the claim
        // label.
        TextView claimNow = (TextView) list.getChildAt(0).findViewById(R.id.get_timestamp);
        assertEquals(str(R.string.hb_get), claimNow.getText().toString());
        claimNow.performClick();
        GetHBActivity claim = follow(hb, GetHBActivity.class);
        assertEquals("HB1001", claim.getIntent().getStringExtra("order_id"));
        assertEquals("6228480000000000", text(claim, R.id.tv_bank_card_num));
        View send = claim.findViewById(R.id.btn_submit);
        type(claim, R.id.et_code, "111111");
        // A wrong second password is rejected with the server's own message, shown word for word.
        assertEquals("wrong second password", toastOn(send));
        type(claim, R.id.et_code, "135790");
        assertEquals(str(R.string.hb_get_success), toastOn(send));
        assertTrue(claim.isFinishing());
        assertFalse(hb.isFinishing());
        backTo(hb);
        // The balance was 17.0, and claiming this one red bag leaves 15.0.
        assertEquals(15.0, QGGame.getInstance().getUserInfo().redBags, 0.001);

        hb.findViewById(R.id.include_my_hb_history).performClick();
        HBHistoryActivity history = follow(hb, HBHistoryActivity.class);
        waitUntil("claimed red bag in the history", () -> rows(history) == 1);
        // getView builds row 0 straight from the adapter, so the check does not depend on the list
        // having laid out its children.
        assertEquals(str(R.string.hb_get_success), ((TextView) ((ListView) history.findViewById(R.id.lv_red_bag_items))
                .getAdapter().getView(0, null, null).findViewById(R.id.get_timestamp)).getText().toString());
        history.findViewById(R.id.root_layout).performClick();
        backTo(hb);

        // claim all: three wrong second passwords lock it (1413)
        hb.findViewById(R.id.one_key_get).performClick();
        // One-key claim opens the same claim screen with isall set to 1.
        GetHBActivity all = follow(hb, GetHBActivity.class);
        assertEquals(1, all.getIntent().getIntExtra("isall", 0));
        type(all, R.id.et_code, "000000");
        assertEquals("wrong second password", toastOn(all.findViewById(R.id.btn_submit)));
        assertEquals("wrong second password", toastOn(all.findViewById(R.id.btn_submit)));
        // The third wrong attempt locks it. After that even the right password gets the locked
        // toast.
        assertEquals(str(R.string.second_pwd_locked), toastOn(all.findViewById(R.id.btn_submit)));
        type(all, R.id.et_code, "135790");
        assertEquals(str(R.string.second_pwd_locked), toastOn(all.findViewById(R.id.btn_submit)));
    }
}
