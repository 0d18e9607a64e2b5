/*
 * Lists every invested project passed in through setProjects, which must be called before the
 * first onCreateView because the list is read only when the views are built. A list that
 * Utils.isNotEmpty rejects switches to the no-data text; afterwards a WXInvestedAllTabRunnable is
 * posted to the UI thread.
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

import java.util.List;

public class WXInvestedProjectAllFragment extends Fragment {
	
	private View rootView;
	
	private ListView listView;
	private List<InvestedProjectInfo> projects;
	private InvestedProjectAdapter adapter;

	private TextView emptyText;

	public void setProjects(List<InvestedProjectInfo> projects) {
		this.projects = projects;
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

		// No separate flag is needed here: emptiness is decided from the list itself.
		if (Utils.isNotEmpty(projects)) {
			adapter.setData(projects);
			adapter.notifyDataSetChanged();
		} else {
			showEmpty();
		}
		// Posted in the empty case too, so it runs after this setup finishes either way.
		emptyText.post(new WXInvestedAllTabRunnable(this));
	}
	
	private void showEmpty() {
		emptyText.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}
	
}
