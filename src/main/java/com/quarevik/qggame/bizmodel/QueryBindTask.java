/*
 * Runnable that asks for the phone and email bound to a user name. Unlike the bank query it sends
 * no token, only userName, under QUERY_BIND.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class QueryBindTask implements Runnable {
    final  UserModel owner;
    final String userName;

    QueryBindTask(UserModel owner, String userName) {
        this.owner = owner;
        this.userName = userName;
    }

    @Override
    public void run() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("userName", userName);
        owner.sendGetRequestWithParams(UserRequestType.QUERY_BIND, "/platform-web/mobileUserCenter/queryBindInfoByUserName", args, new Object[0]);
    }
}
