/*
 * Serializable node in a category tree; each entry keeps its parentId and a list of child entries
 * of the same type.
 */
package com.quarevik.qggame.bizmodel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameClassifyInfo implements Serializable {
    public int id;
    public int parentId;
    public String name;
    public List<GameClassifyInfo> children;

    /**
     * children starts as an empty ArrayList, so callers can add to it without a null check.
     */
    public GameClassifyInfo() {
        children = new ArrayList<GameClassifyInfo>();
    }

    @Override
    public String toString() {
        return "GameClassifyInfo{" +
                ", id=" + id +
                ", parentId=" + parentId +
                ", name='" + name + '\'' +
                '}';
    }
}
