package com.quarevik.qggame.utils;

/**
 * The payment parameter aliases, as SubmitXfOrderTask names them; the table is ParamMappings'.
 */
public class ParamUtils {
    public static String getParamAlias(String param) {
        return ParamMappings.getParamAlias(param);
    }
}
