package com.quarevik.qggame.widget;

/**
 * Told which RadioButton of a MyRadioGroup became checked.
 */
public interface OnGroupCheckedChangeListener {
    void onCheckedChanged(MyRadioGroup group, int checkedId);
}
