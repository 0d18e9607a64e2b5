/*
 * Lists invested records handed in by the host through setResults, or shows a no-data text when
 * markEmpty was called; both must happen before the first onCreateView, which reads them once.
 * After setup, a WXInvestedHKTabRunnable is posted to run later on the UI thread.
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
import com.quarevik.qggame.adapter.InvestedHKAdapter;
import com.quarevik.qggame.bizmodel.model.InvestedHKInfo;
import com.quarevik.qggame.utils.Utils;

import java.util.List;

public class WXInvestedHKFragment extends Fragment {

	private View rootView;

	private ListView listView;
	private List<InvestedHKInfo> results;

	private InvestedHKAdapter adapter;
	private TextView emptyText;

	private boolean emptyShown = false;

	public void setResults(List<InvestedHKInfo> results) {
		this.results = results;
	}

	public void markEmpty() {
		emptyShown = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_wx_invested_hk, null);
			initViews();
		}
		return rootView;
	}

	private void initViews() {
		listView = (ListView) rootView.findViewById(R.id.list_view);
		adapter = new InvestedHKAdapter(getActivity());
		listView.setAdapter(adapter);
		emptyText = (TextView) rootView.findViewById(R.id.no_data);

		// An empty list leaves the adapter untouched, and the list stays visible unless markEmpty
		// was also called.
		if (Utils.isNotEmpty(results)) {
			adapter.setData(results);
			adapter.notifyDataSetChanged();
		}
		if (emptyShown) {
			emptyText.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		// Posted through the view so it runs after the current setup work on the UI thread.
		emptyText.post(new WXInvestedHKTabRunnable(this));
	}

}
