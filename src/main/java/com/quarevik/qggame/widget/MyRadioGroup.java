package com.quarevik.qggame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout whose RadioButtons, at any depth (for example in rows of their own), act as one
 * group: checking one unchecks the one checked before and tells the listener.
 */
public class MyRadioGroup extends LinearLayout {

    private int checkedId = View.NO_ID;
    private boolean unchecking;
    private OnGroupCheckedChangeListener listener;
    private final CompoundButton.OnCheckedChangeListener buttonListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (isChecked && !unchecking) {
                        check(button);
                        if (listener != null) {
                            listener.onCheckedChanged(MyRadioGroup.this, checkedId);
                        }
                    }
                }
            };

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnGroupCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** The id of the checked RadioButton, or -1 when none is checked. */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        join(child);
    }

    /** Makes every RadioButton in the subtree a member; a button checked in the layout becomes the checked one. */
    private void join(View view) {
        if (view instanceof RadioButton) {
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            if (((RadioButton) view).isChecked()) {
                check((RadioButton) view);
            }
            ((RadioButton) view).setOnCheckedChangeListener(buttonListener);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                join(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void check(CompoundButton button) {
        if (checkedId != View.NO_ID && checkedId != button.getId()) {
            View previous = findViewById(checkedId);
            if (previous instanceof RadioButton) {
                unchecking = true;
                ((RadioButton) previous).setChecked(false);
                unchecking = false;
            }
        }
        checkedId = button.getId();
    }
}
