/*
 * Turns JSON text, JSONObject values and JSONArray values into the model objects under
 * bizmodel.model, with one static method per model type plus list variants. Each object converter
 * creates an empty model, copies only the keys that has() reports, and returns the model even when
 * a read fails, so callers get a partly filled object instead of an exception. Each list converter
 * walks its array, up to a cap of 30 in two of them, and hands the elements to the matching object
 * converter. Some converters nest: toInvestedDetailInfo and toWXProjectItemInfo call
 * toInvestedRecordList, and toGameClassifyInfo and toGameClassifyList call each other for nested
 * categories. jsonKind chooses how a field that may be either shape is parsed, and
 * gameInfoToDownloadInfo maps one model onto another without any JSON, so the class holds no state
 * and its methods can be called in any order.
 */
package com.quarevik.qggame.utils;

import com.quarevik.qggame.bizmodel.model.BannerInfo;
import com.quarevik.qggame.bizmodel.model.BindBankInfo;
import com.quarevik.qggame.bizmodel.model.BindInfo;
import com.quarevik.qggame.bizmodel.model.DownloadInfo;
import com.quarevik.qggame.bizmodel.model.GameClassifyInfo;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.bizmodel.model.HBAndPTRateInfo;
import com.quarevik.qggame.bizmodel.model.HBInfo;
import com.quarevik.qggame.bizmodel.model.HKInfo;
import com.quarevik.qggame.bizmodel.model.InvestedDetailInfo;
import com.quarevik.qggame.bizmodel.model.InvestedHKInfo;
import com.quarevik.qggame.bizmodel.model.InvestedProjectInfo;
import com.quarevik.qggame.bizmodel.model.InvestedRecord;
import com.quarevik.qggame.bizmodel.model.MoneyLogInfo;
import com.quarevik.qggame.bizmodel.model.TXInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.model.WXProjectInfo;
import com.quarevik.qggame.bizmodel.model.WXProjectItemInfo;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.bizmodel.model.XFEnterOrderInfo;
import com.quarevik.qggame.bizmodel.model.XFOrderInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.utils.StringUtils2;
import app.world.logger.Logger;

/**
 * Json转换工具类
 */
