/*
 * Maps each mipmap resource name to a static final int identifier; the 89 values run consecutively
 * from 2130903040 to 2130903128 in declaration order, which sorts names as character strings, not
 * as numbers. Several names, such as back and splash, also appear in R$id or R$string, where they
 * are unrelated constants with other values.
 */
package com.quarevik.qggame;

/*
 * Wrapper class for accessing mipmap resources.
 */
public final class R$mipmap {
	/**
	 * The nine b_ entries, 2130903040 to 2130903048, share their names with fields in R$id and
	 * R$string; b_china is 2130903040 here, 2131361821 in R$id and 2131230725 in R$string.
	 */
	public static final int b_china = 2130903040;
	public static final int b_gd = 2130903041;
	public static final int b_gs = 2130903042;
	public static final int b_js = 2130903043;
	public static final int b_jt = 2130903044;
	public static final int b_ny = 2130903045;
	public static final int b_pa = 2130903046;
	public static final int b_xy = 2130903047;
	public static final int b_zx = 2130903048;
	public static final int back = 2130903049;
	public static final int back_ = 2130903050;
	public static final int banner_default = 2130903051;
	public static final int bind = 2130903052;
	public static final int bind_card = 2130903053;
	public static final int bind_color = 2130903054;
	public static final int bind_success = 2130903055;
	public static final int cash = 2130903056;
	public static final int checked = 2130903057;
	public static final int close = 2130903058;
	public static final int close3 = 2130903059;
	public static final int default_portrait = 2130903060;
	public static final int download = 2130903061;
	public static final int download_none = 2130903062;
	public static final int edit = 2130903063;
	public static final int g8_logo = 2130903064;
	public static final int game_default = 2130903065;
	public static final int game_detail_default = 2130903066;
	public static final int hb = 2130903067;
	public static final int hb_history = 2130903068;
	public static final int ic_launcher = 2130903069;
	/**
	 * ios7_switch_off and ios7_switch_on, 2130903070 and 2130903071, are separate from off and on,
	 * 2130903083 and 2130903084.
	 */
	public static final int ios7_switch_off = 2130903070;
	public static final int ios7_switch_on = 2130903071;
	public static final int launcher = 2130903072;
	public static final int left_shadow = 2130903073;
	public static final int loading = 2130903074;
	public static final int loading_bg = 2130903075;
	/**
	 * mine, money, rank, recharge and recommend each come as a _dark and _light pair on adjacent
	 * values, for example mine_dark 2130903076 and mine_light 2130903077.
	 */
	public static final int mine_dark = 2130903076;
	public static final int mine_light = 2130903077;
	public static final int money_dark = 2130903078;
	public static final int money_light = 2130903079;
	public static final int my_rm_plan = 2130903080;
	public static final int my_yt_product = 2130903081;
	public static final int my_zj_record = 2130903082;
	public static final int off = 2130903083;
	public static final int on = 2130903084;
	public static final int pay_error = 2130903085;
	public static final int pay_right = 2130903086;
	public static final int pay_wx = 2130903087;
	public static final int pay_yl = 2130903088;
	public static final int rank_dark = 2130903089;
	public static final int rank_light = 2130903090;
	public static final int recharge_dark = 2130903091;
	public static final int recharge_light = 2130903092;
	public static final int recommend_dark = 2130903093;
	public static final int recommend_light = 2130903094;
	public static final int refresh = 2130903095;
	public static final int register = 2130903096;
	public static final int retake_chat = 2130903097;
	public static final int retake_mail = 2130903098;
	public static final int retake_mobile = 2130903099;
	public static final int rightarrow = 2130903100;
	public static final int search = 2130903101;
	public static final int search_bq = 2130903102;
	public static final int second_pwd = 2130903103;
	public static final int second_pwd_color = 2130903104;
	public static final int setting = 2130903105;
	public static final int show_1 = 2130903106;
	public static final int show_2 = 2130903107;
	public static final int splash = 2130903108;
	public static final int top_three_point = 2130903109;
	public static final int unchecked = 2130903110;
	public static final int user = 2130903111;
	public static final int version_update = 2130903112;
	/**
	 * Because ordering is by string, vip_10 to vip_13 come right after vip_1, so vip_1 is
	 * 2130903114, vip_10 is 2130903115 and vip_2 is 2130903119; a vip value cannot be found by
	 * adding the number in its name to vip_0.
	 */
	public static final int vip_0 = 2130903113;
	public static final int vip_1 = 2130903114;
	public static final int vip_10 = 2130903115;
	public static final int vip_11 = 2130903116;
	public static final int vip_12 = 2130903117;
	public static final int vip_13 = 2130903118;
	public static final int vip_2 = 2130903119;
	public static final int vip_3 = 2130903120;
	public static final int vip_4 = 2130903121;
	public static final int vip_5 = 2130903122;
	public static final int vip_6 = 2130903123;
	public static final int vip_7 = 2130903124;
	public static final int vip_8 = 2130903125;
	public static final int vip_9 = 2130903126;
	public static final int wx_top = 2130903127;
	/**
	 * wx_wdlc is the last entry and holds the highest value, 2130903128, which is 88 above
	 * b_china.
	 */
	public static final int wx_wdlc = 2130903128;
}
