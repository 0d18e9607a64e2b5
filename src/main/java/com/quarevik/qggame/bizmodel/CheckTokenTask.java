/*
 * Posts a user name and token to the token check endpoint under the CHECK_TOKEN tag, which
 * UserModel.onEvent hands to handleCheckToken; UserModel.checkToken creates it and passes it to
 * runTask.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class CheckTokenTask implements Runnable {
    final UserModel userModel;
    final String userName;
    final String token;

    CheckTokenTask(UserModel userModel, String userName, String token) {
        this.userModel = userModel;
        this.userName = userName;
        this.token = token;
    }//end CheckTokenTask

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);//用户名
        params.put("token", token);//token信息
        // refresh and gameId are fixed values, the same on every call; only userName and token
        // vary.
        params.put("refresh", "true");//true
        params.put("gameId", "1");//gameId

        userModel.sendRequest(UserRequestType.CHECK_TOKEN,
                "/platform-web/mobileUser/checkToken",
                params,
                new Object[]{});
    }
}//end of CheckTokenTask
