/*
 * Maps each color resource name to a static final int identifier; the 19 values run consecutively
 * from 2131165184 in declaration order, so background is first and yt_status_green, 2131165202, is
 * last.
 */
package com.quarevik.qggame;

/*
 * Wrapper class for accessing color resources.
 */
public final class R$color {
	public static final int background = 2131165184;
	public static final int black = 2131165185;
	public static final int bottom_text_dark = 2131165186;
	public static final int bottom_text_light = 2131165187;
	public static final int colorAccent = 2131165188;
	public static final int colorPrimary = 2131165189;
	public static final int colorPrimaryDark = 2131165190;
	/**
	 * division here is 2131165191, a different constant from R$id.division, 2131362123; the class
	 * a field comes from, not its name, selects the resource kind.
	 */
	public static final int division = 2131165191;
	public static final int download_division = 2131165192;
	public static final int download_text_dark = 2131165193;
	public static final int register_btn = 2131165194;
	public static final int space_backgroud = 2131165195;
	public static final int status_bar_splash = 2131165196;
	public static final int statusbar = 2131165197;
	public static final int tab_division = 2131165198;
	public static final int white = 2131165199;
	public static final int yellow_background = 2131165200;
	public static final int yt_status = 2131165201;
	public static final int yt_status_green = 2131165202;
}
