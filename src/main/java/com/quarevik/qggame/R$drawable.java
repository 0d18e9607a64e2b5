/*
 * Maps each drawable resource name to a static final int identifier. The 47 values run
 * consecutively from 2130837504 in declaration order, which is alphabetical, so
 * cancelbtn_backgroud is first and yt_status_green_background, 2130837550, last. As compile-time
 * constants the values are copied into each class that reads them when it is compiled, so a
 * literal number written elsewhere in place of a field would not follow a change here.
 */
package com.quarevik.qggame;

/*
 * Wrapper class for accessing drawable resources.
 */
public final class R$drawable {
	public static final int cancelbtn_backgroud = 2130837504;
	public static final int delete_item_selector = 2130837505;
	public static final int dialog_backgroud = 2130837506;
	public static final int dot = 2130837507;
	public static final int download_btn_background = 2130837508;
	public static final int download_btn_frame_background = 2130837509;
	public static final int download_progressbar_drawable = 2130837510;
	public static final int download_text_backgroud = 2130837511;
	public static final int edit_backgroud = 2130837512;
	public static final int ensurebtn_backgroud = 2130837513;
	public static final int forget_pwd_backgroud_selector = 2130837514;
	public static final int game_text_backgroud = 2130837515;
	public static final int gradient_color = 2130837516;
	public static final int has_bind_backgroud = 2130837517;
	public static final int hb_rule_btn_backgroud = 2130837518;
	public static final int hktopbtn_backgroud = 2130837519;
	public static final int hktopbtn_left_backgroud = 2130837520;
	/**
	 * A trailing underscore makes a separate resource: hktopbtn_left_backgroud is 2130837520 and
	 * hktopbtn_left_backgroud_ is 2130837521, and the same holds for the right-hand pair and for
	 * loginbtn_backgroud.
	 */
	public static final int hktopbtn_left_backgroud_ = 2130837521;
	public static final int hktopbtn_right_backgroud = 2130837522;
	public static final int hktopbtn_right_backgroud_ = 2130837523;
	public static final int ios7_btn = 2130837524;
	public static final int layout_item_backgroud_selector = 2130837525;
	public static final int loginbtn_backgroud = 2130837526;
	public static final int loginbtn_backgroud_ = 2130837527;
	public static final int loginbtn_backgroud_selector = 2130837528;
	public static final int menu_backgroud = 2130837529;
	public static final int menu_btn_backgroud_selector = 2130837530;
	public static final int menu_item_backgroud = 2130837531;
	public static final int new_version_backgroud = 2130837532;
	public static final int paybtn_backgroud = 2130837533;
	public static final int paybtn_backgroud_not_selected = 2130837534;
	public static final int paybtn_backgroud_selected = 2130837535;
	/**
	 * progressbar_background, progressbar_drawable and progressbar_yellow_drawable are three
	 * distinct identifiers, 2130837536 to 2130837538, and none equals
	 * download_progressbar_drawable, 2130837510.
	 */
	public static final int progressbar_background = 2130837536;
	public static final int progressbar_drawable = 2130837537;
	public static final int progressbar_yellow_drawable = 2130837538;
	public static final int radio_selector = 2130837539;
	public static final int recharge_edit_backgroud = 2130837540;
	public static final int rechargebtn_backgroud = 2130837541;
	public static final int rechargebtn_backgroud_selector = 2130837542;
	public static final int registerbtn_backgroud = 2130837543;
	public static final int registerbtn_backgroud_selector = 2130837544;
	public static final int retake_background = 2130837545;
	public static final int search_box_background = 2130837546;
	public static final int search_button_background = 2130837547;
	public static final int wx_main_tag_backgroud = 2130837548;
	public static final int yt_status_background = 2130837549;
	public static final int yt_status_green_background = 2130837550;
}
