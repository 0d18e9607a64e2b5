/*
 * Swipe listener for SearchResultFragment that reloads or extends the result list, reading the
 * owner's package-visible query, model and adapter and doing nothing while the term is empty.
 */
package com.quarevik.qggame.fragment.search;

import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutDirection;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutListener;

import qy.world.framework.utils.StringUtils2;

class SearchRefreshListener implements SwipyRefreshLayoutListener {
	
	final SearchResultFragment owner;
	
	SearchRefreshListener(SearchResultFragment _o) {
		owner = _o;
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		if (StringUtils2.isNotEmpty(owner.query)) {
            if (SwipyRefreshLayoutDirection.TOP == direction) {
            	owner.model.searchGamesByNamePaged(owner.query, 0, 10);
            } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
            	// A bottom pull passes the current row count as the start, e.g. 20 after two pages
            	// of 10, so the next 10 follow the rows already shown.
            	owner.model.searchGamesByNamePaged(owner.query, owner.adapter.getCount(), 10);
            }
        }
	}

}
