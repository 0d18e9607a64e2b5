/*
 * List adapter for the download manager screen. setTasks supplies the list, and getView binds each
 * task to a cached DownloadItemHolder. A SUCCESS task whose package is now installed is moved to
 * INSTALLED and saved. Each row gets fresh click listeners and a weak link from the task back to
 * its holder, then redraws. showProgressDialog builds the non-Wi-Fi prompt that those listeners
 * use.
 */
package com.quarevik.qggame.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.world.framework.FrameworkService;
import qy.world.framework.utils.AppContext;

import com.quarevik.qggame.R;
import com.quarevik.qggame.db.manager.DownloadInfoManager;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.fragment.DownloadFragment;
import com.quarevik.qggame.imagecache.ImageLoader;
import com.quarevik.qggame.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

public class DownloadTaskAdapter extends BaseAdapter {
    
    DownloadManager downloadManager;
    Activity activity;   
    DownloadFragment fragment;
    private ImageLoader gameService;      
    private ListView listView;        
    /**
     * This stays null until setTasks is called, and getCount and getItem read it directly, so
     * setTasks must come before the list binds.
     */
    private List<DownloadTask> tasks;

    public DownloadTaskAdapter(DownloadManager downloadManager, DownloadInfoManager downloadManager2, Activity activity, DownloadFragment fragment, ListView listView) {
        this.downloadManager = downloadManager;
        this.activity = activity;
        this.fragment = fragment;
        this.listView = listView;
        // The ImageLoader model is taken from FrameworkService once, at construction.
        this.gameService = FrameworkService.getInstance().getModel(ImageLoader.class);
    }    
    
       
    public void setTasks(List<DownloadTask> tasks) {
        this.tasks = tasks;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        DownloadItemHolder holder;
        // New rows get a holder built for this position's task. Recycled rows reuse the holder
        // stored in the tag, which takes this position's task below.
        if (rowView == null) {                        
            rowView = LayoutInflater.from(AppContext.getInstance().getContext()).inflate(R.layout.item_download, null);
            holder = bindHolder(position, rowView);
            rowView.setTag(holder);
        } else {
            holder = (DownloadItemHolder) rowView.getTag();
        }
                                     
        // The task is read again here so a recycled holder shows this position's task, not the one
        // it was built with.
        DownloadTask task = tasks.get(position);
        holder.task = task;
        
        holder.nameView.setText(task.gameName);     
        holder.sizeView.setText(task.gameVersion);
        holder.speedView.setText(Utils.formatFileSize(task.totalSize));                
                
        // A finished download whose package is now on the device is promoted and saved. This lets
        // the row show the installed label.
        if (task.getState() == DownloadTask.State.SUCCESS.value() && Utils.isPackageInstalled(task.packageName)) {
            task.setState(DownloadTask.State.INSTALLED);
            downloadManager.updateTask(task); 
        }
                    
        // The max is 100, so percent values go straight into the bar.
        holder.progressBar.setMax(100);                             
        // A new listener is created on every bind, so it always holds this row's current task and
        // position.
        holder.statusView.setOnClickListener(new DownloadActionListener(this, task, position));                          
        // The task keeps only a weak reference to the holder. This lets it push updates to the row
        // without keeping a scrolled-away row alive.
        task.setAdapterRef(new WeakReference<DownloadItemHolder>(holder));
        holder.iconView.setImageURI(Uri.parse(task.imageUrl));
        holder.iconView.setOnClickListener(new GameDetailClickListener(this, task));
        // The redraw comes last, after the task and all views for this position are set.
        holder.refreshDisplay();
        
        return rowView;
    }     
    
    /**
     * This is a non-cancelable prompt. Confirm runs DownloadCancelListener for the position and
     * status text, and cancel only dismisses.
     */
    void showProgressDialog(int position, TextView statusText) {
        View dialogConetntView = LayoutInflater.from(activity).inflate(R.layout.dialog_prompt, null);

        TextView titleText = (TextView) dialogConetntView.findViewById(R.id.title);
        Button cancelButton = (Button) dialogConetntView.findViewById(R.id.cancel);
        Button confirmButton = (Button) dialogConetntView.findViewById(R.id.confirm);
        titleText.setText(activity.getString(R.string.download_not_wifi));

        Dialog dialog = new Dialog(activity, R.style.mydialog);
        // The dialog cannot be cancelled, so the user must press confirm or cancel to close it.
        dialog.setCancelable(false);
        dialog.setContentView(dialogConetntView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();

        // The listeners are attached after show(), and nothing can be clicked before this method
        // returns.
        confirmButton.setOnClickListener(new DownloadCancelListener(this, position, statusText, dialog));
        cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));
    }
        
    /**
     * Creates a holder for the task at this position and looks up each child view of the inflated
     * row once.
     */
    private DownloadItemHolder bindHolder(final int position, View rowView) {
        DownloadTask task = tasks.get(position);
        DownloadItemHolder holder = new DownloadItemHolder(task);
        holder.iconView = (ImageView) rowView.findViewById(R.id.download_img);
        holder.nameView = (TextView) rowView.findViewById(R.id.name);
        // sizeView is the game_version view and speedView is the totalSize view. getView fills
        // them with the version and the formatted size to match.
        holder.sizeView = (TextView) rowView.findViewById(R.id.game_version);
        holder.speedView = (TextView) rowView.findViewById(R.id.totalSize);
        holder.progressBar = (ProgressBar) rowView.findViewById(R.id.progress);
        holder.statusView = (TextView) rowView.findViewById(R.id.download_state);
        holder.percentView = (TextView) rowView.findViewById(R.id.percent);
        return holder;
    }
}
