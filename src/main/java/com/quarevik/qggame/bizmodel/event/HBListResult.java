/*
 * Result that pairs a list of HBInfo entries with an enabled switch; the list is stored by
 * reference, so later changes the caller makes to it show through initCodeMap.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;
import com.quarevik.qggame.bizmodel.model.HBInfo;

import java.util.List;

public class HBListResult extends ResultMessage {

    private List<HBInfo> hbList;
    private boolean enabled;

    public HBListResult(String key, String message, String payload, int responseCode, List<HBInfo> hbList, boolean enabled)
    {
        super(key, message, payload, responseCode);
        this.hbList = hbList;
        this.enabled = enabled;
    }

    public List<HBInfo> initCodeMap() {
        return hbList;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
