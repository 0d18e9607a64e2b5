/*
 * Billing stand-in for the SwiftPass pay SDK's entry point (the SDK can't be had). a() starts the
 * stand-in's own StandInPayActivity for a result, which answers unpaid; no network is used.
 */
package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {

    /** Request code of the pay screen; the app's onActivityResult reads only the extras. */
    public static final int REQUEST_CODE = 100;

    public static void a(Activity activity, RequestMsg msg) {
        activity.startActivityForResult(new Intent(activity, StandInPayActivity.class), REQUEST_CODE);
    }
}
