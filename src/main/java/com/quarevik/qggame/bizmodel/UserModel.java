/*
 * Runs user-account operations. Each public method wraps its arguments in a Runnable task and
 * hands it to runTask, and the replies return through onEvent once start has registered the model
 * on the event bus. onEvent switches on the UserRequestType held in the reply's data and passes
 * the reply to one handleX method, which hands it to handleResponse with a handler object.
 * handleLoginResponse parses a raw JSON string itself and posts a UserInfoResponse to the default
 * EventBus, and errorMessage gathers messages joined by semicolons.
 */
package com.quarevik.qggame.bizmodel;

import android.text.TextUtils;

import app.world.framework.EventBusHelper;
import qy.world.framework.utils.StringUtils2;
import app.world.http.HeaderResult;
import app.world.logger.Logger;
import com.quarevik.qggame.bizmodel.event.UserInfoResponse;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.JsonConverter;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 用户类
 */
public class UserModel extends BaseGameBizModel {
    /**
     * Gathered error text, null at first; appendErrorMessage only ever appends to it.
     */
    String errorMessage;

    //-------------------------- 对外接口 --------------------------

    /**
     * 验证token信息，且返回用户信息
     *
     * @param userName
     * @param token
     */
    public void checkToken(String userName, String token) {
        // The reply is tagged CHECK_TOKEN and reaches handleCheckToken, which uses
        // CheckTokenHandler.
        runTask(new CheckTokenTask(this, userName, token));
    }//end checkToken

    /**
     * 登录
     *
     * @param username
     * @param password
     */
    public void login(String username, String password) {
        // The request is built by NewUserInfoTask, so changes to what login sends belong in that
        // task.
        runTask(new NewUserInfoTask(this, username, password));
    }//end login

    /**
     * 密码注册
     *
     * @param registName
     * @param registPwd
     */
    public void registerByUser(String registName, String registPwd) {
        // Registration by name and password is sent by LoginTask.
        runTask(new LoginTask(this, registName, registPwd));
    }

    /**
     * 验证码
     *
     * @param mobileNo
     * @param time
     */
    public void getPhoneVerCode(String mobileNo, long time) {
        // The phone number and time are passed unchanged to RegisterVerCodeTask.
        runTask(new RegisterVerCodeTask(this, mobileNo, time));
    }

    /**
     * 设置密码
     *
     * @param registName
     * @param captchaCode
     */
    public void registerPhone(String registName, long captchaCode) {
        // captchaCode is a long here and goes to ResetVerCodeTask together with the name.
        runTask(new ResetVerCodeTask(this, registName, captchaCode));
    }

    /**
     * 绑定
     *
     * @param mobilePhone
     * @param setPassWord
     * @param checkCode
     */
    public void bindPhone(String mobilePhone, String setPassWord, String checkCode, long oldCaptchaCode) {
        // All four values, including the older captcha code, go to RegisterPhoneTask in the order
        // received.
        runTask(new RegisterPhoneTask(this, mobilePhone, setPassWord, checkCode, oldCaptchaCode));
    }

    /**
     * 获取用户账号密码
     */
    public void getNewUserInfo() {
        // Takes no arguments; GetCaptchaTask receives only this model.
        runTask(new GetCaptchaTask(this));
    }

    /**
     * Input that fails StringUtils2.isNotEmpty is ignored. Otherwise the first message is stored
     * as is and later ones are appended after "; ", so "a" and then "b" give "a; b".
     */
    void appendErrorMessage(String errorMessage) {
        if (StringUtils2.isNotEmpty(errorMessage)) {
            if (TextUtils.isEmpty(this.errorMessage)) {
                this.errorMessage = errorMessage;
            } else {
                this.errorMessage += "; " + errorMessage;
            }//end if
        }//end if
    }

    /**
     * 获取用户信息
     */
    public void queryBind(String userName, String token, String flag) {
        // flag is passed unchanged to RegisterByUserTask with the user name and token.
        runTask(new RegisterByUserTask(this, userName, token, flag));
    }

    /**
     * 根据银行卡号查询用户
     */
    public void queryBindBank(String bankCard) {
        // Only the bank card number is sent, through QueryBindTask.
        runTask(new QueryBindTask(this, bankCard));
    }

    /**
     * 验证码
     *
     * @param userName
     * @param captchaCode
     * @param phoneType
     */
    public void preReset(String userName, long captchaCode, int channel, int phoneType) {
        // The arguments are reordered for PreResetTask: phoneType becomes its type, and
        // captchaCode becomes its time field, sent as the time parameter.
        runTask(new PreResetTask(this, phoneType, channel, userName, captchaCode));
    }

