/*
 * Plain banner record with public fields and a toString that lists all eight instance fields in
 * alphabetical order.
 */
package com.quarevik.qggame.bizmodel.model;

public class BannerInfo {

    public int id;
    public int itemType;
    public String name;
    public String url;
    public String content;

    /**
     * Two type codes, 1 and 2; nothing in this class checks any field against them.
     */
    public static final int TYPE_GAME = 1;
    public static final int TYPE_MONEY = 2;

    public int platType;
    public int detailPageType;
    public int position;

    @Override
    public String toString() {
        return "BannerInfo{" +
                "content='" + content + '\'' +
                ", detailPageType=" + detailPageType +
                ", id=" + id +
                ", itemType=" + itemType +
                ", name='" + name + '\'' +
                ", platType=" + platType +
                ", position=" + position +
                ", url='" + url + '\'' +
                '}';
    }
}
