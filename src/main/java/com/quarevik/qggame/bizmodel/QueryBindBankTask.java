/*
 * Runnable that asks the queryBindBank endpoint for the bank card bound to a user. It sends only
 * the user name and token through the owning UserModel under QUERY_BIND_BANK.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class QueryBindBankTask implements Runnable {
    final  UserModel owner;
    final String userName;
    final String token;

    QueryBindBankTask(UserModel owner, String userName, String token) {
        this.owner = owner;
        this.userName = userName;
        this.token = token;
    }

    @Override
    public void run() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("userName", userName);
        args.put("token", token);
        owner.sendGetRequestWithParams(UserRequestType.QUERY_BIND_BANK, "/platform-web/mobileUser/queryBindBank", args, new Object[0]);
    }
}
