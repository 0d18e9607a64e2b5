/*
 * Switches the phone register password field between plain and masked text as the show-password
 * toggle changes.
 */
package com.quarevik.qggame.activity.register;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PhonePasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

    final PhoneRegisterActivity activity;

    PhonePasswordToggleListener(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked toggle shows plain text, and initViews also starts the field as plain text, so
        // the unchecked state is the only one that masks it.
        if (isChecked) {
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
