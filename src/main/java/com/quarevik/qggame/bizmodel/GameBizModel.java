/*
 * Starts game queries and routes their results. Each public load or search method hands a task to
 * execute. The detail and rank tasks build a signed URL and send it tagged with a GameRequestType.
 * The onEvent overloads take result events, switch on that tag and pass the response to
 * handleResult together with a matching parser. start must register this model on the event bus
 * before onEvent is subscribed to any result.
 */
package com.quarevik.qggame.bizmodel;

import app.world.framework.EventBusHelper;
import app.world.http.FormattedResult;
import app.world.http.HeaderResult;

public class GameBizModel extends BaseGameBizModel {

    public GameBizModel() {
    }

    /**
     * 加载游戏详情
     */
    public void loadGameDetail(int gameId) {
        // Runs the task through execute rather than on the caller's own path.
        execute(new GameDetailTask(this, gameId));
    }

    /**
     * 加载单分类排行
     */
    public void loadRankList(int rankType, int startRow, int pageSize) {
        execute(new RankListTask(this, rankType, startRow, pageSize));
    }

    /**
     * 按分类加载列表
     */
    public void loadGamesByClassify(int classifyId, int startRow, int pageSize) {
        execute(new GameByClassifyTask(this, classifyId, startRow, pageSize));
    }

    /**
     * 按游戏名称模糊查询(提示)
     */
    public void searchGamesByName(String gameName) {
        execute(new AnalogousGameTask(this, gameName));
    }

    /**
     * 按游戏名称模糊查询(列表)
     * @param startRow 从0递增
     * @param pageSize 每页数量
     */
    public void searchGamesByNamePaged(String gameName, int startRow, int pageSize) {
        execute(new GameByNameTask(this, gameName, startRow, pageSize));
    }

    /**
     * 加载分类
     */
    public void loadClassifyList() {
        execute(new ClassifyQueryTask(this));
    }

    /**
     * 游戏详情结果
     */
    private void onGameDetailResult(FormattedResult response) {
        // Handles GET_GAME_DETAIL, which is a single game rather than a list.
        handleResult(response, new GameInfoParser(this));
    }

    /**
     * 排行榜列表结果
     */
    private void onRankListResult(FormattedResult response) {
        // The parser also receives the response itself, besides handleResult getting it.
        handleResult(response, new RankedGameListParser(this, response));
    }

    /**
     * 分类列表结果
     */
    private void onClassifyResult(FormattedResult response) {
        // Handles QUERY_BY_CLASSIFY, the games in one classify, not the list of classifies, which
        // onClassifyListResult parses.
        handleResult(response, new GameListParser(this, response));
    }

    /**
     * 名称查询列表结果
     */
    private void onSearchByNameResult(HeaderResult response) {
        // GameListCallback receives the response so it can read the startRow header and set
        // hasMore.
        handleResult(response, new GameListCallback(this, response));
    }

    /**
     * 名称提示列表结果
     */
    private void onTipByNameResult(HeaderResult response) {
        handleResult(response, new TipListCallback(this));
    }

    /**
     * 分类列表结果
     */
    private void onClassifyListResult(FormattedResult response) {
        handleResult(response, new GameClassifyListCallback(this));
    }


    public void onEvent(FormattedResult response) {
        // Events whose data is missing or is not a GameRequestType are ignored, so results tagged
        // with other request enums pass through untouched.
        if (response != null && response.data != null && response.data instanceof GameRequestType) {
            GameRequestType type = (GameRequestType) response.data;
            // There is no default case: the two name queries, which arrive as HeaderResult, fall
            // through this switch without effect.
            switch (type) {
                case GET_GAME_DETAIL:
                    onGameDetailResult(response);
                    break;
                case GET_RANK_LIST:
                    onRankListResult(response);
                    break;
                case QUERY_BY_CLASSIFY:
                    onClassifyResult(response);
                    break;
                case QUERY_CLASSIFY:
                    onClassifyListResult(response);
                    break;
            }
        }
    }

    public void onEvent(HeaderResult response) {
        // Only HeaderResult events reach this overload, and only QUERY_TIP_BY_NAME and
        // QUERY_BY_NAME are handled; any other type is dropped.
        if (response != null && response.data != null && response.data instanceof GameRequestType) {
            GameRequestType type = (GameRequestType) response.data;
            switch (type) {
                case QUERY_TIP_BY_NAME:
                    onTipByNameResult(response);
                    break;
                case QUERY_BY_NAME:
                    onSearchByNameResult(response);
                    break;
            }
        }
    }

    @Override
    public void start() {
        // Subscribes both onEvent overloads; until this runs, no result reaches the handlers
        // above.
        EventBusHelper.register(this);
    }

}
