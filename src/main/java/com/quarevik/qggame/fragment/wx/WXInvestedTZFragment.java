/*
 * Lists invested records. setRecords and requestLoad are read only in initViews, which runs once
 * when the view is first inflated, so both must be called before then. The inflated view is cached
 * and reused afterwards.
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
import com.quarevik.qggame.adapter.InvestedRecordAdapter;
import com.quarevik.qggame.bizmodel.model.InvestedRecord;
import com.quarevik.qggame.utils.Utils;

import java.util.List;

public class WXInvestedTZFragment extends Fragment
{

	private View rootView;

	private List<InvestedRecord> records;
	public void setRecords(List<InvestedRecord> records){
		this.records = records;
	}
	private ListView listView;
	private InvestedRecordAdapter adapter;
	private TextView emptyView;
	private boolean needsLoad = false;
	public void requestLoad(){
		needsLoad = true;
	}


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		
		if(rootView==null){
			rootView = inflater.inflate(R.layout.fragment_wx_invested_tz,null);
			initViews();
		}
		return rootView;
	}

	@Override
	public void onResume(){
		super.onResume();
	}

	private void initViews(){
		listView = (ListView) rootView.findViewById(R.id.list_view);
		adapter = new InvestedRecordAdapter(getActivity());
		listView.setAdapter(adapter);
		emptyView = (TextView) rootView.findViewById(R.id.no_data);
		
		// An empty or null list leaves the adapter without items and does not by itself reveal the
		// empty view.
		if(Utils.isNotEmpty(records)){
			adapter.setItems(records);
			adapter.notifyDataSetChanged();
		}
		// The load flag overrides the records: even when items were set, the list is hidden and
		// the empty view is shown.
		if(needsLoad){
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

}
