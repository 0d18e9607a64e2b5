/*
 * Runnable that sends one GET to the checkToken path through UserModel, tagged GET_NEW_USER_INFO,
 * with userName, token and refresh=false as parameters. Nothing is sent until run is called, on
 * whichever thread calls it.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class NewUserInfoTask implements Runnable {
    final  UserModel owner;
    final String userName;
    final String token;

    NewUserInfoTask(UserModel owner,String userName, String token) {
        this.owner = owner;
        this.userName = userName;
        this.token = token;
    }

    @Override
    public void run() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("userName", userName);
        args.put("token", token);
        args.put("refresh", "false");
        owner.sendGetRequestWithParams(UserRequestType.GET_NEW_USER_INFO, "/platform-web/mobileUser/checkToken", args, new Object[0]);
    }
}
