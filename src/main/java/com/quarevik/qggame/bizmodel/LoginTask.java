/*
 * Runnable that logs in by sending a user name and password to the login endpoint through the
 * owning UserModel, tagged with the LOGIN request type.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class LoginTask implements Runnable {
    final  UserModel owner;
    final String userName;
    final String password;

    LoginTask(UserModel owner,String userName, String password) {
        this.owner = owner;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void run() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("userName", userName);
        args.put("password", password);
        // gameId is fixed at "1", the same value the register tasks send.
        args.put("gameId", "1");

        owner.sendGetRequestWithParams(UserRequestType.LOGIN, "/platform-web/mobileUser/login", args, new Object[0]);
    }
}
