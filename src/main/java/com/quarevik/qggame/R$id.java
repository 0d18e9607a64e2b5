/*
 * Maps each view identifier name to a static final int. The fields take values from 2131361792 to
 * 2131362166, but unlike the layout and string tables the values do not follow the alphabetical
 * declaration order, so neighbouring names can be far apart and a field's place in the list says
 * nothing about its value. Because every value is a plain int, passing one where a layout or
 * string identifier is expected is accepted by the compiler; only the class it is read from shows
 * its kind.
 */
package com.quarevik.qggame;

/*
 * Wrapper class for accessing id resources.
 */
public final class R$id {
	public static final int add_86 = 2131361841;
	public static final int agreement = 2131361901;
	public static final int agreement_txt = 2131361902;
	public static final int all_classify = 2131362067;
	public static final int all_invested = 2131361986;
	public static final int avaliable = 2131361981;
	/**
	 * The b_ ids, 2131361817 to 2131361825, do not follow their declared order: b_ny has the
	 * lowest value and b_xy the highest, with b_gs, b_js, b_jt, b_china, b_zx, b_gd and b_pa
	 * between in that order. The same names exist in R$mipmap and R$string with their own values.
	 */
	public static final int b_china = 2131361821;
	public static final int b_gd = 2131361823;
	public static final int b_gs = 2131361818;
	public static final int b_js = 2131361819;
	public static final int b_jt = 2131361820;
	public static final int b_ny = 2131361817;
	public static final int b_pa = 2131361824;
	public static final int b_xy = 2131361825;
	public static final int b_zx = 2131361822;
	/**
	 * back and back_ are separate ids, 2131361806 and 2131361836, while back_img is 2131361807;
	 * R$mipmap and R$string also declare back and back_ with values of their own.
	 */
	public static final int back = 2131361806;
	public static final int back_ = 2131361836;
	public static final int back_img = 2131361807;
	public static final int bank = 2131361923;
	public static final int bank_card = 2131361914;
	public static final int bank_grid = 2131361816;
	public static final int bank_uid = 2131361913;
	public static final int bank_uname = 2131361912;
	public static final int bank_wh = 2131361924;
	public static final int bank_yl_phone = 2131361915;
	public static final int banner_root = 2131362093;
	public static final int begin_invested = 2131361985;
	public static final int belong_bank = 2131361834;
	public static final int belong_bank_edit = 2131361815;
	public static final int belong_bank_txt = 2131361814;
	public static final int bind_bank_explain_four = 2131361831;
	public static final int bind_card_id = 2131361835;
	public static final int bind_card_id_edit = 2131361827;
	public static final int bind_card_id_txt = 2131361826;
	public static final int bind_img = 2131362062;
	public static final int bind_layout = 2131362061;
	public static final int bind_layout_division = 2131362063;
	public static final int both = 2131361801;
	public static final int bottom = 2131361802;
	public static final int bzfs = 2131362099;
	public static final int cancel = 2131362018;
	public static final int cash = 2131361984;
	/**
	 * center, centerCrop, centerInside, fitCenter, fitEnd, fitStart, fitXY, focusCrop and none
	 * hold the nine lowest values, 2131361792 to 2131361800, in that order, followed by both,
	 * bottom and top at 2131361801 to 2131361803; alphabetical declaration scatters these runs
	 * across the class.
	 */
	public static final int center = 2131361792;
	public static final int centerCrop = 2131361793;
	public static final int centerInside = 2131361794;
	public static final int choose_bank = 2131361911;
	public static final int choose_bank_root = 2131361813;
	/**
	 * classify_1 to classify_15 are 2131362133 to 2131362147, so classify_n equals 2131362132 plus
	 * n for n from 1 to 15; for example classify_12 is 2131362132 + 12 = 2131362144. They are
	 * declared in string order, classify_1, then classify_10 to classify_15, then classify_2,
	 * which is why classify_10 appears second.
	 */
	public static final int classify_1 = 2131362133;
	public static final int classify_10 = 2131362142;
	public static final int classify_11 = 2131362143;
	public static final int classify_12 = 2131362144;
	public static final int classify_13 = 2131362145;
	public static final int classify_14 = 2131362146;
	public static final int classify_15 = 2131362147;
	public static final int classify_2 = 2131362134;
	public static final int classify_3 = 2131362135;
	public static final int classify_4 = 2131362136;
	public static final int classify_5 = 2131362137;
	public static final int classify_6 = 2131362138;
	public static final int classify_7 = 2131362139;
	public static final int classify_8 = 2131362140;
	public static final int classify_9 = 2131362141;
	public static final int classify_line = 2131362117;
	public static final int classify_name = 2131362116;
	public static final int classify_parent = 2131361854;
	public static final int clear_all = 2131362023;
	public static final int compact = 2131361975;
	public static final int confirm = 2131361837;
	public static final int confirm_pwd = 2131361931;
	public static final int confirm_pwd_edit = 2131361932;
	public static final int content = 2131362098;
	public static final int content_root = 2131361852;
	public static final int cyzc_txt = 2131362040;
	public static final int data = 2131362128;
	public static final int deal_name = 2131361990;
	public static final int description = 2131362121;
	public static final int dialog_tilte = 2131362017;
	public static final int dialog_view = 2131362019;
	public static final int division = 2131362123;
	public static final int djje_txt = 2131362039;
	public static final int download = 2131362148;
	public static final int download_img = 2131362109;
	public static final int download_percent = 2131362114;
	public static final int download_progress = 2131362113;
	public static final int download_root = 2131361855;
	public static final int download_state = 2131362115;
	public static final int dsbj = 2131362001;
	public static final int dssy = 2131362002;
	public static final int email = 2131361935;
	public static final int email_has_bind = 2131361941;
	public static final int email_img = 2131361939;
	public static final int email_layout = 2131361840;
	public static final int email_not_bind = 2131361942;
	public static final int email_txt = 2131361940;
	public static final int ensure_bind_card_id_edit = 2131361829;
	public static final int ensure_bind_card_id_txt = 2131361828;
	public static final int ensure_pay = 2131361927;
	public static final int ensure_tx = 2131362015;
	public static final int fitCenter = 2131361795;
	public static final int fitEnd = 2131361796;
	public static final int fitStart = 2131361797;
	public static final int fitXY = 2131361798;
	public static final int fl_image_cycle = 2131362155;
	public static final int focusCrop = 2131361799;
	public static final int forget_pwd = 2131361861;
	public static final int fragment_content = 2131361859;
	public static final int game_count = 2131362022;
	public static final int game_des_one = 2131362028;
	public static final int game_des_two = 2131362029;
	public static final int game_name = 2131362110;
	public static final int game_version = 2131362111;
	public static final int get_hb = 2131362035;
	public static final int get_hb_tip = 2131361862;
	public static final int get_timestamp = 2131362124;
	public static final int getvercode = 2131361843;
	public static final int gl_layout = 2131362106;
	public static final int go_detail = 2131361988;
	public static final int goods = 2131361908;
	public static final int goods_txt = 2131361907;
	public static final int has_new_version = 2131361960;
	public static final int hb_explain_five = 2131361867;
	public static final int hb_explain_four = 2131361866;
	public static final int hb_history_img = 2131361891;
	public static final int hb_img = 2131362059;
	/**
	 * hb_layout, hb_img and hb_layout_division take three consecutive values from 2131362058, and
	 * bind_layout, bind_img and bind_layout_division repeat that pattern from 2131362061.
	 */
	public static final int hb_layout = 2131362058;
	public static final int hb_layout_division = 2131362060;
	public static final int hb_rule_btn = 2131361894;
	public static final int hb_ye = 2131361892;
	public static final int history = 2131361890;
	public static final int hk_no = 2131361977;
	public static final int hk_yes = 2131361976;
	public static final int hkfs = 2131361999;
	public static final int identity = 2131361833;
	public static final int identity_edit = 2131361812;
	public static final int identity_txt = 2131361811;
	public static final int image = 2131361847;
	public static final int img = 2131362118;
	public static final int img_list = 2131362027;
	public static final int indication_root = 2131362156;
	public static final int info = 2131362127;
	public static final int input_ver_code_15 = 2131361934;
	public static final int invested = 2131362131;
	public static final int invested_btn = 2131361987;
	public static final int invested_money = 2131362010;
	public static final int jf = 2131362032;
	public static final int jkr = 2131362000;
	public static final int jxr = 2131361998;
	public static final int kyye = 2131361982;
	public static final int lb_layout = 2131362103;
	public static final int lby_rb = 2131362077;
	public static final int lcb = 2131362031;
	public static final int list = 2131362025;
	public static final int list_root = 2131362024;
	public static final int list_view = 2131361857;
	public static final int ljsy = 2131362003;
	public static final int ll = 2131361848;
	public static final int ll_indication_group = 2131362157;
	public static final int loading_layout = 2131361853;
	public static final int login_btn = 2131361874;
	/**
	 * login_lc_root, login_lc_one, login_lc_two and login_lc_four take 2131362053 to 2131362056 in
	 * that order; no login_lc_three is declared here, although R$string has mine_login_lc_three.
	 */
	public static final int login_lc_four = 2131362056;
	public static final int login_lc_one = 2131362054;
	public static final int login_lc_root = 2131362053;
	public static final int login_lc_two = 2131362055;
	public static final int login_root = 2131362092;
	/**
	 * login_wx, 2131362051, lies between not_login_wx and register_wx by value, while logined_wx1
	 * and logined_wx2, 2131362037 and 2131362043, are apart from them; R$string.login_wx,
	 * 2131230872, is a separate constant.
	 */
	public static final int login_wx = 2131362051;
	public static final int logined_wx1 = 2131362037;
	public static final int logined_wx2 = 2131362043;
	public static final int logout = 2131362066;
	public static final int lqy_rb = 2131362080;
	public static final int main_top = 2131361805;
	public static final int mine_image = 2131361888;
	public static final int mine_layout = 2131361887;
	public static final int mine_text = 2131361889;
	public static final int money = 2131361920;
	public static final int money_image = 2131361879;
	public static final int money_layout = 2131361878;
	public static final int money_text = 2131361880;
	public static final int money_txt = 2131361919;
	public static final int more = 2131362091;
	public static final int more_root = 2131362090;
	public static final int mrjp_list = 2131362095;
	public static final int name = 2131361832;
	public static final int name_edit = 2131361810;
	/**
	 * name, identity and belong_bank each have a _txt id followed in value by an _edit id, for
	 * example 2131361809 and 2131361810 for name; the bare name, identity and belong_bank ids,
	 * 2131361832 to 2131361834, are separate ids.
	 */
	public static final int name_txt = 2131361809;
	public static final int new_password = 2131361966;
	public static final int new_password2 = 2131361969;
	public static final int next = 2131361830;
	public static final int next_btn = 2131361933;
	public static final int nhhyl = 2131361997;
	/**
	 * no_data here is 2131361865, R$string.no_data is 2131230895 and R$layout.layout_no_data is
	 * 2130968673: three resource kinds under related names, each with its own value.
	 */
	public static final int no_data = 2131361865;
	public static final int none = 2131361800;
	public static final int not_login_wx = 2131362050;
	public static final int not_new_version = 2131361961;
	public static final int old_password = 2131361963;
	public static final int one_key_get = 2131361893;
	public static final int orderid = 2131361906;
	public static final int orderid_txt = 2131361905;
	public static final int password = 2131361872;
	public static final int password_edit = 2131361873;
	/**
	 * The password ids interleave by value: password_one_layout 2131361962, old_password
	 * 2131361963, password_one 2131361964, then the same pattern with new_password for two and
	 * new_password2 for three, ending with password_three at 2131361970.
	 */
	public static final int password_one = 2131361964;
	public static final int password_one_layout = 2131361962;
	public static final int password_three = 2131361970;
	public static final int password_three_layout = 2131361968;
	public static final int password_two = 2131361967;
	public static final int password_two_layout = 2131361965;
	public static final int pay_again = 2131361918;
	public static final int pay_man = 2131361922;
	public static final int pay_man_txt = 2131361921;
	public static final int pay_result = 2131361917;
	public static final int pay_result_img = 2131361916;
	public static final int pay_wx = 2131362089;
	public static final int pay_wx_root = 2131362088;
	public static final int pay_yl = 2131362087;
	public static final int pay_yl_root = 2131362086;
	public static final int percent = 2131362008;
	public static final int phone = 2131361842;
	public static final int phone_edit = 2131361895;
	/**
	 * phone, email and question each have _has_bind and _not_bind ids with adjacent values, for
	 * example phone_has_bind 2131361937 and phone_not_bind 2131361938; email_has_bind here,
	 * 2131361941, differs from R$string.email_has_bind, 2131230786.
	 */
	public static final int phone_has_bind = 2131361937;
	public static final int phone_img = 2131361936;
	public static final int phone_layout = 2131361839;
	public static final int phone_not_bind = 2131361938;
	public static final int phone_register = 2131361974;
	public static final int play_count = 2131362119;
	public static final int progress = 2131362007;
	public static final int progressBar1 = 2131362020;
	public static final int pwd = 2131361898;
	public static final int pwd_edit = 2131361899;
	public static final int qgb = 2131362030;
	public static final int qgbye = 2131362070;
	public static final int qt_edit = 2131362083;
	public static final int qt_rb = 2131362082;
	public static final int question_has_bind = 2131361945;
	public static final int question_img = 2131361943;
	public static final int question_layout = 2131361844;
	public static final int question_not_bind = 2131361946;
	public static final int question_txt = 2131361944;
	public static final int qx = 2131361994;
	/**
	 * radio_group is 2131362071 and the eleven ids ending in _rb take the next eleven values,
	 * 2131362072 to 2131362082, in the order sy_rb, ssy_rb, wsy_rb, yby_rb, ybwsy_rb, lby_rb,
	 * wby_rb, yqy_rb, lqy_rb, wqy_rb, qt_rb; qt_edit follows at 2131362083.
	 */
	public static final int radio_group = 2131362071;
	public static final int rank_image = 2131361882;
	public static final int rank_layout = 2131361881;
	public static final int rank_text = 2131361883;
	public static final int rate = 2131361978;
	public static final int recharge = 2131362041;
	public static final int recharge_btn = 2131361983;
	public static final int recharge_explain_three = 2131362069;
	public static final int recharge_explain_two = 2131362068;
	public static final int recharge_hb = 2131362084;
	public static final int recharge_image = 2131361885;
	public static final int recharge_layout = 2131361884;
	public static final int recharge_pt = 2131362085;
	public static final int recharge_qgb_btn = 2131362036;
	public static final int recharge_text = 2131361886;
	public static final int recommend_image = 2131361876;
	/**
	 * recommend, money, rank, recharge and mine each have a _layout, _image and _text id on three
	 * consecutive values, from recommend_layout 2131361875 to mine_text 2131361889; the same five
	 * names come as _dark and _light pairs in R$mipmap.
	 */
	public static final int recommend_layout = 2131361875;
	public static final int recommend_text = 2131361877;
	public static final int reget_ver_code = 2131361972;
	public static final int register = 2131361868;
	public static final int register_btn = 2131361903;
	public static final int register_img = 2131361869;
	public static final int register_wx = 2131362052;
	public static final int retake_email_root = 2131361929;
	public static final int retake_phone_root = 2131361928;
	public static final int retake_question_root = 2131361930;
	public static final int return_home = 2131361838;
	public static final int rm_img = 2131362045;
	public static final int rm_layout = 2131362044;
	public static final int root_layout = 2131361804;
	public static final int root_view = 2131361904;
	public static final int scroll_root = 2131361851;
	public static final int search = 2131361850;
	public static final int search_btn = 2131361949;
	public static final int search_img = 2131361849;
	public static final int search_plus = 2131362130;
	public static final int search_prompt = 2131361948;
	public static final int search_result = 2131361951;
	public static final int search_root_prompt = 2131361947;
	public static final int search_root_result = 2131361950;
	public static final int search_txt = 2131362129;
	public static final int second_pwd = 2131361860;
	public static final int second_pwd_img = 2131361955;
	public static final int second_pwd_layout = 2131361954;
	public static final int second_pwd_txt = 2131361956;
	public static final int secure_img = 2131362064;
	public static final int secure_layout = 2131361952;
	public static final int set_img = 2131361953;
	public static final int set_layout = 2131362065;
	public static final int set_root = 2131362057;
	public static final int sfje = 2131361910;
	public static final int sfje_txt = 2131361909;
	public static final int size = 2131362122;
	public static final int space_root = 2131362004;
	public static final int splash = 2131361971;
	public static final int ssy_rb = 2131362073;
	public static final int start_money = 2131362009;
	public static final int status = 2131361989;
	/**
	 * swipyrefreshlayout is a view id, 2131361864, separate from the
	 * R$styleable.SwipyRefreshLayout array, whose only element is R$attr.srl_direction.
	 */
	public static final int swipyrefreshlayout = 2131361864;
	public static final int sy = 2131362011;
	public static final int sy_division = 2131361992;
	public static final int sy_rb = 2131362072;
	public static final int tab_btn_group = 2131361858;
	/**
	 * tab_bz, tab_hk, tab_rz and tab_tz are declared alphabetically but take values in the order
	 * tab_hk 2131362159, tab_rz 2131362160, tab_bz 2131362161 and tab_tz 2131362162.
	 */
	public static final int tab_bz = 2131362161;
	public static final int tab_dj = 2131362151;
	public static final int tab_gl = 2131362107;
	public static final int tab_gl_indicator = 2131362108;
	public static final int tab_hk = 2131362159;
	public static final int tab_indicator = 2131362153;
	/**
	 * tab_jp, tab_xy, tab_dj and tab_wy are 2131362149 to 2131362152 in that order, so their
	 * values run differently from their declarations, where tab_dj comes first.
	 */
	public static final int tab_jp = 2131362149;
	public static final int tab_lb = 2131362104;
	public static final int tab_lb_indicator = 2131362105;
	public static final int tab_rz = 2131362160;
	public static final int tab_tz = 2131362162;
	public static final int tab_wy = 2131362152;
	/**
	 * Each of tab_xq, tab_lb and tab_gl is followed in value by its _indicator id: 2131362101 and
	 * 2131362102, 2131362104 and 2131362105, 2131362107 and 2131362108; xq_layout, lb_layout and
	 * gl_layout are separate ids.
	 */
	public static final int tab_xq = 2131362101;
	public static final int tab_xq_indicator = 2131362102;
	public static final int tab_xy = 2131362150;
	public static final int tag = 2131362005;
	public static final int time = 2131361979;
	public static final int timestamp = 2131362125;
	public static final int title = 2131362006;
	public static final int tjyx_list = 2131362094;
	public static final int toggle = 2131361900;
	public static final int top = 2131361803;
	public static final int top_layout = 2131362021;
	public static final int top_title = 2131361808;
	/**
	 * totalSize, 2131362112, and total_size, 2131362120, are two separate ids whose names differ
	 * only in style, so they are not interchangeable.
	 */
	public static final int totalSize = 2131362112;
	public static final int total_progress = 2131362026;
	public static final int total_size = 2131362120;
	public static final int tv_text = 2131362158;
	public static final int tx = 2131362042;
	public static final int txdz = 2131362016;
	public static final int txje_edit = 2131362014;
	public static final int txje_txt = 2131362013;
	public static final int type = 2131361980;
	public static final int tz_division = 2131361995;
	public static final int tzje = 2131361996;
	public static final int update = 2131362154;
	public static final int user = 2131361856;
	public static final int user_name = 2131362126;
	public static final int username = 2131361870;
	public static final int username_edit = 2131361871;
	public static final int ver_code = 2131361845;
	public static final int ver_img = 2131361973;
	public static final int vercode = 2131361896;
	public static final int vercode_edit = 2131361897;
	public static final int version_img = 2131361958;
	public static final int version_layout = 2131361957;
	public static final int version_txt = 2131361959;
	public static final int viewpager = 2131361846;
	public static final int vip = 2131362034;
	public static final int vip_img = 2131362033;
	public static final int wby_rb = 2131362078;
	public static final int wdlc_img = 2131362132;
	public static final int webview_content = 2131361863;
	public static final int wqy_rb = 2131362081;
	public static final int wsy_rb = 2131362074;
	public static final int xjye_txt = 2131362012;
	public static final int xq_layout = 2131362100;
	public static final int xyrb_list = 2131362097;
	public static final int ybwsy_rb = 2131362076;
	public static final int yby_rb = 2131362075;
	public static final int yhsy = 2131361993;
	public static final int yl_phone = 2131361926;
	public static final int yl_phone_txt = 2131361925;
	public static final int yqsy = 2131361991;
	public static final int yqy_rb = 2131362079;
	public static final int yt_all = 2131362163;
	public static final int yt_hkz = 2131362165;
	public static final int yt_product_img = 2131362049;
	public static final int yt_product_layout = 2131362048;
	public static final int yt_tzz = 2131362164;
	public static final int yt_yhq = 2131362166;
	public static final int zcze_txt = 2131362038;
	public static final int zj_record_img = 2131362047;
	public static final int zj_record_layout = 2131362046;
	/**
	 * zjyx_list is declared last with 2131362096, while yt_yhq holds the highest value in the
	 * class, 2131362166.
	 */
	public static final int zjyx_list = 2131362096;
}