    /**
     * 校验验证码
     *
     * @param userName
     * @param captchaCode
     * @param auth_type
     */
    public void checkResetVerCode(String userName, String captchaCode, int auth_type) {
        // auth_type becomes the task's type and is sent as the type parameter; the reply reaches
        // handleCheckResetVerCode.
        runTask(new CheckResetCodeTask(this, userName, captchaCode, auth_type));
    }

    /**
     * 重置密码及绑定手机
     *
     * @param userName
     * @param newPassWord
     * @param checkCode
     * @param captchaCode
     * @param phoneType
     */
    public void submitWithdraw(String userName, String newPassWord, long captchaCode, String checkCode, int phoneType, int channel) {
        // ResetPwdTask receives channel before phoneType, the reverse of this method's parameter
        // order.
        runTask(new ResetPwdTask(this, userName, newPassWord, captchaCode, checkCode, channel, phoneType));
    }

    /**
     * 重置密码及绑定手机
     *
     * @param userName
     * @param token
     * @param checkCode
     * @param captchaCode
     */
    public void resetPassword(String userName, String token, String newPassWord, String checkCode, long captchaCode) {
        // After the user name, the token, new password, check code and captcha code go to
        // BindPhoneTask in this method's order.
        runTask(new BindPhoneTask(this, userName, token, newPassWord, checkCode, captchaCode));
    }

    /**
     * 修改密码
     *
     * @param checkCode
     * @param newPassWord
     */
    public void changePassword(String checkCode, String newPassWord) {
        // checkCode and newPassWord go to QueryBindBankTask in the same order.
        runTask(new QueryBindBankTask(this, checkCode, newPassWord));
    }

    /**
     * 绑定红包专用银行卡
     *
     * @param bankCardNum
     * @param setPassWord
     * @param checkCode
     */
    public void bindBankCard(String bankCardNum, String setPassWord, String checkCode, String token, String userName, String name, String code) {
        // All seven arguments go unchanged to BindBankTask in the order received.
        runTask(new BindBankTask(this, bankCardNum, setPassWord, checkCode, token, userName, name, code));
    }

    //-------------------------- 内部处理 --------------------------

    //用户登录
    void handleLoginResponse(String response) {
        // Expects a JSON object with code, message and returnObj; getString throws if any of them
        // is missing, and that lands in the catch.
        try {
            JSONObject jsonObject = new JSONObject(response);

            String code = jsonObject.getString("code");
            String message = jsonObject.getString("message");
            String returnObj = jsonObject.getString("returnObj");//字符串类型

            // Only code "0000" counts as success, and then returnObj is parsed again as a JSON
            // object and converted to UserInfo; any other code posts the same response with a null
            // UserInfo.
            if ("0000".equals(code)) {
                JSONObject dataObj = new JSONObject(returnObj);

                UserInfo uInfo = JsonConverter.toUserInfo(dataObj);
                // Both branches pass 200 as the response code, so the outcome can be read only
                // from the code field.
                EventBus.getDefault().post(new UserInfoResponse(code,
                        message,
                        returnObj,
                        200,
                        uInfo));
            } else {
                EventBus.getDefault().post(new UserInfoResponse(code,
                        message,
                        returnObj,
                        200,
                        null));
            }//end if
        } catch (Exception ex) {
            // Any parse or conversion failure, including a returnObj that is not JSON on success,
            // posts code "9999" with 500 and no message or user, so listeners still get a
            // UserInfoResponse.
            EventBus.getDefault().post(new UserInfoResponse("9999",
                    null,
                    null,
                    500,
                    null));
            Logger.e(this, "UserModel onRegisterByUser Exception" + ex.getMessage());
        }//end try
    }//end handleLoginResponse

    private void handleCheckToken(HeaderResult headerResult) {
        // Each handleX method gives handleResponse the reply together with one handler object
        // built on this model, and onEvent calls each from exactly one case.
        handleResponse(headerResult, new CheckTokenHandler(this));
    }

    /**
     * 处理信息
     *
     * @param headerResult
     */
    private void handleNewUserInfo(HeaderResult headerResult) {
        // Reached for GET_NEW_USER_INFO replies.
        handleResponse(headerResult, new NewUserInfoHandler(this));
    }

