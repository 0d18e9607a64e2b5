/*
 * Billing stand-in for the SwiftPass pay SDK's pay screen (the SDK can't be had). It finishes at
 * once with the extra resultCode = "fail": nothing is paid and no network is used. Only a test's
 * own call to setNextResultCode can make the next payment answer something else.
 */
package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StandInPayActivity extends Activity {

    private static String nextResultCode;

    /** For tests only: the resultCode extra of the next payment (once); afterwards it is "fail" again. */
    public static void setNextResultCode(String resultCode) {
        nextResultCode = resultCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String resultCode = nextResultCode == null ? "fail" : nextResultCode;
        nextResultCode = null;
        setResult("success".equals(resultCode) ? RESULT_OK : RESULT_CANCELED,
                new Intent().putExtra("resultCode", resultCode));
        finish();
    }
}
