/*
 * Shows a filtered list of invested projects. filterProjects must run before the view is first
 * created, because initViews reads filteredProjects only once. The view is inflated a single time
 * and reused on later onCreateView calls, so later filter calls never reach the adapter. An empty
 * or null filtered list hides the list and shows the no-data text instead.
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

public class WXInvestedProjectYHQFragment extends Fragment
{
	private ListView listView;
	private InvestedProjectAdapter adapter;
	private List<InvestedProjectInfo> allProjects;// 全部投资项目
	private List<InvestedProjectInfo> filteredProjects;// 过滤后的投资项目
	private TextView emptyView;
	/**
	 * Keeps every project whose deal_status is neither "1" nor "4" and returns how many remain.
	 * For example, statuses "1","2","4","3" leave two projects and return 2. A null argument
	 * throws NullPointerException in the loop.
	 */
	public int filterProjects(List<InvestedProjectInfo> projects){
		allProjects = projects;
		
		filteredProjects = new ArrayList<InvestedProjectInfo>();
		for(InvestedProjectInfo info : projects){
			if( "1".equals(info.deal_status)
					|| "4".equals(info.deal_status)){
				continue;
			}
			filteredProjects.add(info);
		}
		
		return filteredProjects.size();
	}

	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		
		// The root view is cached in a field, so coming back to this fragment reuses it without
		// inflating again or re-running initViews.
		if(rootView==null){
			rootView = inflater.inflate(R.layout.wxinvested_project_yhq,null);
			initViews();
		}
		return rootView;
	}
	
	private void initViews(){
		emptyView = (TextView) rootView.findViewById(R.id.no_data);
		listView = (ListView) rootView.findViewById(R.id.list_view);
		adapter = new InvestedProjectAdapter(getActivity());
		listView.setAdapter(adapter);
		
		if(Utils.isNotEmpty(filteredProjects)){
			adapter.setItems(filteredProjects);
			adapter.notifyDataSetChanged();
		}
		else{
			showEmptyState();
		}
	}
	
	private void showEmptyState(){
		emptyView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}


}
