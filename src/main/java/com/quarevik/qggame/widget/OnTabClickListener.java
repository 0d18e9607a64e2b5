package com.quarevik.qggame.widget;

/**
 * The name a screen's tab listener implements; it is a TabBarCallback.
 */
public interface OnTabClickListener extends TabBarCallback {
}
