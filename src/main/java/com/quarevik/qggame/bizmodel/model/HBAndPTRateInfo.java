/*
 * Three rate values held as doubles, plus integer minimum and maximum amounts.
 */
package com.quarevik.qggame.bizmodel.model;

public class HBAndPTRateInfo {
    public double redRete;
    public double platRete;
    public double divideRate;
    public int minMoney;
    public int maxMoney;
}
