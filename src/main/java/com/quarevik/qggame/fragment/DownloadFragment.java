/*
 * Screen listing download tasks from the DownloadManager, with a summary count and a bar showing
 * how much storage the games directory uses. The view tree is built once and cached, and the DAOs
 * and manager are loaded before initViews and initAdapter use them. refreshView toggles between
 * the list layout and the empty view and then redraws the storage bar. While resumed, the fragment
 * is registered on the event bus and reloads the task list when a ResponseStub arrives. Clear and
 * long-click actions go through a confirmation dialog whose buttons are handled by separate
 * listener classes.
 */
package com.quarevik.qggame.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.adapter.DownloadTaskAdapter;
import com.quarevik.qggame.bizmodel.event.ResponseStub;
import com.quarevik.qggame.db.AppDatabase;
import com.quarevik.qggame.db.manager.DownloadInfoManager;
import com.quarevik.qggame.db.manager.DownloadScheduleManager;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.service.DownloadService;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.TextProgressBar;

import app.world.framework.EventBusHelper;
import qy.world.framework.utils.StringUtils2;

import java.io.File;
import java.util.List;

/**
 * 下载管理
 *
 */
public class DownloadFragment extends Fragment {

    private View rootView;
    private View headerView;
    private View footerView;
    private View bottomBar;
    private View emptyView;

    private TextView summaryText;
    private TextView clearButton;

    private List<DownloadTask> tasks;

    private ListView listView;
    private DownloadTaskAdapter adapter;

    private TextProgressBar progressBar;

    private DownloadInfoManager downloadTaskDao;
    private DownloadScheduleManager downloadScheduleDao;

    DownloadManager downloadManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across onCreateView calls, so views, adapter and listeners are set up
        // only on the first call; it is inflated with no parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_download, null);
            downloadTaskDao = AppDatabase.getDownloadInfoManager();
            downloadScheduleDao = AppDatabase.getDownloadScheduleManager();
            // The manager must be set before initViews, which reads its task count for the
            // summary.
            downloadManager = DownloadService.getDownloadManager(getActivity());
            initViews();
            initAdapter();
            updateProgress();
            refreshView();
        }
        return rootView;
    }

    private void initViews() {
        headerView = rootView.findViewById(R.id.top_layout);
        footerView = rootView.findViewById(R.id.footer_layout);
        bottomBar = rootView.findViewById(R.id.bottom_bar);
        emptyView = rootView.findViewById(R.id.no_data);

        summaryText = (TextView) rootView.findViewById(R.id.game_count);
        summaryText.setText(Html.fromHtml(String.format(getString(R.string.game_count),downloadManager.getTaskCount())));
        clearButton = (TextView) rootView.findViewById(R.id.clear_all);

        listView = (ListView) rootView.findViewById(R.id.list);
        progressBar = (TextProgressBar) rootView.findViewById(R.id.download_progress);
        // Max 100 makes the bar's progress a percentage.
        progressBar.setMax(100);
    }

    private void initAdapter() {
        tasks = downloadManager.getTasks();
        adapter = new DownloadTaskAdapter(downloadManager, downloadTaskDao, getActivity(), this, listView);
        adapter.setTasks(tasks);
        listView.setAdapter(adapter);

        // Both listeners receive this fragment, presumably to call back into showConfirmDialog or
        // refreshView.
        clearButton.setOnClickListener(new DownloadFragmentClickListener(this));
        listView.setOnItemLongClickListener(new DownloadItemLongClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so ResponseStub events posted while paused
        // are not received here.
        EventBusHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    /**
     * An empty hint shows the delete-all message; otherwise the hint fills the single-delete
     * message. flag and the dialog are handed to the confirm listener, which decides what gets
     * deleted.
     */
    void showConfirmDialog(String hint, final int flag) {
        View dlgLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete, null);
        TextView content = (TextView) dlgLayout.findViewById(R.id.dialog_tilte);
        Button confirm_btn = (Button) dlgLayout.findViewById(R.id.confirm);
        Button cancel_btn = (Button) dlgLayout.findViewById(R.id.cancel);

        if(StringUtils2.isNotEmpty(hint)){
            content.setText(String.format(getString(R.string.ensure_delete_single), hint));
        }else{
            content.setText(getString(R.string.ensure_delete_all));
        }

        final Dialog dlg = new Dialog(getActivity(), R.style.mydialog);
        // The dialog cannot be dismissed with back or an outside tap; only its two buttons close
        // it.
        dlg.setCancelable(false);
        dlg.setContentView(dlgLayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dlg.show();

        confirm_btn.setOnClickListener(new DownloadDialogConfirmListener(this, flag, dlg));
        cancel_btn.setOnClickListener(new DownloadDialogDismissListener(this, dlg));
    }

    /**
     * The summary text and the adapter are refreshed only when tasks exist; the storage bar is
     * recomputed in both cases.
     */
    public void refreshView() {
        if (downloadManager.getTaskCount() == 0) {
            headerView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else{
            headerView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            summaryText.setText(Html.fromHtml(String.format(getString(R.string.game_count),downloadManager.getTaskCount())));
            adapter.notifyDataSetChanged();
        }
        updateProgress();
    }

    /**
     * Shows the downloaded share of the used plus free space. For example, 200 MB downloaded and
     * 800 MB free give 200*100/1000 = 20. Multiplying before dividing keeps integer precision.
     */
    private void updateProgress() {
        long downloadSize = getDownloadDirSize();
        if (downloadSize > 0) {
            long sdAvailableSize = Utils.getSdAvailableSize();
            int progress = (int) (downloadSize * 100 / (downloadSize + sdAvailableSize));
            progressBar.setProgress(progress);
            progressBar.setText(formatProgressText(downloadSize, sdAvailableSize));
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // Hidden here until a later update finds downloaded data again.
            progressBar.setVisibility(View.GONE);
        }
    }

    private String formatProgressText(long downloadSize, long sdAvailableSize) {
        return String.format(getString(R.string.download_size), Utils.formatFileSize(downloadSize), Utils.formatFileSize(sdAvailableSize));
    }

    // 获取download目录的大小
    private long getDownloadDirSize() {
        long size = 0;
        // With no tasks the size stays 0, so updateProgress hides the bar even if files remain in
        // the directory.
        if(downloadManager.getTaskCount()> 0){
            File downloadFile = new File(Utils.getGamesDir());
            if (downloadFile.exists() && downloadFile.isDirectory()) {
                // Only direct children are summed; for a subdirectory, length() gives the size of
                // the entry itself rather than of its contents.
                for (File f : downloadFile.listFiles()) {
                    size += f.length();
                }
            }
        }
        return size;
    }

    /**
     * The null checks ignore events that arrive before onCreateView has built the views and
     * adapter.
     */
    public void onEventMainThread(ResponseStub stub) {
        if (downloadManager == null || adapter == null || listView == null) {
            return;
        }
        tasks = downloadManager.getTasks();
        adapter.setTasks(tasks);
        // Setting the adapter again after setTasks rebinds the list to the reloaded tasks.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
