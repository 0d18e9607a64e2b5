/*
 * Parses the rate list reply for OrderBizModel. It reads the key argument as a JSON array,
 * converts it to HBAndPTRateInfo objects, caches the list in QGGame and wraps it in an
 * HBAndPTRateListResponse.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.bizmodel.event.HBAndPTRateListResponse;
import com.quarevik.qggame.bizmodel.model.HBAndPTRateInfo;
import com.quarevik.qggame.utils.JsonConverter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class RateResponseFactory implements ResponseParser {
    final OrderBizModel requester;

    RateResponseFactory(OrderBizModel requester) {
        this.requester = requester;
    }

    @Override
    public ResultMessage parse(String status,
                               String message,
                               String content,
                               String key, int rawResponseCode) throws JSONException {
        List<HBAndPTRateInfo> result = null;
        // When StringUtils2.isNotEmpty(key) is false, parsing and caching are skipped, so the
        // response carries a null list and the earlier cache stays as it was; malformed JSON
        // throws JSONException out of parse.
        if (StringUtils2.isNotEmpty(key)) {
            JSONArray array = new JSONArray(key);
            result = JsonConverter.toHBAndPTRateInfoList(array);
            QGGame.getInstance().setHBAndPTRateInfos(result);//缓存
        }
        return new HBAndPTRateListResponse(status,
                content,
                key,
                rawResponseCode,
                result);
    }
}//end of RateResponseFactory
