/*
 * Maps raw DownloadTask state values onto six display groups, built lazily into a shared static
 * map on first lookup.
 */
package com.quarevik.qggame.download;

import java.util.HashMap;
import java.util.Map;

public class DownloadStateMapper{

    public static Map<Integer, Integer> stateGroups = new HashMap<Integer, Integer>();

    private static void initStateGroups() {
        // 下载任务状态分为6个组
        // 0 准备下载  1 正在下载  2 暂停下载  3 等待下载  4 下载成功  5 已安装

        stateGroups.put(-1, 0);
        stateGroups.put(DownloadTask.State.FAILURE.value(), 0);
        stateGroups.put(DownloadTask.State.DELETE.value(), 0);

        stateGroups.put(DownloadTask.State.STARTED.value(), 1);
        stateGroups.put(DownloadTask.State.LOADING.value(), 1);

        stateGroups.put(DownloadTask.State.CANCELLED.value(), 2);
        stateGroups.put(DownloadTask.State.STOP.value(), 2);

        stateGroups.put(DownloadTask.State.WAITING.value(), 3);
        stateGroups.put(DownloadTask.State.SUCCESS.value(), 4);
        stateGroups.put(DownloadTask.State.INSTALLED.value(), 5);
    }

    /**
     * Fills the map on the first call while it is empty; a state with no entry makes get return
     * null, and unboxing that null throws NullPointerException.
     */
    public static int getStateGroup(int state) {
        if (stateGroups.size() ==0){
            initStateGroups();
        }
        return stateGroups.get(state);
    }

}
