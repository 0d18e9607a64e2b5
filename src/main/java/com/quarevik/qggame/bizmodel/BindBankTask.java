/*
 * Runnable that sends a user's bank card details to the bindBank endpoint through the owning
 * UserModel. All eight values are fixed when the task is built and are sent when run() is called.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class BindBankTask implements Runnable {
    final  UserModel owner;
    final String userName;
    final String token;
    final String bankCardNum;
    final String bankCardName;
    final String bankCardNo;
    final String bankCardUserName;
    final String bankCardIdCard;

    BindBankTask(UserModel owner,String userName, String token,String bankCardNum, String bankCardName, String bankCardNo, String bankCardUserName, String bankCardIdCard) {
        this.owner = owner;
        this.userName = userName;
        this.token = token;
        this.bankCardNum = bankCardNum;
        this.bankCardName = bankCardName;
        this.bankCardNo = bankCardNo;
        this.bankCardUserName = bankCardUserName;
        this.bankCardIdCard = bankCardIdCard;
    }

    @Override
    public void run() {
        // Each map key is the parameter name the request carries, so renaming a field changes
        // nothing on the wire, but renaming a key does.
        Map<String, String> args = new HashMap<String, String>();
        args.put("userName", userName);
        args.put("token", token);
        args.put("bankCardNum", bankCardNum);
        args.put("bankCardName", bankCardName);
        args.put("bankCardNo", bankCardNo);
        args.put("bankCardUserName", bankCardUserName);
        args.put("bankCardIdCard", bankCardIdCard);
        // The BIND_BANK request type is passed along with the path. The empty Object array
        // supplies no extra values.
        owner.sendGetRequestWithParams(UserRequestType.BIND_BANK, "/platform-web/mobileUser/bindBank", args, new Object[0]);
    }
}
