/*
 * Requests banner data and routes the reply to a parser: loadBanner hands GetBannerTask to
 * execute, and a FormattedResult tagged GET_BANNER that reaches onEvent goes to handleResult with
 * a new BannerListParser.
 */
package com.quarevik.qggame.bizmodel;

import app.world.framework.EventBusHelper;
import app.world.http.FormattedResult;

public class BannerBizModel extends BaseGameBizModel {

    public void loadBanner() {
        execute(new GetBannerTask(this));
    }

    private void sendBannerRequest(FormattedResult request) {
        handleResult(request, new BannerListParser(this));
    }

    /**
     * Anything whose data is not a BannerType is dropped, and so is any BannerType other than
     * GET_BANNER.
     */
    public void onEvent(FormattedResult result) {
        if (result != null && result.data != null
                && result.data instanceof BannerType) {
            BannerType type = (BannerType) result.data;
            switch (type) {
                case GET_BANNER:
                    sendBannerRequest(result);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void start() {
        EventBusHelper.register(this);
    }
}