    /**
     * 处理信息
     *
     * @param headerResult
     */
    private void handleLogin(HeaderResult headerResult) {
        // Reached for LOGIN replies.
        handleResponse(headerResult, new GetUserInfoHandler(this));
    }

    /**
     * 手机注册
     *
     * @param headerResult
     */
    private void handleRegisterPhone(HeaderResult headerResult) {
        handleResponse(headerResult, new CheckUserHandler(this));
    }

    /**
     * 获取手机验证码
     *
     * @param headerResult
     */
    private void handleGetPhoneVerCode(HeaderResult headerResult) {
        // Reached for GET_PHONE_VER_CODE replies.
        handleResponse(headerResult, new PlainResultHandler(this));
    }

    /**
     * 查询绑定信息
     *
     * @param headerResult
     */
    private void handleQueryBind(HeaderResult headerResult) {
        handleResponse(headerResult, new BindInfoHandler(this));
    }

    /**
     * 获取重置验证码
     *
     * @param headerResult
     */
    private void handleGetResetVerCode(HeaderResult headerResult) {
        handleResponse(headerResult, new DefaultResultHandler(this));
    }

    /**
     * 校验验证码
     *
     * @param headerResult
     */
    private void handleCheckResetVerCode(HeaderResult headerResult) {
        handleResponse(headerResult, new GenericResultHandler(this));
    }

    /**
     * 重置密码
     *
     * @param headerResult
     */
    private void handleResetPwd(HeaderResult headerResult) {
        handleResponse(headerResult, new CaptchaResultHandler(this));
    }

    /**
     * 绑定手机
     *
     * @param headerResult
     */
    private void handleBindPhone(HeaderResult headerResult) {
        handleResponse(headerResult, new PassThroughResultHandler(this));
    }

    /**
     * 查询银行卡绑定
     *
     * @param headerResult
     */
    private void handleQueryBindBank(HeaderResult headerResult) {
        handleResponse(headerResult, new BindBankInfoHandler(this));
    }

    /**
     * 绑定银行卡
     *
     * @param headerResult
     */
    private void handleBindBank(HeaderResult headerResult) {
        handleResponse(headerResult, new ResultHandler(this));
    }

    /**
     * 统一处理广播信息
     *
     * @param headerResult
     */
    public void onEvent(HeaderResult headerResult) {
        // Any HeaderResult can arrive here, so replies not tagged with a UserRequestType are skipped.
        // Tags without a case fall to default and are dropped.
        if (headerResult != null
                && headerResult.data != null
                && headerResult.data instanceof UserRequestType) {

            // data has just been checked to be a UserRequestType, so this cast cannot fail.
            UserRequestType requestType = (UserRequestType) headerResult.data;
            // A new request type needs its task, a handleX method and a case here that calls it.
            switch (requestType) {
                case LOGIN://登录
                    handleLogin(headerResult);
                    break;
                case GET_PHONE_VER_CODE://获取手机验证码
                    handleGetPhoneVerCode(headerResult);
                    break;
                case REGISTER_PHONE://手机注册
                    handleRegisterPhone(headerResult);
                    break;
                case GET_NEW_USER_INFO://获取用户信息
                    handleNewUserInfo(headerResult);
                    break;
                // CHECK_TOKEN replies come from CheckTokenTask.
                case CHECK_TOKEN://判断token
                    handleCheckToken(headerResult);
                    break;
                case QUERY_BIND://查询绑定信息
                    handleQueryBind(headerResult);
                    break;
                // GET_RESET_VER_CODE replies come from PreResetTask.
                case GET_RESET_VER_CODE://获取重置验证码
                    handleGetResetVerCode(headerResult);
                    break;
                // CHECK_RESET_VER_CODE replies come from CheckResetCodeTask.
                case CHECK_RESET_VER_CODE://校验验证码
                    handleCheckResetVerCode(headerResult);
                    break;
                case RESET_PWD://重置密码
                    handleResetPwd(headerResult);
                    break;
                case BIND_PHONE://绑定手机
                    handleBindPhone(headerResult);
                    break;
                case QUERY_BIND_BANK://查询银行卡绑定
                    handleQueryBindBank(headerResult);
                    break;
                case BIND_BANK://绑定银行卡
                    handleBindBank(headerResult);
                    break;
                default:
                    break;
            }//end switch
        }//end if
    }//end onEvent

    @Override
    public void start() {
        // onEvent receives nothing until this runs, so call start before the first request whose
        // reply is needed.
        EventBusHelper.register(this);//开始注册
    }
}//end of UserModel