public class JsonConverter {
    /**
     * Json類型
     * 0:JsonObject
     * 1:JsonArray
     * 2:其他
     *
     * @param json
     * @return
     */
    public static int jsonKind(String json) {
        // An empty string counts as other (2). Only the first character is inspected, so "{" alone
        // counts as an object (0) and " [1]" with a leading space counts as other (2). Nothing
        // beyond that character is checked here.
        if (json.isEmpty()) return 2;
        // Only the first character decides the kind; the substring and char array steps together
        // give the same char as json.charAt(0). toInvestedDetailInfo compares the result against 0
        // and 1 to choose between object and array parsing. Because only one character is checked,
        // a string that starts with '{' but is not valid JSON still returns 0 and fails only
        // later, when the caller parses it.
        String sub = json.substring(0, 1);
        char c = sub.toCharArray()[0];
        if (c == '{') {
            return 0;
        } else if (c == '[') {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Unlike the other object converters, this one takes raw text and parses it itself. If the
     * string is not a JSON object, the JSONObject constructor throws JSONException, which the
     * catch below absorbs. In that case a WXUserInfo with no field set is returned.
     */
    public static WXUserInfo toWXUserInfo(String json) {
        WXUserInfo wxUserInfo = new WXUserInfo();
        try {
            // Keys are copied in the order written. A JSONException from any typed getter jumps
            // straight to the catch, so fields listed before the failing key are kept and those
            // after it stay unset. For example, if pageNum holds "abc", getInt throws and every
            // field from pageSize down to refresh_token is skipped.
            JSONObject user = new JSONObject(json);
            if (user.has("userId")) {
                // userId is read first and with getLong, so an id beyond the int range is kept
                // whole. A value that cannot be read as a number throws here and leaves the whole
                // object empty, because nothing has been copied yet.
                wxUserInfo.userId = user.getLong("userId");
            }
            if (user.has("userName")) {
                wxUserInfo.userName = user.getString("userName");
            }
            if (user.has("realName")) {
                wxUserInfo.realName = user.getString("realName");
            }
            if (user.has("sex")) {
                wxUserInfo.sex = user.getString("sex");
            }
            if (user.has("money")) {
                // money, remain, frozen, income, corpus and the other amounts in this method are
                // stored as read, with no trimming. toMoneyLogInfo, by contrast, cuts the last two
                // characters from its money value.
                wxUserInfo.money = user.getString("money");
            }
            if (user.has("idno")) {
                wxUserInfo.idno = user.getString("idno");
            }
            if (user.has("idtype")) {
                wxUserInfo.idtype = user.getString("idtype");
            }
            if (user.has("idcardPassed")) {
                wxUserInfo.idcardPassed = user.getString("idcardPassed");
            }
            if (user.has("photoPassed")) {
                wxUserInfo.photoPassed = user.getString("photoPassed");
            }
            if (user.has("mobile")) {
                wxUserInfo.mobile = user.getString("mobile");
            }
            if (user.has("email")) {
                wxUserInfo.email = user.getString("email");
            }
            if (user.has("bankNo")) {
                wxUserInfo.bankNo = user.getString("bankNo");
            }
            if (user.has("bank")) {
                wxUserInfo.bank = user.getString("bank");
            }
            if (user.has("bankIcon")) {
                wxUserInfo.bankIcon = user.getString("bankIcon");
            }
            if (user.has("bankZone")) {
                wxUserInfo.bankZone = user.getString("bankZone");
            }
            if (user.has("bankId")) {
                wxUserInfo.bankId = user.getString("bankId");
            }
            if (user.has("bankUserName")) {
                wxUserInfo.bankUserName = user.getString("bankUserName");
            }
            if (user.has("remain")) {
                wxUserInfo.remain = user.getString("remain");
            }
            if (user.has("frozen")) {
                wxUserInfo.frozen = user.getString("frozen");
            }
            if (user.has("earningAll")) {
                wxUserInfo.earningAll = user.getString("earningAll");
            }
            if (user.has("income")) {
                wxUserInfo.income = user.getString("income");
            }
            if (user.has("corpus")) {
                wxUserInfo.corpus = user.getString("corpus");
            }
            if (user.has("total")) {
                wxUserInfo.total = user.getString("total");
            }
            if (user.has("totalExt")) {
                wxUserInfo.totalExt = user.getString("totalExt");
            }
            if (user.has("bonus")) {
                wxUserInfo.bonus = user.getString("bonus");
            }
            if (user.has("groupId")) {
                wxUserInfo.groupId = user.getString("groupId");
            }
            if (user.has("registerTime")) {
                wxUserInfo.registerTime = user.getString("registerTime");
            }
            if (user.has("referUserId")) {
                wxUserInfo.referUserId = user.getString("referUserId");
            }
            if (user.has("inviteCode")) {
                wxUserInfo.inviteCode = user.getString("inviteCode");
            }
            if (user.has("siteName")) {
                wxUserInfo.siteName = user.getString("siteName");
            }
            if (user.has("inviteSiteName")) {
                wxUserInfo.inviteSiteName = user.getString("inviteSiteName");
            }
            if (user.has("isO2oUser")) {
                // isO2oUser, pageNum, pageSize, resCode, userType and discountSwitch are all read
                // with getInt. A fractional number such as 2.9 becomes 2, and a value that cannot
                // be read as a number throws, ending the copy at that key.
                wxUserInfo.isO2oUser = user.getInt("isO2oUser");
            }
            if (user.has("pageNum")) {
                wxUserInfo.pageNum = user.getInt("pageNum");
            }
            if (user.has("pageSize")) {
                wxUserInfo.pageSize = user.getInt("pageSize");
            }
            if (user.has("updateTime")) {
                wxUserInfo.updateTime = user.getString("updateTime");
            }
            if (user.has("isEffect")) {
                wxUserInfo.isEffect = user.getString("isEffect");
            }
            if (user.has("idTypeList")) {
                wxUserInfo.idTypeList = user.getString("idTypeList");
            }
            if (user.has("resCode")) {
                wxUserInfo.resCode = user.getInt("resCode");
            }
            if (user.has("userType")) {
                wxUserInfo.userType = user.getInt("userType");
            }
            if (user.has("paymentUserId")) {
                wxUserInfo.paymentUserId = user.getLong("paymentUserId");
            }
            if (user.has("bankCode")) {
                wxUserInfo.bankCode = user.getString("bankCode");
            }
            if (user.has("discountSwitch")) {
                wxUserInfo.discountSwitch = user.getInt("discountSwitch");
            }
            if (user.has("access_token")) {
                // access_token, expires_in and refresh_token use snake_case keys that must match
                // exactly, since has() is case-sensitive. expires_in is read with getLong and
                // stored as read; it is not multiplied by 1000 the way the time fields in other
                // converters are.
                wxUserInfo.access_token = user.getString("access_token");
            }
            if (user.has("expires_in")) {
                wxUserInfo.expires_in = user.getLong("expires_in");
            }
            if (user.has("refresh_token")) {
                wxUserInfo.refresh_token = user.getString("refresh_token");
            }
        } catch (JSONException e) {
            Logger.e(JsonConverter.class, "convertJsonToWXUserInfo(String json) error : " + e.getMessage().toString());
        }
        // Reached both after a full copy and after a caught JSONException, so the caller always
        // receives an object and must treat any missing field as absent from the source.
        return wxUserInfo;
    }

    /**
     * 将JsonObject代表的用户数据转换为用户数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static UserInfo toUserInfo(JSONObject intoObject) {
        // No null guard comes before the try here. The fields are copied one key at a time, and a
        // failing typed read ends the copy at that key. For example, getInt on a userPoint of
        // "abc" leaves userName, password, token, newestServerNo and bbsData set and everything
        // after them unset.
        UserInfo userInfo = new UserInfo();
        try {
            if (intoObject.has("userName"))
                userInfo.userName = intoObject.getString("userName");
            if (intoObject.has("password"))
                userInfo.password = intoObject.getString("password");

            if (intoObject.has("token"))
                userInfo.token = intoObject.getString("token");

            if (intoObject.has("newestServerNo"))
                userInfo.newestServerNo = intoObject.getString("newestServerNo");
            if (intoObject.has("bbsData"))
                userInfo.bbsData = intoObject.getString("bbsData");

            // The point, coin, growth, level, server and count fields are ints, so 12.7 becomes
            // 12. redBags, read further down with getDouble, is the only fractional field in this
            // method, so a value such as 12.5 keeps its fraction there.
            if (intoObject.has("userPoint"))
                userInfo.userPoint = intoObject.getInt("userPoint");
            if (intoObject.has("userPlatCoin"))
                userInfo.userPlatCoin = intoObject.getInt("userPlatCoin");
            if (intoObject.has("userPlatCoinWX"))
                userInfo.userPlatCoinWX = intoObject.getInt("userPlatCoinWX");
            if (intoObject.has("userGrowupValue"))
                userInfo.userGrowupValue = intoObject.getInt("userGrowupValue");
            if (intoObject.has("userVipLevel"))
                userInfo.userVipLevel = intoObject.getInt("userVipLevel");
            if (intoObject.has("lastLoginGameId"))
                userInfo.lastLoginGameId = intoObject.getInt("lastLoginGameId");
            // lastLoginServerNo is read as an int here, while newestServerNo above is kept as
            // text. A server number that is not numeric can therefore fill only the text field; in
            // the int field it throws.
            if (intoObject.has("lastLoginServerNo"))
                userInfo.lastLoginServerNo = intoObject.getInt("lastLoginServerNo");
            if (intoObject.has("lastLoginIp"))
                userInfo.lastLoginIp = intoObject.getString("lastLoginIp");
            if (intoObject.has("lastLoginTime"))
                userInfo.lastLoginTime = intoObject.getString("lastLoginTime");
            if (intoObject.has("loginSum"))
                userInfo.loginSum = intoObject.getInt("loginSum");
            if (intoObject.has("nextLevelUpValue"))
                userInfo.nextLevelUpValue = intoObject.getInt("nextLevelUpValue");
            if (intoObject.has("redBags"))
                userInfo.redBags = intoObject.getDouble("redBags");

        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToUserInfo error exception :" + e.getMessage().toString());
        }
        return userInfo;
    }

    /**
     * 将JsonObject代表的提现数据转换为提现数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static TXInfo toTXInfo(JSONObject intoObject) {
        TXInfo info = new TXInfo();
        // A null source yields an empty TXInfo instead of throwing. The same guard opens every
        // JSONObject converter from here to the end of the class.
        if (intoObject == null) return info;
        try {
            if (intoObject.has("msg"))
                info.msg = intoObject.getString("msg");
            if (intoObject.has("success"))
                info.success = intoObject.getInt("success");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToTXInfo error exception :" + e.getMessage().toString());
        }
        return info;
    }

    /**
     * 将JsonObject代表的会卡数据转换为会卡数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static HKInfo toHKInfo(JSONObject intoObject) {
        HKInfo hkInfo = new HKInfo();
        // Seven keys are copied. time is the only value scaled, and position the only int; the
        // rest are kept as text.
        if (intoObject == null) return hkInfo;
        try {
            if (intoObject.has("name"))
                hkInfo.name = intoObject.getString("name");
            if (intoObject.has("money"))
                hkInfo.money = intoObject.getString("money");
            if (intoObject.has("type"))
                hkInfo.type = intoObject.getString("type");
            if (intoObject.has("time"))
                hkInfo.time = intoObject.getLong("time") * 1000;

            if (intoObject.has("productID"))
                hkInfo.productID = intoObject.getString("productID");
            if (intoObject.has("position"))
                hkInfo.position = intoObject.getInt("position");
            if (intoObject.has("status"))
                hkInfo.status = intoObject.getString("status");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToHKInfo error exception :" + e.getMessage().toString());
        }
        return hkInfo;
    }

    /**
     * 将JsonArray代表的会卡数据转换为会卡数据
     *
     * @param intoArray {@link JSONArray} 转换来源数据
     * @return
     */
    public static List<HKInfo> toHKInfoList(JSONArray intoArray) {
        // A null or empty array gives an empty list. Elements are converted in index order, and
        // getJSONObject throws when an element is not an object, such as a number or a nested
        // array. That throw ends the loop, so the list holds only the elements before the bad one.
        // A failure inside toHKInfo is caught there and does not stop the loop.
        List<HKInfo> hkList = new ArrayList<>();
        if (intoArray != null) {
            try {
                for (int i = 0; i < intoArray.length(); i++) {
                    hkList.add(toHKInfo(intoArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.e(Utils.class, "convertJsonArrayToHKInfoList(JSONArray jsonArray)  error : " + e.getMessage().toString());
            }
        }
        return hkList;
    }

    /**
     * 将JsonObject代表的资金记录数据转换为资金记录数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static MoneyLogInfo toMoneyLogInfo(JSONObject intoObject) {
        MoneyLogInfo moneyLogInfo = new MoneyLogInfo();
        // money is the only field run through trimLastTwoChars. log_info and note are copied as
        // text, and log_time is scaled by 1000.
        if (intoObject == null) return moneyLogInfo;
        try {
            if (intoObject.has("money"))
                moneyLogInfo.money = trimLastTwoChars(intoObject.getString("money"));
            if (intoObject.has("log_info"))
                moneyLogInfo.log_info = intoObject.getString("log_info");
            if (intoObject.has("note"))
                moneyLogInfo.note = intoObject.getString("note");
            if (intoObject.has("log_time"))
                moneyLogInfo.log_time = intoObject.getLong("log_time") * 1000;
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToMoneyLogInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return moneyLogInfo;
    }

    /**
     * 去掉字符串的最后两位
     *
     * @param sMoney 金额字符串
     * @return
     */
    private static String trimLastTwoChars(String sMoney) {
        // "100.00" becomes "100." and "12" becomes the empty string. A one-character or empty
        // string also becomes the empty string.
        int lenght = sMoney.length();
        // Math.max keeps the end index from going below zero. That is why strings shorter than two
        // characters come back empty instead of making substring throw
        // StringIndexOutOfBoundsException.
        return sMoney.substring(0, Math.max(0, lenght - 2));
    }

    /**
     * 将JsonArray代表的资金记录数据转换为资金记录数据
     *
     * @param intoArray {@link JSONArray} 转换来源数据
     * @return
     */
    public static List<MoneyLogInfo> toMoneyLogInfoList(JSONArray intoArray) {
        // Follows the same pattern as toHKInfoList. A non-object element ends the loop with the
        // earlier records kept, and a null or empty array yields an empty list.
        List<MoneyLogInfo> mlList = new ArrayList<>();
        if (intoArray != null) {
            try {
                for (int i = 0; i < intoArray.length(); i++) {
                    // A money value shorter than two characters is stored as the empty string.
                    mlList.add(toMoneyLogInfo(intoArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.e(Utils.class, "convertJsonToMoneyLogInfoList(JSONArray jsonArray)  error : " + e.getMessage().toString());
            }
        }
        return mlList;
    }

    /**
     * 将JsonObject代表的投资项目数据转换为投资项目数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static InvestedProjectInfo toInvestedProjectInfo(JSONObject intoObject) {
        InvestedProjectInfo investedProjectInfo = new InvestedProjectInfo();
        // All eighteen keys are read with getString and stored as text with no scaling. In
        // particular, repay_time and repay_start_time are kept as read, whereas
        // toInvestedDetailInfo scales its repay_start_time by 1000 into a long.
        if (intoObject == null) return investedProjectInfo;
        try {
            // Keys are copied in this order, so a JSONException on deal_rate leaves
            // deal_compound_day_interest, loantype_name and deal_status filled and the remaining
            // fifteen unset.
            if (intoObject.has("deal_compound_day_interest"))
                investedProjectInfo.deal_compound_day_interest = intoObject.getString("deal_compound_day_interest");
            if (intoObject.has("loantype_name"))
                investedProjectInfo.loantype_name = intoObject.getString("loantype_name");
            if (intoObject.has("deal_status"))
                investedProjectInfo.deal_status = intoObject.getString("deal_status");
            if (intoObject.has("deal_rate"))
                investedProjectInfo.deal_rate = intoObject.getString("deal_rate");
            if (intoObject.has("real_income"))
                investedProjectInfo.real_income = intoObject.getString("real_income");
            if (intoObject.has("user_deal_name"))
                investedProjectInfo.user_deal_name = intoObject.getString("user_deal_name");
            if (intoObject.has("deal_type"))
                investedProjectInfo.deal_type = intoObject.getString("deal_type");
            if (intoObject.has("repay_time"))
                investedProjectInfo.repay_time = intoObject.getString("repay_time");
            if (intoObject.has("max_rate"))
                investedProjectInfo.max_rate = intoObject.getString("max_rate");
            if (intoObject.has("deal_id"))
                investedProjectInfo.deal_id = intoObject.getString("deal_id");
            if (intoObject.has("repay_start_time"))
                investedProjectInfo.repay_start_time = intoObject.getString("repay_start_time");
            if (intoObject.has("is_bxt"))
                investedProjectInfo.is_bxt = intoObject.getString("is_bxt");
            if (intoObject.has("compound_time"))
                investedProjectInfo.compound_time = intoObject.getString("compound_time");
            if (intoObject.has("id"))
                investedProjectInfo.id = intoObject.getString("id");
            if (intoObject.has("income"))
                investedProjectInfo.income = intoObject.getString("income");

            if (intoObject.has("deal_compound_status"))
                investedProjectInfo.deal_compound_status = intoObject.getString("deal_compound_status");
            if (intoObject.has("deal_name"))
                investedProjectInfo.deal_name = intoObject.getString("deal_name");
            if (intoObject.has("deal_load_money"))
                investedProjectInfo.deal_load_money = intoObject.getString("deal_load_money");

        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToInvestedProjectInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return investedProjectInfo;
    }

    /**
     * 将JsonArray代表的投资项目数据转换为投资项目数据
     *
     * @param intoArray {@link JSONArray} 转换来源数据
     * @return
     */
    public static List<InvestedProjectInfo> toInvestedProjectList(JSONArray intoArray) {
        // Unlike toInvestedHKList and toInvestedRecordList, this list has no cap: an array of 100
        // projects yields up to 100 entries, and fewer only if a non-object element stops the
        // loop.
        List<InvestedProjectInfo> list = new ArrayList<>();
        if (intoArray != null) {
            try {
                for (int i = 0; i < intoArray.length(); i++) {
                    list.add(toInvestedProjectInfo(intoArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.e(Utils.class, "convertJsonToInvestedProjectList(JSONArray jsonArray)  error : " + e.getMessage().toString());
            }
        }
        return list;
    }

    /**
     * 将JsonObject代表的投资详情数据转换为投资详情数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static InvestedDetailInfo toInvestedDetailInfo(JSONObject intoObject) {
        InvestedDetailInfo investedDetailInfo = new InvestedDetailInfo();
        // Builds one detail object from up to five top-level keys. load and deal_load are nested
        // objects flattened into the same model, project_intro is copied as text, load_list
        // becomes recordList and loan_repay_list becomes hkList. A JSONException anywhere in these
        // steps ends the whole conversion, so a malformed deal_load keeps the load fields but
        // leaves money, income, project_intro, recordList and hkList unset.
        if (intoObject == null) return investedDetailInfo;
        try {
            if (intoObject.has("load")) {
                // load is fetched with getString and parsed into a new JSONObject. Its keys are
                // then copied onto the top level of InvestedDetailInfo, not into a separate model.
                // Text that does not parse as an object throws and skips every later key in this
                // method.
                JSONObject load = new JSONObject(intoObject.getString("load"));
                if (load.has("id"))
                    investedDetailInfo.id = load.getString("id");
                if (load.has("deal_status_text"))
                    investedDetailInfo.deal_status_text = load.getString("deal_status_text");
                if (load.has("name"))
                    investedDetailInfo.name = load.getString("name");
                if (load.has("repay_time"))
                    investedDetailInfo.repay_time = load.getString("repay_time");

                if (load.has("loantype"))
                    investedDetailInfo.loantype = load.getString("loantype");
                if (load.has("rate"))
                    investedDetailInfo.rate = load.getString("rate");
                if (load.has("repay_start_time"))
                    investedDetailInfo.repay_start_time = load.getLong("repay_start_time") * 1000;
                if (load.has("loantype_name"))
                    investedDetailInfo.loantype_name = load.getString("loantype_name");

                if (load.has("deal_cate_match_row"))
                    investedDetailInfo.deal_cate_match_row = load.getString("deal_cate_match_row");
                // agency_info is a second level of nesting inside load, and only its brief key is
                // used. If agency_info is missing, brief stays unset without failing. If it is
                // present but does not parse as an object, the exception skips deal_load and
                // everything after it.
                if (load.has("agency_info")) {
                    // agency_info
                    JSONObject agency_info = new JSONObject(load.getString("agency_info"));
                    if (agency_info.has("brief"))
                        investedDetailInfo.brief = agency_info.getString("brief");
                }
            }

            if (intoObject.has("deal_load")) {
                // deal_load is parsed the same way as load. Its four keys go into the same
                // InvestedDetailInfo, so none of its names may clash with the load fields copied
                // above.
                JSONObject deal_load = new JSONObject(intoObject.getString("deal_load"));
                if (deal_load.has("money"))
                    investedDetailInfo.money = deal_load.getString("money");
                if (deal_load.has("income"))
                    investedDetailInfo.income = deal_load.getString("income");
                if (deal_load.has("real_income"))
                    investedDetailInfo.real_income = deal_load.getString("real_income");
                if (deal_load.has("user_deal_name"))
                    investedDetailInfo.user_deal_name = deal_load.getString("user_deal_name");
            }
            if (intoObject.has("project_intro"))
                investedDetailInfo.project_intro = intoObject.getString("project_intro");

            if (intoObject.has("load_list"))
                investedDetailInfo.recordList = toInvestedRecordList(new JSONArray(intoObject.getString("load_list")));

            // loan_repay_list 可能是以id为键的JSONObject，也可能是JSONArray
            if (intoObject.has("loan_repay_list")) {
                // The value is read as text once so jsonKind can inspect its first character. An
                // empty string, or one that starts with whitespace, is kind 2 and matches neither
                // branch, so hkList is left unset.
                String jsonStrValue = intoObject.getString("loan_repay_list");
                // Kind 0 goes through the keyed-object branch and kind 1 through toInvestedHKList.
                // The array path keeps at most 30 entries, while the object path adds every
                // matching value, so 40 repayments give 30 entries as an array but 40 as an
                // object.
                if (jsonKind(jsonStrValue) == 0) {
                    // 对JSONObject作兼容性的处理！
                    JSONObject jsonObjectLoni = new JSONObject(intoObject.getString("loan_repay_list"));
                    Iterator<String> keys = jsonObjectLoni.keys();
                    if (keys != null) {
                        // A new list replaces hkList before the loop, so an object with no keys
                        // gives an empty list, not an unset field.
                        investedDetailInfo.hkList = new ArrayList<>();
                        while (keys.hasNext()) {
                            Object hkJO = jsonObjectLoni.get(keys.next());
                            if (hkJO instanceof JSONObject) {
                                // Each matching value goes through toInvestedHKInfo, which catches
                                // its own failures, so one bad entry leaves a partly filled
                                // InvestedHKInfo in the list rather than ending the loop.
                                investedDetailInfo.hkList.add(toInvestedHKInfo((JSONObject) hkJO));
                            }
                        }
                    }
                } else if (jsonKind(jsonStrValue) == 1) {
                    // 对JSONArray作兼容性的处理！
                    investedDetailInfo.hkList = toInvestedHKList(new JSONArray(intoObject.getString("loan_repay_list")));
                }
            }
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToInvestedDetail(JSONObject) error exception :" + e.getMessage().toString());
        }
        return investedDetailInfo;
    }

    /**
     * 将JsonObject代表的投资回款记录数据转换为投资回款记录数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static InvestedHKInfo toInvestedHKInfo(JSONObject intoObject) {
        InvestedHKInfo investedHKInfo = new InvestedHKInfo();
        // Of the eighteen keys copied here, time_display is scaled by 1000 and is_delay is read as
        // a boolean. The other sixteen, the time, update_time, create_time and real_time strings
        // included, are kept as text.
        if (intoObject == null) return investedHKInfo;
        try {
            if (intoObject.has("time_display"))
                investedHKInfo.time_display = intoObject.getLong("time_display") * 1000;
            if (intoObject.has("status"))
                investedHKInfo.status = intoObject.getString("status");
            if (intoObject.has("money_status"))
                investedHKInfo.money_status = intoObject.getString("money_status");
            if (intoObject.has("money_type"))
                investedHKInfo.money_type = intoObject.getString("money_type");
            if (intoObject.has("deal_repay_id"))
                investedHKInfo.deal_repay_id = intoObject.getString("deal_repay_id");
            if (intoObject.has("loan_user_id"))
                investedHKInfo.loan_user_id = intoObject.getString("loan_user_id");
            if (intoObject.has("type"))
                investedHKInfo.type = intoObject.getString("type");
            if (intoObject.has("deal_loan_id"))
                investedHKInfo.deal_loan_id = intoObject.getString("deal_loan_id");
            if (intoObject.has("deal_id"))
                investedHKInfo.deal_id = intoObject.getString("deal_id");
            if (intoObject.has("id"))
                investedHKInfo.id = intoObject.getString("id");
            if (intoObject.has("is_delay"))
                investedHKInfo.is_delay = intoObject.getBoolean("is_delay");
            if (intoObject.has("time"))
                investedHKInfo.time = intoObject.getString("time");
            if (intoObject.has("update_time"))
                investedHKInfo.update_time = intoObject.getString("update_time");
            if (intoObject.has("borrow_user_id"))
                investedHKInfo.borrow_user_id = intoObject.getString("borrow_user_id");
            if (intoObject.has("create_time"))
                investedHKInfo.create_time = intoObject.getString("create_time");
            if (intoObject.has("money"))
                investedHKInfo.money = intoObject.getString("money");
            if (intoObject.has("is_site_repay"))
                investedHKInfo.is_site_repay = intoObject.getString("is_site_repay");
            if (intoObject.has("real_time"))
                investedHKInfo.real_time = intoObject.getString("real_time");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToInvestedHKInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return investedHKInfo;
    }

    /**
     * 将JsonArray代表的投资回款记录数据转换为投资回款记录数据
     *
     * @param intoArray {@link JSONArray} 转换来源数据
     * @return
     */
    public static List<InvestedHKInfo> toInvestedHKList(JSONArray intoArray) {
        List<InvestedHKInfo> list = new ArrayList<>();
        if (intoArray != null) {
            // length is the smaller of the array length and 30. An array of 45 entries converts
            // only indexes 0 to 29, one of 12 converts all 12, and an empty array converts none.
            // Entries past the thirtieth are dropped with no error.
            int length = 30;
            if (intoArray.length() <= 30) {
                length = intoArray.length();
            }
            try {
                // Within the cap, a non-object element still ends the loop early, so 30 is an
                // upper bound on the result, not a guarantee.
                for (int i = 0; i < length; i++) {
                    list.add(toInvestedHKInfo(intoArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.e(Utils.class, "convertJsonToInvestedHKList(JSONArray) error exception :" + e.getMessage().toString());
            }
        }
        return list;
    }

    /**
     * 将JsonObject代表的投资记录数据转换为投资记录数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static InvestedRecord toInvestedRecord(JSONObject intoObject) {
        InvestedRecord investedRecord = new InvestedRecord();
        // Of the seventeen keys, only create_time is scaled by 1000. update_time and the rest are
        // kept as text, so the two time fields of one record arrive in different forms.
        if (intoObject == null) return investedRecord;
        try {
            if (intoObject.has("short_alias"))
                investedRecord.short_alias = intoObject.getString("short_alias");
            if (intoObject.has("source_type"))
                investedRecord.source_type = intoObject.getString("source_type");
            if (intoObject.has("site_id"))
                investedRecord.site_id = intoObject.getString("site_id");
            if (intoObject.has("user_deal_name"))
                investedRecord.user_deal_name = intoObject.getString("user_deal_name");
            if (intoObject.has("deal_type"))
                investedRecord.deal_type = intoObject.getString("deal_type");
            if (intoObject.has("deal_id"))
                investedRecord.deal_id = intoObject.getString("deal_id");
            if (intoObject.has("ip"))
                investedRecord.ip = intoObject.getString("ip");
            if (intoObject.has("id"))
                investedRecord.id = intoObject.getString("id");
            if (intoObject.has("user_name"))
                investedRecord.user_name = intoObject.getString("user_name");
            if (intoObject.has("deal_parent_id"))
                investedRecord.deal_parent_id = intoObject.getString("deal_parent_id");
            if (intoObject.has("from_deal_id"))
                investedRecord.from_deal_id = intoObject.getString("from_deal_id");

            if (intoObject.has("is_repay"))
                investedRecord.is_repay = intoObject.getString("is_repay");

            if (intoObject.has("update_time"))
                investedRecord.update_time = intoObject.getString("update_time");

            if (intoObject.has("create_time"))
                investedRecord.create_time = intoObject.getLong("create_time") * 1000;
            if (intoObject.has("money"))
                investedRecord.money = intoObject.getString("money");
            if (intoObject.has("user_id"))
                investedRecord.user_id = intoObject.getString("user_id");

        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToInvestedRecord(JSONObject) error exception :" + e.getMessage().toString());
        }
        return investedRecord;
    }

    /**
     * 将JsonArray代表的投资记录数据转换为投资记录数据
     *
     * @param intoArray {@link JSONArray} 转换来源数据
     * @return
     */
    public static List<InvestedRecord> toInvestedRecordList(JSONArray intoArray) {
        List<InvestedRecord> list = new ArrayList<>();
        if (intoArray != null) {
            // This list uses the same 30-element cap as toInvestedHKList: 45 records convert
            // indexes 0 to 29, and 12 convert all 12. toInvestedDetailInfo and toWXProjectItemInfo
            // both build their record lists through here, so both inherit the cap.
            int length = 30;
            if (intoArray.length() <= 30) {
                length = intoArray.length();
            }
            try {
                for (int i = 0; i < length; i++) {
                    list.add(toInvestedRecord(intoArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.e(Utils.class, "convertJsonToInvestedRecordList(JSONArray) error exception :" + e.getMessage().toString());
            }
        }
        return list;
    }

    /**
     * 将JsonObject代表的讯付支付回调参数结果数据转换为讯付支付回调参数结果数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static XFOrderInfo toXFOrderInfo(JSONObject intoObject) {
        XFOrderInfo xfOrderResultInfo = new XFOrderInfo();
        // All nine keys are read as text. resCode is a String here, whereas toWXUserInfo reads a
        // key of the same name with getInt.
        if (intoObject == null) return xfOrderResultInfo;
        try {
            if (intoObject.has("amount"))
                xfOrderResultInfo.amount = intoObject.getString("amount");
            if (intoObject.has("transCur"))
                xfOrderResultInfo.transCur = intoObject.getString("transCur");
            if (intoObject.has("memo"))
                xfOrderResultInfo.memo = intoObject.getString("memo");
            if (intoObject.has("status"))
                xfOrderResultInfo.status = intoObject.getString("status");
            if (intoObject.has("tradeNo"))
                xfOrderResultInfo.tradeNo = intoObject.getString("tradeNo");
            if (intoObject.has("resCode"))
                xfOrderResultInfo.resCode = intoObject.getString("resCode");
            if (intoObject.has("resMessage"))
                xfOrderResultInfo.resMessage = intoObject.getString("resMessage");
            if (intoObject.has("merchantId"))
                xfOrderResultInfo.merchantId = intoObject.getString("merchantId");
            if (intoObject.has("merchantNo"))
                xfOrderResultInfo.merchantNo = intoObject.getString("merchantNo");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToXFOrderResultInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return xfOrderResultInfo;
    }

    /**
     * 将JsonObject代表的讯付交易信息查询数据转换为讯付交易信息查询数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static XFEnterOrderInfo toXFEnterOrderInfo(JSONObject intoObject) {
        XFEnterOrderInfo xfEnterOrderInfo = new XFEnterOrderInfo();
        // Shares eight keys with toXFOrderInfo, adds tradeTime and has no memo. tradeTime is kept
        // as text and is not scaled.
        if (intoObject == null) return xfEnterOrderInfo;
        try {
            if (intoObject.has("tradeNo"))
                xfEnterOrderInfo.tradeNo = intoObject.getString("tradeNo");
            if (intoObject.has("merchantId"))
                xfEnterOrderInfo.merchantId = intoObject.getString("merchantId");
            if (intoObject.has("merchantNo"))
                xfEnterOrderInfo.merchantNo = intoObject.getString("merchantNo");
            if (intoObject.has("amount"))
                xfEnterOrderInfo.amount = intoObject.getString("amount");
            if (intoObject.has("transCur"))
                xfEnterOrderInfo.transCur = intoObject.getString("transCur");
            if (intoObject.has("tradeTime"))
                xfEnterOrderInfo.tradeTime = intoObject.getString("tradeTime");
            if (intoObject.has("status"))
                xfEnterOrderInfo.status = intoObject.getString("status");
            if (intoObject.has("resCode"))
                xfEnterOrderInfo.resCode = intoObject.getString("resCode");
            if (intoObject.has("resMessage"))
                xfEnterOrderInfo.resMessage = intoObject.getString("resMessage");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToXFEnterOrderInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return xfEnterOrderInfo;
    }

    /**
     * 将JsonObject代表的微商城投资项目数据转换为微商城投资项目数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static WXProjectInfo toWXProjectInfo(JSONObject intoObject) {
        WXProjectInfo wxProjectInfo = new WXProjectInfo();
        // Every key except daren and compound_from is read as text. The key avaliable is matched
        // exactly as written, so a source that spells it differently leaves that field unset.
        if (intoObject == null) return wxProjectInfo;
        try {
            if (intoObject.has("total"))
                wxProjectInfo.total = intoObject.getString("total");
            if (intoObject.has("loan_type"))
                wxProjectInfo.loan_type = intoObject.getString("loan_type");
            if (intoObject.has("avaliable"))
                wxProjectInfo.avaliable = intoObject.getString("avaliable");
            if (intoObject.has("deal_tag_name"))
                wxProjectInfo.deal_tag_name = intoObject.getString("deal_tag_name");

            if (intoObject.has("stats"))
                wxProjectInfo.stats = intoObject.getString("stats");
            // daren and compound_from are read with getInt, which truncates fractions. A
            // non-numeric daren throws and skips every key from deal_crowd onward.
            if (intoObject.has("daren"))
                wxProjectInfo.daren = intoObject.getInt("daren");
            if (intoObject.has("deal_crowd"))
                wxProjectInfo.deal_crowd = intoObject.getString("deal_crowd");
            if (intoObject.has("repayment"))
                wxProjectInfo.repayment = intoObject.getString("repayment");
            if (intoObject.has("compound_from"))
                wxProjectInfo.compound_from = intoObject.getInt("compound_from");

            if (intoObject.has("income_ext_rate"))
                wxProjectInfo.income_ext_rate = intoObject.getString("income_ext_rate");
            if (intoObject.has("repay_time"))
                wxProjectInfo.repay_time = intoObject.getString("repay_time");
            if (intoObject.has("deal_type"))
                wxProjectInfo.deal_type = intoObject.getString("deal_type");
            if (intoObject.has("type"))
                wxProjectInfo.type = intoObject.getString("type");
            if (intoObject.has("productID"))
                wxProjectInfo.productID = intoObject.getString("productID");

            if (intoObject.has("title"))
                wxProjectInfo.title = intoObject.getString("title");
            if (intoObject.has("rate"))
                wxProjectInfo.rate = intoObject.getString("rate");
            if (intoObject.has("start_loan_time"))
                wxProjectInfo.start_loan_time = intoObject.getString("start_loan_time");
            if (intoObject.has("timelimit"))
                wxProjectInfo.timelimit = intoObject.getString("timelimit");
            if (intoObject.has("money_loan"))
                wxProjectInfo.money_loan = intoObject.getString("money_loan");
            if (intoObject.has("income_base_rate"))
                wxProjectInfo.income_base_rate = intoObject.getString("income_base_rate");
            if (intoObject.has("productECID"))
                wxProjectInfo.productECID = intoObject.getString("productECID");
            if (intoObject.has("typeId"))
                wxProjectInfo.typeId = intoObject.getString("typeId");
            if (intoObject.has("mini"))
                wxProjectInfo.mini = intoObject.getString("mini");
            if (intoObject.has("crowd_str"))
                wxProjectInfo.crowd_str = intoObject.getString("crowd_str");

        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToWXProjectInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return wxProjectInfo;
    }

    /**
     * 将JsonArray代表的微商城投资项目数据转换为微商城投资项目数据
     *
     * @param intoArray {@link JSONArray} 转换来源数据
     * @return
     */
    public static List<WXProjectInfo> toWXProjectList(JSONArray intoArray) {
        // There is no cap here. Each element becomes one WXProjectInfo until a non-object element
        // ends the loop.
        List<WXProjectInfo> list = new ArrayList<>();
        if (intoArray != null) {
            try {
                for (int i = 0; i < intoArray.length(); i++) {
                    list.add(toWXProjectInfo(intoArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.e(Utils.class, "convertJsonToWXProjectList(JSONArray) error exception :" + e.getMessage().toString());
            }
        }
        return list;
    }

    /**
     * 将JsonObject代表的微商城投资项目数据转换为微商城投资项目数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static WXProjectItemInfo toWXProjectItemInfo(JSONObject intoObject) {
        WXProjectItemInfo wxProjectItemInfo = new WXProjectItemInfo();
        // Flattens three top-level keys into one WXProjectItemInfo. dealInfo and projectIntro are
        // nested objects whose keys land directly on the model, and loadList becomes recordList. A
        // failure in any step ends the conversion, so a malformed projectIntro keeps the dealInfo
        // fields and leaves intro and recordList unset.
        if (intoObject == null) return wxProjectItemInfo;
        try {
            if (intoObject.has("dealInfo")) {// 项目详情数据
                // dealInfo is fetched as text and parsed into a new JSONObject. If the text does
                // not parse as an object, the exception skips projectIntro and loadList as well.
                JSONObject dealInfo = new JSONObject(intoObject.getString("dealInfo"));
                if (dealInfo.has("type_match_row"))
                    wxProjectItemInfo.type_match_row = dealInfo.getString("type_match_row");
                if (dealInfo.has("name"))
                    wxProjectItemInfo.name = dealInfo.getString("name");
                if (dealInfo.has("rate"))
                    wxProjectItemInfo.rate = dealInfo.getString("rate");
                if (dealInfo.has("repay_time"))
                    wxProjectItemInfo.repay_time = dealInfo.getString("repay_time");
                if (dealInfo.has("loantype"))
                    wxProjectItemInfo.loantype = dealInfo.getString("loantype");
                if (dealInfo.has("loantype_name"))
                    wxProjectItemInfo.loantype_name = dealInfo.getString("loantype_name");
                if (dealInfo.has("loan_rate"))
                    wxProjectItemInfo.loan_rate = dealInfo.getString("loan_rate");
                if (dealInfo.has("need_money_detail"))
                    wxProjectItemInfo.need_money_detail = dealInfo.getString("need_money_detail");
                if (dealInfo.has("min_loan_money_format"))
                    wxProjectItemInfo.min_loan_money_format = dealInfo.getString("min_loan_money_format");
                if (dealInfo.has("borrow_amount_format_detail"))
                    wxProjectItemInfo.borrow_amount_format_detail = dealInfo.getString("borrow_amount_format_detail");
                if (dealInfo.has("period_rate"))
                    wxProjectItemInfo.period_rate = dealInfo.getString("period_rate");
                // As in toInvestedDetailInfo, agency_info sits one level deeper and only its brief
                // key is used. A missing agency_info leaves brief unset without failing.
                if (dealInfo.has("agency_info")) {
                    // agency_info
                    JSONObject agency_info = new JSONObject(dealInfo.getString("agency_info"));
                    if (agency_info.has("brief"))
                        wxProjectItemInfo.brief = agency_info.getString("brief");
                }
            }

            if (intoObject.has("projectIntro")) {// 项目简介
                // Only intro_html and intro are read from projectIntro; any other keys in it are
                // ignored.
                JSONObject projectIntro = new JSONObject(intoObject.getString("projectIntro"));
                if (projectIntro.has("intro_html"))
                    wxProjectItemInfo.intro_html = projectIntro.getString("intro_html");
                if (projectIntro.has("intro"))
                    wxProjectItemInfo.intro = projectIntro.getString("intro");
            }

            // loadList uses camelCase here, while toInvestedDetailInfo reads load_list. Both pass
            // the parsed array to toInvestedRecordList, so at most 30 records are kept.
            if (intoObject.has("loadList"))// 投资记录
                wxProjectItemInfo.recordList = toInvestedRecordList(new JSONArray(intoObject.getString("loadList")));

        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToWXProjectItemInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return wxProjectItemInfo;
    }

    /**
     * 将JsonObject代表的下载数据转换为下载数据
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static DownloadInfo toDownloadInfo(JSONObject intoObject) {
        DownloadInfo downloadInfo = new DownloadInfo();
        // gameId is the only int; the other six keys are text. These are the same seven fields
        // that gameInfoToDownloadInfo fills from a GameInfo, so both paths produce the same shape.
        if (intoObject == null) return downloadInfo;
        try {
            if (intoObject.has("gameId"))
                downloadInfo.gameId = intoObject.getInt("gameId");
            if (intoObject.has("gameName"))
                downloadInfo.gameName = intoObject.getString("gameName");
            if (intoObject.has("gameVersion"))
                downloadInfo.gameVersion = intoObject.getString("gameVersion");
            if (intoObject.has("downloadUrl"))
                downloadInfo.downloadUrl = intoObject.getString("downloadUrl");
            if (intoObject.has("imageUrl"))
                downloadInfo.imageUrl = intoObject.getString("imageUrl");
            if (intoObject.has("packageName"))
                downloadInfo.packageName = intoObject.getString("packageName");
            if (intoObject.has("md5"))
                downloadInfo.md5 = intoObject.getString("md5");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToDownloadInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return downloadInfo;
    }

    /**
     * 将JsonObject代表的绑定信息对象转换为绑定信息对象
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static BindInfo toBindInfo(JSONObject intoObject) {
        BindInfo bindInfo = new BindInfo();
        // Only two keys are read. If mobile cannot be read, email is skipped as well, since both
        // reads share one try.
        if (intoObject == null) return bindInfo;
        try {
            if (intoObject.has("mobile"))
                bindInfo.mobile = intoObject.getString("mobile");
            if (intoObject.has("email"))
                bindInfo.email = intoObject.getString("email");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToBindInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return bindInfo;
    }

    /**
     * 将JsonObject代表的绑定银行卡信息对象转换为绑定银行卡信息对象
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static BindBankInfo toBindBankInfo(JSONObject intoObject) {
        BindBankInfo bindBankInfo = new BindBankInfo();
        // The four bank card keys are copied in order as text. A failure on one leaves the keys
        // after it unset.
        if (intoObject == null) return bindBankInfo;
        try {
            if (intoObject.has("bankCardNum"))
                bindBankInfo.bankCardNum = intoObject.getString("bankCardNum");
            if (intoObject.has("bankCardName"))
                bindBankInfo.bankCardName = intoObject.getString("bankCardName");
            if (intoObject.has("bankCardUserName"))
                bindBankInfo.bankCardUserName = intoObject.getString("bankCardUserName");
            if (intoObject.has("bankCardIdCard"))
                bindBankInfo.bankCardIdCard = intoObject.getString("bankCardIdCard");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToBindBankInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return bindBankInfo;
    }

    /**
     * 将JsonObject代表的红包信息对象转换为红包信息对象
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static HBInfo toHBInfo(JSONObject intoObject) {
        HBInfo hbInfo = new HBInfo();
        // amount and redBag are doubles, process is an int and system_time is a long; the rest are
        // text. assert_time, receiveTime and effectTime stay as strings.
        if (intoObject == null) return hbInfo;
        try {
            if (intoObject.has("id"))
                hbInfo.id = intoObject.getString("id");
            if (intoObject.has("user_name"))
                hbInfo.user_name = intoObject.getString("user_name");

            if (intoObject.has("amount"))
                hbInfo.amount = intoObject.getDouble("amount");
            if (intoObject.has("redBag"))
                hbInfo.redBag = intoObject.getDouble("redBag");

            if (intoObject.has("assert_time"))
                hbInfo.assert_time = intoObject.getString("assert_time");
            if (intoObject.has("receiveTime"))
                hbInfo.receiveTime = intoObject.getString("receiveTime");
            if (intoObject.has("effectTime"))
                hbInfo.effectTime = intoObject.getString("effectTime");

            // system_time is read with getLong and, unlike the scaled time fields in other
            // converters, is not multiplied by 1000.
            if (intoObject.has("system_time"))
                hbInfo.system_time = intoObject.getLong("system_time");
            if (intoObject.has("process"))
                hbInfo.process = intoObject.getInt("process");
            if (intoObject.has("rebate_id"))
                hbInfo.rebate_id = intoObject.getString("rebate_id");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToHBInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return hbInfo;
    }

    /**
     * 将JsonArray代表的 红包信息对象转换为 红包信息对象
     *
     * @param intoArray {@link JSONArray} 转换来源数据
     * @return
     */
    public static List<HBInfo> toHBInfoList(JSONArray intoArray) {
        // There is no cap. A non-object element ends the loop, and the records before it are
        // returned.
        List<HBInfo> list = new ArrayList<>();
        if (intoArray != null) {
            try {
                for (int i = 0; i < intoArray.length(); i++) {
                    list.add(toHBInfo(intoArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.e(Utils.class, "convertJsonToHBInfoList(JSONArray) error exception :" + e.getMessage().toString());
            }
        }
        return list;
    }

    /**
     * 将JsonObject代表的 红包和平台佣金对象转换为 红包和平台佣金对象
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static HBAndPTRateInfo toHBAndPTRateInfo(JSONObject intoObject) {
        HBAndPTRateInfo hbAndPTRateInfo = new HBAndPTRateInfo();
        // maxMoney and minMoney are ints, while divideRate, redRete and platRete are doubles. The
        // keys redRete and platRete are matched exactly as spelled.
        if (intoObject == null) return hbAndPTRateInfo;
        try {
            if (intoObject.has("maxMoney"))
                hbAndPTRateInfo.maxMoney = intoObject.getInt("maxMoney");
            if (intoObject.has("divideRate"))
                hbAndPTRateInfo.divideRate = intoObject.getDouble("divideRate");
            if (intoObject.has("minMoney"))
                hbAndPTRateInfo.minMoney = intoObject.getInt("minMoney");
            if (intoObject.has("redRete"))
                hbAndPTRateInfo.redRete = intoObject.getDouble("redRete");
            if (intoObject.has("platRete"))
                hbAndPTRateInfo.platRete = intoObject.getDouble("platRete");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToHBAndPTInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return hbAndPTRateInfo;
    }

    /**
     * 将JsonArray代表的 红包和平台佣金信息对象转换为 红包和平台佣金信息对象
     *
     * @param intoArray {@link JSONArray} 转换来源数据
     * @return
     */
    public static List<HBAndPTRateInfo> toHBAndPTRateInfoList(JSONArray intoArray) {
        // There is no cap. A non-object element ends the loop, keeping the entries before it.
        List<HBAndPTRateInfo> list = new ArrayList<>();
        if (intoArray != null) {
            try {
                for (int i = 0; i < intoArray.length(); i++) {
                    list.add(toHBAndPTRateInfo(intoArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.e(Utils.class, "convertJsonToHBAndPTInfoList(JSONArray) error exception :" + e.getMessage().toString());
            }
        }
        return list;
    }

    /**
     * 将JsonObject代表的轮播图信息对象转换为轮播图信息对象
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static BannerInfo toBannerInfo(JSONObject intoObject) {
        BannerInfo bannerInfo = new BannerInfo();
        // id, position, itemType, detailPageType and platType are ints; name, content and url are
        // text. A non-numeric id throws first and leaves the whole banner empty.
        if (intoObject == null) return bannerInfo;
        try {
            if (intoObject.has("id"))
                bannerInfo.id = intoObject.getInt("id");
            if (intoObject.has("name"))
                bannerInfo.name = intoObject.getString("name");
            if (intoObject.has("content"))
                bannerInfo.content = intoObject.getString("content");
            if (intoObject.has("position"))
                bannerInfo.position = intoObject.getInt("position");
            if (intoObject.has("itemType"))
                bannerInfo.itemType = intoObject.getInt("itemType");
            if (intoObject.has("url"))
                bannerInfo.url = intoObject.getString("url");
            if (intoObject.has("detailPageType"))
                bannerInfo.detailPageType = intoObject.getInt("detailPageType");
            if (intoObject.has("platType"))
                bannerInfo.platType = intoObject.getInt("platType");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToBannerInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return bannerInfo;
    }

    /**
     * 将JsonArray代表的轮播图信息对象转换为轮播图信息对象
     *
     * @param intoArray {@link JSONArray} 转换来源数据
     * @return
     */
    public static List<BannerInfo> toBannerInfoList(JSONArray intoArray) {
        // There is no cap. The banner order in the list follows the array order up to any
        // non-object element.
        List<BannerInfo> list = new ArrayList<>();
        if (intoArray != null) {
            try {
                for (int i = 0; i < intoArray.length(); i++) {
                    list.add(toBannerInfo(intoArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.e(Utils.class, "convertJsonToBannerInfoList(JSONArray) error exception :" + e.getMessage().toString());
            }
        }
        return list;
    }

    /**
     * 将JsonObject代表的游戏信息对象转换为游戏信息对象
     *
     * @param intoObject {@link JSONObject} 转换来源数据
     * @return
     */
    public static GameInfo toGameInfo(JSONObject intoObject) {
        GameInfo gameInfo = new GameInfo();
        // Copies the game's fields in order. canUseWxCoin is a boolean, mobileGamePackageSize a
        // double, and id, gameType, showOrder, goldScale, mobileGameType and downloadCount are
        // ints. Everything else is text, the five image keys included.
        if (intoObject == null) return gameInfo;
        try {
            if (intoObject.has("id"))
                gameInfo.id = intoObject.getInt("id");
            if (intoObject.has("gameName"))
                gameInfo.gameName = intoObject.getString("gameName");
            if (intoObject.has("aliasName"))
                gameInfo.aliasName = intoObject.getString("aliasName");
            if (intoObject.has("gameType"))
                gameInfo.gameType = intoObject.getInt("gameType");
            if (intoObject.has("showOrder"))
                gameInfo.showOrder = intoObject.getInt("showOrder");
            if (intoObject.has("goldName"))
                gameInfo.goldName = intoObject.getString("goldName");
            if (intoObject.has("goldScale"))
                gameInfo.goldScale = intoObject.getInt("goldScale");
            if (intoObject.has("homePage"))
                gameInfo.homePage = intoObject.getString("homePage");
            // getBoolean accepts a JSON boolean or the text true or false. Anything else throws
            // and skips every key from mobileGameType onward.
            if (intoObject.has("canUseWxCoin"))
                gameInfo.canUseWxCoin = intoObject.getBoolean("canUseWxCoin");
            if (intoObject.has("mobileGameType"))
                gameInfo.mobileGameType = intoObject.getInt("mobileGameType");
            // mobileGamePackageSize keeps its fraction, for example 35.6, while downloadCount
            // below is an int and truncates.
            if (intoObject.has("mobileGamePackageSize"))
                gameInfo.mobileGamePackageSize = intoObject.getDouble("mobileGamePackageSize");
            if (intoObject.has("downloadUrl"))
                gameInfo.downloadUrl = intoObject.getString("downloadUrl");
            if (intoObject.has("version"))
                gameInfo.version = intoObject.getString("version");
            // mobileGamePackageName, mobileGamePackageMd5, gameIcon, downloadUrl, version,
            // gameName and id are the fields gameInfoToDownloadInfo later copies. If a failure
            // occurs before them, the resulting DownloadInfo lacks them too.
            if (intoObject.has("mobileGamePackageName"))
                gameInfo.mobileGamePackageName = intoObject.getString("mobileGamePackageName");
            if (intoObject.has("mobileGamePackageMd5"))
                gameInfo.mobileGamePackageMd5 = intoObject.getString("mobileGamePackageMd5");
            if (intoObject.has("downloadCount"))
                gameInfo.downloadCount = intoObject.getInt("downloadCount");
            if (intoObject.has("gameTag"))
                gameInfo.gameTag = intoObject.getString("gameTag");
            if (intoObject.has("gameIcon"))
                gameInfo.gameIcon = intoObject.getString("gameIcon");
            if (intoObject.has("gameTypeTxt"))
                gameInfo.gameTypeTxt = intoObject.getString("gameTypeTxt");
            if (intoObject.has("gameTxt"))
                gameInfo.gameTxt = intoObject.getString("gameTxt");
            if (intoObject.has("gameImg1"))
                gameInfo.gameImg1 = intoObject.getString("gameImg1");
            if (intoObject.has("gameImg2"))
                gameInfo.gameImg2 = intoObject.getString("gameImg2");
            if (intoObject.has("gameImg3"))
                gameInfo.gameImg3 = intoObject.getString("gameImg3");
            if (intoObject.has("gameImg4"))
                gameInfo.gameImg4 = intoObject.getString("gameImg4");
            if (intoObject.has("gameImg5"))
                gameInfo.gameImg5 = intoObject.getString("gameImg5");
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToGameInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return gameInfo;
    }

    /**
     * 将JsonArray代表的游戏信息对象转换为游戏信息对象
     *
     * @param intoArray {@link JSONArray} 转换来源数据
     * @return
     */
    public static List<GameInfo> toGameInfoList(JSONArray intoArray) {
        // There is no cap. Each element becomes one GameInfo until a non-object element ends the
        // loop.
        List<GameInfo> list = new ArrayList<>();
        if (intoArray != null) {
            try {
                for (int i = 0; i < intoArray.length(); i++) {
                    list.add(toGameInfo(intoArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.e(Utils.class, "convertJsonToGameInfoList(JSONArray) error exception :" + e.getMessage().toString());
            }
        }
        return list;
    }

    /**
     * 将JsonObject代表的游戏分类信息对象转换为游戏分类信息
     *
     * @param intoObject {@link JSONObject}
     * @return
     */
    public static GameClassifyInfo toGameClassifyInfo(JSONObject intoObject) {
        GameClassifyInfo gameClassifyInfo = new GameClassifyInfo();
        // Reads one category and, through children, its nested categories. toGameClassifyList
        // calls back into this method for each child, so the nesting depth of the JSON sets the
        // call depth.
        if (intoObject == null) return gameClassifyInfo;
        try {
            if (intoObject.has("id"))
                gameClassifyInfo.id = intoObject.getInt("id");
            if (intoObject.has("parentId"))
                gameClassifyInfo.parentId = intoObject.getInt("parentId");
            if (intoObject.has("name"))
                gameClassifyInfo.name = intoObject.getString("name");
            if (intoObject.has("children")) {
                // children is read as text and parsed only when StringUtils2.isNotEmpty accepts
                // it. A bad child element is caught inside the nested toGameClassifyList, which
                // keeps the children before it. Text that does not parse as an array throws here
                // instead and leaves children unset.
                String sChildren = intoObject.getString("children");
                if (StringUtils2.isNotEmpty(sChildren)) {
                    gameClassifyInfo.children = toGameClassifyList(new JSONArray(sChildren));
                }
            }
        } catch (JSONException e) {
            Logger.e(Utils.class, "convertJsonToGameClassifyInfo(JSONObject) error exception :" + e.getMessage().toString());
        }
        return gameClassifyInfo;
    }

    /**
     * 将JsonArray代表的游戏分类信息对象转换为游戏分类信息集合
     *
     * @param intoArray {@link JSONArray}
     * @return
     */
    public static List<GameClassifyInfo> toGameClassifyList(JSONArray intoArray) {
        // Used both for top-level category lists and, through toGameClassifyInfo, for each level
        // of children. There is no cap at any level.
        List<GameClassifyInfo> list = new ArrayList<>();
        if (intoArray != null) {
            try {
                for (int i = 0; i < intoArray.length(); i++) {
                    list.add(toGameClassifyInfo(intoArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                Logger.e(Utils.class, "convertJsonToGameClassifyList(JSONArray) error exception :" + e.getMessage().toString());
            }
        }
        return list;
    }

    /**
     * Builds a DownloadInfo straight from a GameInfo without JSON, assigning seven fields. A null
     * gameInfo yields an empty DownloadInfo.
     */
    public static DownloadInfo gameInfoToDownloadInfo(GameInfo gameInfo) {
        DownloadInfo downloadInfo = new DownloadInfo();
        if (gameInfo != null) {
            // The names differ between the two models: gameIcon goes to imageUrl, version to
            // gameVersion, mobileGamePackageMd5 to md5 and mobileGamePackageName to packageName.
            // id, downloadUrl and gameName map by meaning.
            downloadInfo.imageUrl = gameInfo.gameIcon;
            downloadInfo.gameId = gameInfo.id;
            downloadInfo.downloadUrl = gameInfo.downloadUrl;
            downloadInfo.gameName = gameInfo.gameName;
            downloadInfo.gameVersion = gameInfo.version;
            downloadInfo.md5 = gameInfo.mobileGamePackageMd5;
            downloadInfo.packageName = gameInfo.mobileGamePackageName;
        }
        return downloadInfo;
    }
}
