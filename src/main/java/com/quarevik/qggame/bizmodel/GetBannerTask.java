/*
 * Fetches banner items with a GET whose query string is built by hand and ends with a signature
 * over the same three parameters, tagged GET_BANNER for BannerBizModel.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.utils.Utils;

import java.util.Map;
import java.util.TreeMap;

class GetBannerTask implements Runnable {
    final BannerBizModel requester;

    GetBannerTask(BannerBizModel requester) {
        this.requester = requester;
    }

    @Override
    public void run() {
        // This sorted map only feeds the signature, so any parameter added to the URL must be
        // added here too, with the same value.
        Map params = new TreeMap(new StringComparator(this));

        params.put("platType", "1");
        params.put("itemType", "1");
        params.put("position", "1");

        StringBuffer url = new StringBuffer("/platform-web/platform/mobile/index/query")
                .append("?platType=1");

        url.append("&itemType=1").append("&position=1");

        url.append("&sign=" + Utils.signParams("YOUR_BANNER_SIGN_KEY", params));

        requester.sendGetRequest(BannerType.GET_BANNER, url.toString(), new Object());
    }
}//end of GetBannerTask
