/*
 * Serializable description of a game in a catalogue: names, type codes, display order, in-game
 * currency settings, package download details and up to five image references. Every field is a
 * primitive or a String, so default Java serialization handles the whole object without extra
 * code. toString prints all fields in declaration order.
 */
package com.quarevik.qggame.bizmodel.model;

import java.io.Serializable;

public class GameInfo implements Serializable {

    public String aliasName;
    public int id;
    public String gameName;
    public int gameType;
    public int showOrder;
    public String goldName;
    public int goldScale;
    public String homePage;
    public boolean canUseWxCoin;
    public int mobileGameType;
    /**
     * Package size is a double while downloadCount is an int; this class fixes no unit for the
     * size.
     */
    public double mobileGamePackageSize;
    public String downloadUrl;
    public int downloadCount;
    public String gameTag;
    public String gameIcon;
    public String gameTypeTxt;
    public String gameTxt;
    /**
     * The five images are separate fields rather than a list, so a sixth image needs a new field
     * and a toString update.
     */
    public String gameImg1;
    public String gameImg2;
    public String gameImg3;
    public String gameImg4;
    public String gameImg5;
    public String version;
    public String mobileGamePackageName;
    public String mobileGamePackageMd5;

    @Override
    public String toString() {
        return "GameInfo{" +
                "aliasName='" + aliasName + '\'' +
                ", id=" + id +
                ", gameName='" + gameName + '\'' +
                ", gameType=" + gameType +
                ", showOrder=" + showOrder +
                ", goldName='" + goldName + '\'' +
                ", goldScale=" + goldScale +
                ", homePage='" + homePage + '\'' +
                ", canUseWxCoin=" + canUseWxCoin +
                ", mobileGameType=" + mobileGameType +
                ", mobileGamePackageSize=" + mobileGamePackageSize +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", downloadCount=" + downloadCount +
                ", gameTag='" + gameTag + '\'' +
                ", gameIcon='" + gameIcon + '\'' +
                ", gameTypeTxt='" + gameTypeTxt + '\'' +
                ", gameTxt='" + gameTxt + '\'' +
                ", gameImg1='" + gameImg1 + '\'' +
                ", gameImg2='" + gameImg2 + '\'' +
                ", gameImg3='" + gameImg3 + '\'' +
                ", gameImg4='" + gameImg4 + '\'' +
                ", gameImg5='" + gameImg5 + '\'' +
                ", version='" + version + '\'' +
                ", mobileGamePackageName='" + mobileGamePackageName + '\'' +
                ", mobileGamePackageMd5='" + mobileGamePackageMd5 + '\'' +
                '}';
    }
}
