/*
 * Maps each string resource name to a static final int identifier; the 351 values run
 * consecutively from 2131230720 to 2131231070 in declaration order, which is alphabetical by full
 * name. The fields hold only identifiers, not text, so the text is reached through an Android
 * resource lookup such as Context.getString with one of these values. Many names are shared with
 * R$id, where they are separate constants.
 */
package com.quarevik.qggame;

/*
 * Wrapper class for accessing string resources.
 */
public final class R$string {
	/**
	 * add_86 holds the lowest value, 2131230720, and is a different constant from R$id.add_86,
	 * 2131361841.
	 */
	public static final int add_86 = 2131230720;
	public static final int agree_user_agreement1 = 2131230721;
	public static final int agree_user_agreement2 = 2131230722;
	public static final int all_classify = 2131230723;
	public static final int app_name = 2131230724;
	public static final int b_china = 2131230725;
	public static final int b_gd = 2131230726;
	public static final int b_gs = 2131230727;
	public static final int b_js = 2131230728;
	public static final int b_jt = 2131230729;
	public static final int b_ny = 2131230730;
	public static final int b_pa = 2131230731;
	public static final int b_xy = 2131230732;
	public static final int b_zx = 2131230733;
	public static final int back = 2131230734;
	public static final int back_ = 2131230735;
	public static final int bank_yl_phone = 2131230736;
	public static final int bind = 2131230737;
	public static final int bind_bank_card = 2131230738;
	/**
	 * The bind_bank_explain_ entries are ordered alphabetically, so four is 2131230739, one
	 * 2131230740, three 2131230741 and two 2131230742; the order of these values does not follow
	 * the counting words.
	 */
	public static final int bind_bank_explain_four = 2131230739;
	public static final int bind_bank_explain_one = 2131230740;
	public static final int bind_bank_explain_three = 2131230741;
	public static final int bind_bank_explain_two = 2131230742;
	public static final int bind_belong_bank = 2131230743;
	public static final int bind_card_id = 2131230744;
	public static final int bind_card_id_error = 2131230745;
	public static final int bind_email = 2131230746;
	public static final int bind_phone = 2131230747;
	/**
	 * bind_phone and bind_phone1 are separate strings, 2131230747 and 2131230748; a trailing digit
	 * marks a different entry, as it does for pairs such as hb_get_date and hb_get_date1 or my_hb
	 * and my_hb1.
	 */
	public static final int bind_phone1 = 2131230748;
	public static final int bind_phone_success_one = 2131230749;
	public static final int bind_phone_success_three = 2131230750;
	public static final int bind_phone_success_two = 2131230751;
	public static final int bind_question = 2131230752;
	/**
	 * bzfs here is 2131230753 and R$id.bzfs is 2131362099; passing the id constant where a string
	 * identifier is expected draws no compiler error, since both are plain int.
	 */
	public static final int bzfs = 2131230753;
	public static final int cancel = 2131230754;
	public static final int china_86 = 2131230755;
	public static final int choose_money_error = 2131230756;
	public static final int clear_all = 2131230757;
	public static final int compact = 2131230758;
	public static final int confirm = 2131230759;
	public static final int confirm_pwd = 2131230760;
	public static final int confirm_pwd_error = 2131230761;
	public static final int contry_area = 2131230762;
	public static final int cyzc_title = 2131230763;
	public static final int czje = 2131230764;
	public static final int czqgb = 2131230765;
	public static final int dbfjs = 2131230766;
	public static final int dbfs = 2131230767;
	public static final int djje_title = 2131230768;
	/**
	 * The download_ entries run from download_cancel, 2131230769, to download_wait, 2131230784, as
	 * 16 consecutive values, followed by downloading_version at 2131230785 because its name sorts
	 * after them.
	 */
	public static final int download_cancel = 2131230769;
	public static final int download_download = 2131230770;
	public static final int download_fail = 2131230771;
	public static final int download_game_exsit = 2131230772;
	public static final int download_illegality = 2131230773;
	public static final int download_launch = 2131230774;
	public static final int download_loading = 2131230775;
	public static final int download_manager = 2131230776;
	public static final int download_not_wifi = 2131230777;
	public static final int download_size = 2131230778;
	public static final int download_space_not_enough = 2131230779;
	public static final int download_start = 2131230780;
	public static final int download_status_code_error = 2131230781;
	public static final int download_success = 2131230782;
	public static final int download_update = 2131230783;
	public static final int download_wait = 2131230784;
	public static final int downloading_version = 2131230785;
	public static final int email_has_bind = 2131230786;
	/**
	 * The ensure_ entries run from ensure_bind_card_id, 2131230787, to ensure_tx, 2131230796, ten
	 * consecutive values.
	 */
	public static final int ensure_bind_card_id = 2131230787;
	public static final int ensure_compact = 2131230788;
	public static final int ensure_delete_all = 2131230789;
	public static final int ensure_delete_single = 2131230790;
	public static final int ensure_get_hb = 2131230791;
	public static final int ensure_information = 2131230792;
	public static final int ensure_logou = 2131230793;
	public static final int ensure_out_game = 2131230794;
	public static final int ensure_pay = 2131230795;
	public static final int ensure_tx = 2131230796;
	public static final int exit_app = 2131230797;
	/**
	 * find_password, forget_pwd and forget_second_pwd are three separate strings, 2131230798 to
	 * 2131230800; forget_pwd also names R$id.forget_pwd, 2131361861, and R$drawable has
	 * forget_pwd_backgroud_selector, 2130837514.
	 */
	public static final int find_password = 2131230798;
	public static final int forget_pwd = 2131230799;
	public static final int forget_second_pwd = 2131230800;
	public static final int game_count = 2131230801;
	public static final int game_demo_txt = 2131230802;
	public static final int game_des_one = 2131230803;
	public static final int game_do_not_download = 2131230804;
	public static final int game_gl = 2131230805;
	public static final int game_lb = 2131230806;
	public static final int game_update = 2131230807;
	public static final int game_xq = 2131230808;
	public static final int get_hb = 2131230809;
	public static final int get_ver_code = 2131230810;
	public static final int get_ver_code_error = 2131230811;
	public static final int goods = 2131230812;
	public static final int has_bind = 2131230813;
	public static final int has_new_version = 2131230814;
	public static final int has_send_phone_ver_code = 2131230815;
	/**
	 * The hb_ entries fill 2131230816 to 2131230844; hb_explain_ and hb_get_ again follow
	 * alphabetical order, so hb_explain_five is 2131230821 and hb_explain_two is 2131230825.
	 */
	public static final int hb_account_time = 2131230816;
	public static final int hb_account_time1 = 2131230817;
	public static final int hb_can_get_money = 2131230818;
	public static final int hb_can_get_money1 = 2131230819;
	public static final int hb_effect_time = 2131230820;
	public static final int hb_explain_five = 2131230821;
	public static final int hb_explain_four = 2131230822;
	public static final int hb_explain_one = 2131230823;
	public static final int hb_explain_three = 2131230824;
	public static final int hb_explain_two = 2131230825;
	public static final int hb_get = 2131230826;
	public static final int hb_get_date = 2131230827;
	public static final int hb_get_date1 = 2131230828;
	public static final int hb_get_doing = 2131230829;
	public static final int hb_get_fail = 2131230830;
	public static final int hb_get_limit = 2131230831;
	public static final int hb_get_limit1 = 2131230832;
	public static final int hb_get_not_start = 2131230833;
	public static final int hb_get_rule = 2131230834;
	public static final int hb_get_status = 2131230835;
	public static final int hb_get_success = 2131230836;
	public static final int hb_get_time = 2131230837;
	public static final int hb_get_times = 2131230838;
	public static final int hb_get_times1 = 2131230839;
	public static final int hb_get_tip = 2131230840;
	public static final int hb_get_tip1 = 2131230841;
	public static final int hb_history = 2131230842;
	public static final int hb_money = 2131230843;
	public static final int hb_ye = 2131230844;
	public static final int hkfs = 2131230845;
	public static final int hkjh = 2131230846;
	public static final int hour = 2131230847;
	public static final int hthxy = 2131230848;
	public static final int htyxy = 2131230849;
	public static final int identity_card = 2131230850;
	public static final int im = 2131230851;
	public static final int input_money_error = 2131230852;
	public static final int investe = 2131230853;
	public static final int invested_detail = 2131230854;
	public static final int invested_money_format_error = 2131230855;
	public static final int invested_money_small_than_mini = 2131230856;
	public static final int invested_success = 2131230857;
	public static final int is_new_version = 2131230858;
	public static final int jf = 2131230859;
	public static final int jj = 2131230860;
	public static final int jk_compact = 2131230861;
	public static final int jkht = 2131230862;
	public static final int jkr = 2131230863;
	public static final int kjyhzf = 2131230864;
	public static final int kyye = 2131230865;
	public static final int lby = 2131230866;
	public static final int lcb = 2131230867;
	public static final int ljtz = 2131230868;
	public static final int ljzf = 2131230869;
	/**
	 * login, login_not_empty and login_wx are 2131230870 to 2131230872; R$id.login_wx, 2131362051,
	 * is a separate constant sharing the last name.
	 */
	public static final int login = 2131230870;
	public static final int login_not_empty = 2131230871;
	public static final int login_wx = 2131230872;
	public static final int logout = 2131230873;
	public static final int lqy = 2131230874;
	public static final int min = 2131230875;
	public static final int mine = 2131230876;
	public static final int mine_login_lc_four = 2131230877;
	public static final int mine_login_lc_one = 2131230878;
	public static final int mine_login_lc_three = 2131230879;
	public static final int mine_login_lc_two = 2131230880;
	public static final int modify_second_pwd_success = 2131230881;
	public static final int money = 2131230882;
	public static final int money_error = 2131230883;
	public static final int mrjp = 2131230884;
	public static final int my_hb = 2131230885;
	public static final int my_hb1 = 2131230886;
	public static final int name = 2131230887;
	public static final int networkisnotavaliable = 2131230888;
	public static final int new_pwd = 2131230889;
	public static final int new_pwd_format_error = 2131230890;
	public static final int new_pwd_hint = 2131230891;
	public static final int new_version_error = 2131230892;
	public static final int next = 2131230893;
	public static final int nhhyl = 2131230894;
	public static final int no_data = 2131230895;
	public static final int no_downloaded = 2131230896;
	public static final int not_bind_phone = 2131230897;
	public static final int not_open = 2131230898;
	public static final int not_pay = 2131230899;
	public static final int old_password = 2131230900;
	public static final int old_pwd_format_error = 2131230901;
	public static final int one_key_get = 2131230902;
	public static final int open_email = 2131230903;
	public static final int orderid = 2131230904;
	public static final int orderid_ = 2131230905;
	public static final int other_register = 2131230906;
	/**
	 * password, password_confirm, password_format_error, password_hint and password_not_empty run
	 * from 2131230907 to 2131230911; R$id.password, 2131361872, is unrelated in value.
	 */
	public static final int password = 2131230907;
	public static final int password_confirm = 2131230908;
	public static final int password_format_error = 2131230909;
	public static final int password_hint = 2131230910;
	public static final int password_not_empty = 2131230911;
	public static final int pay_again = 2131230912;
	public static final int pay_man = 2131230913;
	public static final int pay_num = 2131230914;
	public static final int pay_result = 2131230915;
	public static final int pay_result_orderid = 2131230916;
	public static final int pay_reuslt_goods = 2131230917;
	public static final int pay_success = 2131230918;
	public static final int phone_format = 2131230919;
	public static final int phone_has_bind = 2131230920;
	public static final int phone_has_registed = 2131230921;
	public static final int phone_num = 2131230922;
	public static final int phone_register = 2131230923;
	public static final int play_count = 2131230924;
	/**
	 * The please_ prompts run consecutively from please_bind_bank, 2131230925, to
	 * please_ver_email, 2131230942, 18 entries in all.
	 */
	public static final int please_bind_bank = 2131230925;
	public static final int please_choose_bank = 2131230926;
	public static final int please_confirm_new_pwd = 2131230927;
	public static final int please_ensure_pwd = 2131230928;
	public static final int please_input_bank_card = 2131230929;
	public static final int please_input_bank_uid = 2131230930;
	public static final int please_input_bank_uname = 2131230931;
	public static final int please_input_invested_money = 2131230932;
	public static final int please_input_money = 2131230933;
	public static final int please_input_phone = 2131230934;
	public static final int please_login_wx = 2131230935;
	public static final int please_new_pwd = 2131230936;
	public static final int please_old_pwd = 2131230937;
	public static final int please_pwd = 2131230938;
	public static final int please_second_pwd = 2131230939;
	public static final int please_ver_code = 2131230940;
	public static final int please_ver_code_15 = 2131230941;
	public static final int please_ver_email = 2131230942;
	public static final int project_detail = 2131230943;
	public static final int qg_bind_card = 2131230944;
	public static final int qgb = 2131230945;
	public static final int qgbye = 2131230946;
	public static final int qt = 2131230947;
	public static final int qtje = 2131230948;
	public static final int qtje_hint = 2131230949;
	public static final int qy_assistant = 2131230950;
	/**
	 * rank, rank_dj, rank_jp, rank_wy and rank_xy are 2131230951 to 2131230955; the same four
	 * suffixes name the R$layout fragment_rank_ entries, whose values are unrelated.
	 */
	public static final int rank = 2131230951;
	public static final int rank_dj = 2131230952;
	public static final int rank_jp = 2131230953;
	public static final int rank_wy = 2131230954;
	public static final int rank_xy = 2131230955;
	public static final int real_name = 2131230956;
	public static final int recharge = 2131230957;
	public static final int recharge_explain_one = 2131230958;
	public static final int recharge_explain_three = 2131230959;
	public static final int recharge_explain_two = 2131230960;
	public static final int recharge_hb = 2131230961;
	/**
	 * recharge_hb and recharge_pt here, 2131230961 and 2131230962, share names with
	 * R$id.recharge_hb and R$id.recharge_pt, 2131362084 and 2131362085; a string and a view with
	 * the same name are still reached through different constants.
	 */
	public static final int recharge_pt = 2131230962;
	public static final int recharge_qgb = 2131230963;
	public static final int recharge_qgb_money = 2131230964;
	public static final int recommend = 2131230965;
	public static final int redownload = 2131230966;
	public static final int reget_ver_code = 2131230967;
	public static final int register = 2131230968;
	public static final int register_btn = 2131230969;
	public static final int register_success = 2131230970;
	public static final int register_title = 2131230971;
	public static final int register_wx = 2131230972;
	public static final int remove_download_apk = 2131230973;
	public static final int request_error = 2131230974;
	public static final int reset_pwd_sucess = 2131230975;
	/**
	 * The retake_ entries run from retake_email, 2131230976, to retake_second_pwd, 2131230981,
	 * with retake_pwd and retake_pwd_title between; R$id instead has retake_email_root,
	 * retake_phone_root and retake_question_root.
	 */
	public static final int retake_email = 2131230976;
	public static final int retake_phone = 2131230977;
	public static final int retake_pwd = 2131230978;
	public static final int retake_pwd_title = 2131230979;
	public static final int retake_question = 2131230980;
	public static final int retake_second_pwd = 2131230981;
	public static final int return_home = 2131230982;
	public static final int rm_plan = 2131230983;
	public static final int running_man = 2131230984;
	public static final int rzfxx = 2131230985;
	/**
	 * s_is_new_version, 2131230986, is a separate string from is_new_version, 2131230858, and from
	 * has_new_version, 2131230814; its prefix places it far from them in the ordering.
	 */
	public static final int s_is_new_version = 2131230986;
	public static final int safe = 2131230987;
	public static final int search = 2131230988;
	/**
	 * second, 2131230989, sorts before second_pwd_error because a name that is a prefix of another
	 * comes first; the same rule places back, 2131230734, before back_, 2131230735.
	 */
	public static final int second = 2131230989;
	public static final int second_pwd_error = 2131230990;
	public static final int second_pwd_hint = 2131230991;
	public static final int second_pwd_locked = 2131230992;
	/**
	 * set_pwd, setting, setting_pwd, setting_second_pwd and setting_second_pwd_success are
	 * 2131230993 to 2131230997 in that order; R$mipmap.setting, 2130903105, is a separate
	 * constant.
	 */
	public static final int set_pwd = 2131230993;
	public static final int setting = 2131230994;
	public static final int setting_pwd = 2131230995;
	public static final int setting_second_pwd = 2131230996;
	public static final int setting_second_pwd_success = 2131230997;
	public static final int sfje = 2131230998;
	public static final int ssy = 2131230999;
	public static final int sy = 2131231000;
	public static final int sy_description = 2131231001;
	public static final int sy_value = 2131231002;
	public static final int tb_record = 2131231003;
	public static final int tishi = 2131231004;
	public static final int tjyx = 2131231005;
	public static final int tx = 2131231006;
	public static final int tx_dz = 2131231007;
	public static final int tx_dz1 = 2131231008;
	public static final int tx_error = 2131231009;
	public static final int txje = 2131231010;
	public static final int txje_hint = 2131231011;
	public static final int tybtz = 2131231012;
	public static final int tzjl = 2131231013;
	public static final int update_second_pwd = 2131231014;
	/**
	 * user_agreement and user_agreement_not_click are 2131231015 and 2131231016, while
	 * agree_user_agreement1 and agree_user_agreement2 sit near the top at 2131230721 and
	 * 2131230722 because ordering uses the whole name.
	 */
	public static final int user_agreement = 2131231015;
	public static final int user_agreement_not_click = 2131231016;
	public static final int user_hint = 2131231017;
	public static final int user_not_bind_email = 2131231018;
	public static final int user_not_bind_phone = 2131231019;
	public static final int user_not_exist = 2131231020;
	public static final int user_number = 2131231021;
	public static final int user_out_time = 2131231022;
	public static final int username = 2131231023;
	public static final int username_format_error = 2131231024;
	public static final int username_hint = 2131231025;
	/**
	 * ver_code, ver_code_format, ver_code_has_send and ver_email_has_send run from 2131231026 to
	 * 2131231029, with ver_email_title1 and ver_email_title2 following at 2131231030 and
	 * 2131231031; R$id.ver_code, 2131361845, is a separate constant.
	 */
	public static final int ver_code = 2131231026;
	public static final int ver_code_format = 2131231027;
	public static final int ver_code_has_send = 2131231028;
	public static final int ver_email_has_send = 2131231029;
	public static final int ver_email_title1 = 2131231030;
	public static final int ver_email_title2 = 2131231031;
	/**
	 * version_update, 2131231032, shares its name with R$mipmap.version_update, 2130903112.
	 */
	public static final int version_update = 2131231032;
	public static final int vip_value = 2131231033;
	public static final int wby = 2131231034;
	public static final int wdlc = 2131231035;
	public static final int wqy = 2131231036;
	public static final int wsy = 2131231037;
	/**
	 * wx_hk_no and wx_hk_yse are 2131231038 and 2131231039; R$id has the differently named hk_no
	 * and hk_yes, 2131361977 and 2131361976.
	 */
	public static final int wx_hk_no = 2131231038;
	public static final int wx_hk_yse = 2131231039;
	public static final int wx_login = 2131231040;
	public static final int wx_login_error = 2131231041;
	public static final int wx_money = 2131231042;
	public static final int wx_register = 2131231043;
	public static final int wx_total = 2131231044;
	public static final int wxpay = 2131231045;
	public static final int xjye_title = 2131231046;
	public static final int xjye_txt = 2131231047;
	public static final int xqy = 2131231048;
	public static final int xyrb = 2131231049;
	public static final int xzyh = 2131231050;
	public static final int xzzffs = 2131231051;
	public static final int ybwsy = 2131231052;
	public static final int yby = 2131231053;
	public static final int yhkcz = 2131231054;
	public static final int yl_phone = 2131231055;
	public static final int yqy = 2131231056;
	/**
	 * The yt_ entries, yt_all to yt_yhyqsy, are 11 consecutive values from 2131231057 to
	 * 2131231067; R$id also declares yt_all, yt_hkz, yt_tzz and yt_yhq, with values 2131362163 to
	 * 2131362166.
	 */
	public static final int yt_all = 2131231057;
	public static final int yt_dsbj = 2131231058;
	public static final int yt_dssy = 2131231059;
	public static final int yt_hkz = 2131231060;
	public static final int yt_jxr = 2131231061;
	public static final int yt_ljsy = 2131231062;
	public static final int yt_product = 2131231063;
	public static final int yt_tzjeqx = 2131231064;
	public static final int yt_tzz = 2131231065;
	public static final int yt_yhq = 2131231066;
	public static final int yt_yhyqsy = 2131231067;
	public static final int zcze_title = 2131231068;
	public static final int zj_record = 2131231069;
	/**
	 * zjyx is the last entry and holds the highest value, 2131231070, which is 350 above add_86.
	 */
	public static final int zjyx = 2131231070;
}
