/*
 * Reports a game launch to the statistics service with the game id, a device id, the OS type and
 * the device info. Each value goes into a sent HashMap and into a sorted TreeMap that is signed;
 * the replies come back tagged ACTIVE.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.utils.AppContext;
import com.quarevik.qggame.utils.Base64Utils;
import com.quarevik.qggame.utils.DeviceUtils;
import com.quarevik.qggame.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

class LogActiveTask implements Runnable {
    final StatisticsModel statisticsModel;

    LogActiveTask(StatisticsModel statisticsModel) {
        this.statisticsModel = statisticsModel;
    }

    @Override
    public void run() {
        Map params = new HashMap();
        Map params2 = new TreeMap(new LogActiveComparator(this));

        params.put("gameId", "1");
        params2.put("gameId", "1");
        params.put("sn", DeviceUtils.getSafeDeviceId(AppContext.getInstance().getContext()));
        params2.put("sn", DeviceUtils.getSafeDeviceId(AppContext.getInstance().getContext()));
        params.put("osType", "2");
        params2.put("osType", "2");

        params2.put("osVersion", DeviceUtils.getDeviceInfo());

        // The signature covers the plain device info and signs the keys in the order gameId,
        // osType, osVersion, sn, while osVersion is sent Base64-encoded.
        String sign = Utils.signParams("YOUR_STATISTICS_SIGN_KEY", params2);
        params.put("osVersion", Base64Utils.encodeString(DeviceUtils.getDeviceInfo()));
        params.put("sign", sign);

        statisticsModel.sendRequest(StatisticsEvent.ACTIVE,
                "/ad-collection-platform/platformStatistics/logActive",
                params,
                new Object[]{});
    }//end run
}//end of LogActiveTask
