/*
 * Shows name suggestions for a search term typed in SearchActivity. search() asks the shared
 * GameBizModel for matching names, and the reply comes back on the event bus as a
 * StringListResponse, which onEventMainThread pushes into a SearchHistoryAdapter. The model is
 * fetched in the constructor, while the list and adapter exist only after the first onCreateView,
 * which also registers for events; onDestroy unregisters.
 */
package com.quarevik.qggame.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SearchActivity;
import com.quarevik.qggame.adapter.SearchHistoryAdapter;
import com.quarevik.qggame.bizmodel.GameBizModel;
import com.quarevik.qggame.bizmodel.event.StringListResponse;
import com.quarevik.qggame.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.utils.StringUtils2;

public class SearchPromptFragment extends Fragment {
	
	private View rootView;
	private ListView listView;
	private SearchHistoryAdapter adapter;

	private GameBizModel model;
	/**
	 * Last term handed to search(); it starts empty, so the first non-empty term always triggers a
	 * request.
	 */
	private String query = "";

	public SearchPromptFragment() {
		initModel();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once and reused on later onCreateView calls, so event registration
		// and list setup also happen once per instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_search_prompt, null);
			EventBusHelper.register(this);
			initViews();
		}
		return rootView;
	}

	private void initModel() {
		model = FrameworkService.getInstance().getModel(GameBizModel.class);
	}

	private void initViews() {
		initListView();
	}
	
	private void initListView() {
		listView = (ListView) rootView.findViewById(R.id.list_view);
		// The cast requires this fragment to be hosted by SearchActivity.
		adapter = new SearchHistoryAdapter((SearchActivity) getActivity());
		listView.setAdapter(adapter);
	}
	
	public void search(String query) {
		if (StringUtils2.isNotEmpty(query)) {
			// Repeating the current term sends no new request: calling search("abc") twice asks
			// the model once.
			if (!query.equals(this.query)) {
				model.searchGamesByName(query);
			}
		} else {
			// An empty term wipes the suggestions instead of querying, and the next non-empty term
			// will count as new.
			this.query = "";
			clearResults();
		}
		this.query = query;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.unregister(this);
	}

	private void clearResults() {
		adapter.setData(new ArrayList<String>());
		adapter.notifyDataSetChanged();
	}

	/**
	 * Only code "0000" takes the success path; its list, empty included, replaces the suggestions.
	 * On failure the toast shows the server message, or the code when the message is empty.
	 */
	public void onEventMainThread(StringListResponse event) {
		if ("0000".equals(event.getCode())) {
			adapter.setData(event.getNames());
			adapter.notifyDataSetChanged();
		} else {
			String msg = event.getMessage();
			if (StringUtils2.isNotEmpty(msg)) {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), msg), Toast.LENGTH_SHORT);
			} else {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), event.getCode()), Toast.LENGTH_SHORT);
			}
		}
	}
	
}
