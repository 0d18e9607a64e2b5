/*
 * Maps each layout resource name to a static final int identifier. The 106 values run
 * consecutively from 2130968576 to 2130968681 in declaration order, which is alphabetical, so a
 * layout's value is 2130968576 plus its zero-based position; activity_main, the sixteenth entry,
 * is 2130968576 + 15 = 2130968591. Names group by the prefixes activity_, dialog_, fragment_,
 * item_ and layout_, but nothing in this class ties a layout to the code that inflates it.
 */
package com.quarevik.qggame;

/*
 * Wrapper class for accessing layout resources.
 */
public final class R$layout {
	/**
	 * activity_bind_bank holds the lowest value, 2130968576; its ensure and success variants
	 * follow at 2130968577 and 2130968578 as separate layouts.
	 */
	public static final int activity_bind_bank = 2130968576;
	public static final int activity_bind_bank_ensure = 2130968577;
	public static final int activity_bind_bank_success = 2130968578;
	public static final int activity_bind_phone_one = 2130968579;
	public static final int activity_bind_phone_two = 2130968580;
	public static final int activity_download_update = 2130968581;
	public static final int activity_game_big_photo = 2130968582;
	public static final int activity_game_classify = 2130968583;
	public static final int activity_game_classify_tab = 2130968584;
	public static final int activity_game_detail = 2130968585;
	public static final int activity_get_hb = 2130968586;
	public static final int activity_h5_game = 2130968587;
	public static final int activity_hb_history = 2130968588;
	public static final int activity_hb_rule = 2130968589;
	public static final int activity_login = 2130968590;
	public static final int activity_main = 2130968591;
	public static final int activity_my_hb = 2130968592;
	public static final int activity_phone_register = 2130968593;
	public static final int activity_recharge_bank = 2130968594;
	public static final int activity_recharge_bank_three = 2130968595;
	public static final int activity_recharge_bank_two = 2130968596;
	public static final int activity_register_agreement = 2130968597;
	public static final int activity_retake_password = 2130968598;
	public static final int activity_retake_pwd_email = 2130968599;
	public static final int activity_retake_pwd_reset = 2130968600;
	public static final int activity_retake_pwd_user = 2130968601;
	public static final int activity_retake_pwd_ver_code = 2130968602;
	public static final int activity_retake_pwd_ver_email = 2130968603;
	public static final int activity_safe = 2130968604;
	public static final int activity_search = 2130968605;
	public static final int activity_setting = 2130968606;
	public static final int activity_setting_second_pwd = 2130968607;
	public static final int activity_splash = 2130968608;
	public static final int activity_user_register = 2130968609;
	public static final int activity_wx_bind = 2130968610;
	public static final int activity_wx_compact = 2130968611;
	public static final int activity_wx_hkplan = 2130968612;
	public static final int activity_wx_invested = 2130968613;
	public static final int activity_wx_invested_detail = 2130968614;
	public static final int activity_wx_invested_project = 2130968615;
	public static final int activity_wx_login = 2130968616;
	public static final int activity_wx_money_log = 2130968617;
	public static final int activity_wx_project_detail = 2130968618;
	public static final int activity_wx_recharge = 2130968619;
	public static final int activity_wx_register = 2130968620;
	public static final int activity_wx_tx = 2130968621;
	/**
	 * The dialog_ entries, 2130968622 to 2130968625, are four separate layouts: bind_bank, delete,
	 * loading and logout.
	 */
	public static final int dialog_bind_bank = 2130968622;
	public static final int dialog_delete = 2130968623;
	/**
	 * dialog_loading, 2130968624, is distinct from layout_loading, 2130968672, and from
	 * R$id.loading_layout, 2131361853.
	 */
	public static final int dialog_loading = 2130968624;
	public static final int dialog_logout = 2130968625;
	public static final int fragment_download = 2130968626;
	public static final int fragment_game_gl = 2130968627;
	public static final int fragment_game_lb = 2130968628;
	public static final int fragment_game_update = 2130968629;
	public static final int fragment_game_xq = 2130968630;
	public static final int fragment_mine = 2130968631;
	public static final int fragment_money = 2130968632;
	public static final int fragment_rank_dj = 2130968633;
	/**
	 * fragment_rank_fragment, 2130968634, falls between fragment_rank_dj and fragment_rank_jp
	 * because ordering uses the full name, so the dj, jp, wy and xy rank fragments are not on
	 * contiguous values.
	 */
	public static final int fragment_rank_fragment = 2130968634;
	public static final int fragment_rank_jp = 2130968635;
	public static final int fragment_rank_wy = 2130968636;
	public static final int fragment_rank_xy = 2130968637;
	public static final int fragment_recharge = 2130968638;
	public static final int fragment_recommend = 2130968639;
	public static final int fragment_search_prompt = 2130968640;
	public static final int fragment_search_result = 2130968641;
	public static final int fragment_wx_invested_bz = 2130968642;
	public static final int fragment_wx_invested_hk = 2130968643;
	public static final int fragment_wx_invested_project_all = 2130968644;
	public static final int fragment_wx_invested_rz = 2130968645;
	public static final int fragment_wx_invested_tz = 2130968646;
	public static final int fragment_wxhkn = 2130968647;
	public static final int fragment_wxhky = 2130968648;
	/**
	 * game_detail_tab_btn_group, rank_tab_btn_group, tab_btn_group and the three wx_ tab groups
	 * are six distinct layouts: 2130968649, 2130968676, 2130968677, 2130968679, 2130968680 and
	 * 2130968681.
	 */
	public static final int game_detail_tab_btn_group = 2130968649;
	public static final int item_download = 2130968650;
	public static final int item_game_classify = 2130968651;
	public static final int item_game_detail = 2130968652;
	public static final int item_game_horizon = 2130968653;
	public static final int item_game_img = 2130968654;
	public static final int item_game_vertical = 2130968655;
	public static final int item_hb = 2130968656;
	public static final int item_hk = 2130968657;
	public static final int item_hk_head = 2130968658;
	public static final int item_invested_hk = 2130968659;
	public static final int item_invested_project = 2130968660;
	public static final int item_invested_record = 2130968661;
	public static final int item_money_log = 2130968662;
	public static final int item_search_prompt = 2130968663;
	public static final int item_wx_project = 2130968664;
	public static final int item_wx_project_header = 2130968665;
	/**
	 * layout_classify_1_line to layout_classify_5_line are 2130968666 to 2130968670, so for these
	 * five the value is 2130968665 plus the digit; this holds only because each digit is one
	 * character and so sorts in numeric order.
	 */
	public static final int layout_classify_1_line = 2130968666;
	public static final int layout_classify_2_line = 2130968667;
	public static final int layout_classify_3_line = 2130968668;
	public static final int layout_classify_4_line = 2130968669;
	public static final int layout_classify_5_line = 2130968670;
	public static final int layout_division = 2130968671;
	public static final int layout_loading = 2130968672;
	public static final int layout_no_data = 2130968673;
	public static final int layout_title = 2130968674;
	public static final int more_menu = 2130968675;
	public static final int rank_tab_btn_group = 2130968676;
	/**
	 * tab_btn_group here, 2130968677, is a different constant from R$id.tab_btn_group, 2131361858;
	 * one names a layout file, the other a view id.
	 */
	public static final int tab_btn_group = 2130968677;
	public static final int view_image_cycle = 2130968678;
	public static final int wx_detail_tab_btn_group = 2130968679;
	public static final int wx_pdetail_tab_btn_group = 2130968680;
	/**
	 * wx_yt_tab_btn_group is the last entry and holds the highest value, 2130968681, which is 105
	 * above the first.
	 */
	public static final int wx_yt_tab_btn_group = 2130968681;
}
