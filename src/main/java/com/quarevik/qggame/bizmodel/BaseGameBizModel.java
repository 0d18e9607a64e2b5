/*
 * Base for the game request models: both the base URL and the request tag come from the shared
 * AppContext singleton each time they are asked for.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.HttpBizModel;
import qy.world.framework.utils.AppContext;

public abstract class BaseGameBizModel extends HttpBizModel {

    @Override
    public String getBaseUrl() {
        return AppContext.getInstance().getBaseUrl();
    }

    @Override
    public String getRequestTag() {
        return AppContext.getInstance().getRequestTag();
    }

}
