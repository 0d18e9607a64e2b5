/*
 * Lists only the invested projects whose deal_status is "4", using the same layout and adapter as
 * the all-projects tab. filterByStatus must run before the first onCreateView: it stores the
 * filtered list that initViews reads once, and its returned count tells the caller how many rows
 * the tab will hold.
 */
package com.quarevik.qggame.fragment.wx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.adapter.InvestedProjectAdapter;
import com.quarevik.qggame.bizmodel.model.InvestedProjectInfo;
import com.quarevik.qggame.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WXInvestedProjectHKZFragment extends Fragment {
	
	private View rootView;
	
	private ListView listView;
	private List<InvestedProjectInfo> allProjects;
	private List<InvestedProjectInfo> filteredProjects;
	private InvestedProjectAdapter adapter;

	private TextView emptyText;

	/**
	 * Keeps matching entries in their original order and returns how many matched, e.g. statuses
	 * "1","4","4" give 2; a null list throws NullPointerException in the loop, and a null
	 * deal_status never matches.
	 */
	public int filterByStatus(List<InvestedProjectInfo> allProjects) {
		this.allProjects = allProjects;
		this.filteredProjects = new ArrayList<InvestedProjectInfo>();
		for (InvestedProjectInfo info : this.allProjects) {
			if ("4".equals(info.deal_status)) {
				filteredProjects.add(info);
			}
		}
		return filteredProjects.size();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_wx_invested_project_all, null);
			initViews();
		}
		return rootView;
	}
	
	private void initViews() {
		emptyText = (TextView) rootView.findViewById(R.id.no_data);
		listView = (ListView) rootView.findViewById(R.id.list_view);
		adapter = new InvestedProjectAdapter(getActivity());
		listView.setAdapter(adapter);

		// When no project matched, the no-data text replaces the list.
		if (Utils.isNotEmpty(filteredProjects)) {
			adapter.setData(filteredProjects);
			adapter.notifyDataSetChanged();
		} else {
			showEmpty();
		}
	}
	
	private void showEmpty() {
		emptyText.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}
	
}
