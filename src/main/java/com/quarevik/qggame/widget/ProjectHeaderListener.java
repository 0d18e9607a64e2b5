package com.quarevik.qggame.widget;

/**
 * Told which tab of a ProjectHeaderHelper was tapped (onTabClick, as TabBarCallback).
 */
public interface ProjectHeaderListener extends TabBarCallback {
}
