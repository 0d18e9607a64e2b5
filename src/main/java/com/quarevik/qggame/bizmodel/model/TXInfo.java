package com.quarevik.qggame.bizmodel.model;

public class TXInfo {

    /**
     * success is an int rather than a boolean.
     */
    public int success;
    public String msg;
}
