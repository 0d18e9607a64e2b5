/*
 * Sends userName, token, oldPassword and newPassword as request parameters to
 * /platform-web/mobileUserCenter/modifySecondPassWord, tagged MODIFY_SECOND_PWD so OrderBizModel
 * routes the HeaderResult reply to SecondPwdModifyParser.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class ModifySecondPasswordTask implements Runnable {

    final OrderBizModel owner;
    final String userName;
    final String token;
    final String oldPassword;
    final String newPassword;

    ModifySecondPasswordTask(OrderBizModel owner, String userName, String token, String oldPwd, String newPwd) {
        this.owner = owner;
        this.userName = userName;
        this.token = token;
        this.oldPassword = oldPwd;
        this.newPassword = newPwd;
    }

    @Override
    public void run() {
        // 组装参数
        Map<String, String> params = new HashMap<>();
        // A null argument is stored as a null map value, since HashMap accepts null values.
        params.put("userName", userName);
        params.put("token", token);
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);

        owner.sendGetRequestWithParams(OrderRequestType.MODIFY_SECOND_PWD, "/platform-web/mobileUserCenter/modifySecondPassWord", params,
                new Object[0]);
    }
}
