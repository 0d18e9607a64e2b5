/*
 * Adapter for a horizontal game list. Each row shows the game's icon, name and size, plus a
 * TextProgressBar that acts as a download button. The bar's text and progress come from the
 * manager's task for that game, looked up by game id and grouped by DownloadStateMapper. When a
 * download is requested, the adapter checks free space and network, then adds the task at once on
 * Wi-Fi or asks for confirmation on mobile data. The dialogs and listeners reach back into the
 * activity and downloadManager fields, which is why those fields are package-private.
 */
package com.quarevik.qggame.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.download.DownloadStateMapper;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.imagecache.ImageLoader;
import com.quarevik.qggame.utils.JsonConverter;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.HorizontalListView;
import com.quarevik.qggame.widget.TextProgressBar;

import java.lang.ref.WeakReference;

import app.world.framework.FrameworkService;

public class GameListAdapter extends BaseInflaterAdapter<GameInfo> {
	Activity activity;
	/**
	 * Shared with the listeners in this package. It is the single source of task state for every
	 * row.
	 */
	DownloadManager downloadManager;
	private ImageLoader gameService;
	
	@SuppressWarnings("unused")
	private HorizontalListView listView;
	public GameListAdapter(Activity activity, HorizontalListView l, DownloadManager dm) {
		super(activity);
		//初始化一个对于宿主Activity的引用
		listView = l;
		this.activity = activity;
		// The image loader is fetched from FrameworkService once, when the adapter is built.
		gameService = FrameworkService.getInstance().getModel(ImageLoader.class);
		downloadManager = dm;
	}

	@Override
	protected View createItemView(int viewType) {
		return this.inflate(R.layout.item_game_horizon);
	}

	@Override
	protected RowViewHolder createViewHolder(int position, View convertView) {
		DownloadItemHolder2 holder = new DownloadItemHolder2(this);
		holder.iconView = (ImageView)convertView.findViewById(R.id.img);
		holder.nameView = (TextView)convertView.findViewById(R.id.description);
		holder.countView = (TextView)convertView.findViewById(R.id.total_size);
		holder.progressBar = (TextProgressBar)convertView.findViewById(R.id.download_progress);
		return holder;
	}

	@Override
	protected void bindViewHolder(int position, View convertView,
			RowViewHolder rowHolder) {
		// Rows are recycled, so every view, listener and task reference is reset here for the
		// current game.
		DownloadItemHolder2 holder = (DownloadItemHolder2)rowHolder;
		GameInfo info = getItem(position);
		holder.nameView.setText(info.gameName);
		holder.nameView.getPaint().setFakeBoldText(true);
		holder.countView.setText(info.mobileGamePackageSize + "MB");
		holder.iconView.setOnClickListener(new OpenGameDetailListener(this, info));
		// With no icon URL the old image is left in place, so a recycled row can keep the previous
		// game's icon.
		if(!TextUtils.isEmpty(info.gameIcon)) {
			holder.iconView.setImageURI(Uri.parse(info.gameIcon));
		}
		// A null task means this game has never been queued. The row then shows the initial
		// "download" label at 0 progress.
		DownloadTask task = downloadManager.getTaskByGameId(info.id);
		holder.progressBar.setTextColor(activity.getResources().getColor(R.color.text_orange));
		holder.progressBar.setTextSize(14);
		holder.progressBar.setOnClickListener(new DownloadButtonClickListener(this, info, position, holder));
		if(task == null) {
			holder.setTask(null);
			//游戏的初始状态，即未下载
			holder.progressBar.setText(activity.getString(R.string.download_download));
			holder.progressBar.setProgress(0);
		} else {
			//接下来根据任务状态分派不同的显示界面
			int stateGroup = DownloadStateMapper.getStateGroup(task.getState());
			switch (stateGroup) {
			case 0:
				holder.progressBar.setText(activity.getString(R.string.download_download));
				holder.progressBar.setProgress(0);
				break;
			case 1:
				if(task.totalSize > 0) {
					// For example, 30 of 120 units gives 30*100/120 = 25, so the bar shows "25%".
					// When totalSize is not positive, the bar keeps whatever it showed before.
					int percent = (int) (task.downloadSize * 100 / task.totalSize);
					holder.progressBar.setText(percent + "%");
					holder.progressBar.setProgress(percent);
				}
				break;
			case 2:
				holder.progressBar.setText(activity.getString(R.string.download_start));
				holder.progressBar.setProgress(0);
				break;
			case 3:
				holder.progressBar.setText(activity.getString(R.string.download_wait));
				holder.progressBar.setProgress(0);
				break;
			case 4:
				holder.progressBar.setText(activity.getString(R.string.download_success));
				holder.progressBar.setProgress(0);
				break;
			case 5:
				holder.progressBar.setText(activity.getString(R.string.download_launch));
				holder.progressBar.setProgress(0);
				break;
			default:
				break;
			}
			// The task gets a weak reference to this holder so it can push progress to the row
			// while downloading. The holder also keeps the task.
			task.addViewRef(new WeakReference<DownloadItemHolder2>(holder));
			holder.setTask(task);
		}
	}
	
	void requestDownload(GameInfo info, DownloadItemHolder2 holder) {
		// Does nothing when no SD card is available.
		if (Utils.checkSdCardAvailable()) {
			// The package size is given in MB and turned into bytes. For example, 50 MB needs
			// 50*1024*1024 = 52,428,800.
			double needSpace = info.mobileGamePackageSize * 1024.0 * 1024.0;
			if (needSpace > Utils.getSdAvailableSize()) {
				Utils.showToast(activity.getResources().getString(R.string.download_space_not_enough), Toast.LENGTH_SHORT);
			} else {
				if (Utils.isWifiConnected()) {
					downloadManager.addTaskForView(
							JsonConverter.gameInfoToDownloadInfo(info),
							new WeakReference<DownloadItemHolder2>(holder));
				} else {
					showDownloadConfirmDialog(info, holder);
				}
			}
		}
	}
	
	/**
	 * Builds a dialog that cannot be cancelled, so the user must press confirm, which adds the
	 * task, or cancel, which only closes it.
	 */
	private void showDownloadConfirmDialog(GameInfo info, DownloadItemHolder2 holder) {
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_layout, null);
		TextView messageText = (TextView)v.findViewById(R.id.dialog_tilte);
		Button confirmButton = (Button)v.findViewById(R.id.confirm);
		Button cancelButton = (Button)v.findViewById(R.id.cancel);
		messageText.setText(activity.getString(R.string.download_not_wifi));
		Dialog dialog = new Dialog(activity, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		dialog.show();
		confirmButton.setOnClickListener(new ConfirmGameDownloadListener(this, info, holder, dialog));
		cancelButton.setOnClickListener(new GameDismissListener(this, dialog));
	}
	
	/**
	 * Same layout and message as the download-confirm dialog. Here confirm restarts an existing
	 * task and updates the given bar, and cancel only closes.
	 */
	void showResumeDownloadDialog(DownloadTask task, TextProgressBar bar) {
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_layout, null);
		TextView messageText = (TextView)v.findViewById(R.id.dialog_tilte);
		Button confirmButton = (Button)v.findViewById(R.id.confirm);
		Button cancelButton = (Button)v.findViewById(R.id.cancel);
		messageText.setText(activity.getString(R.string.download_not_wifi));
		Dialog dialog = new Dialog(activity, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		dialog.show();
		confirmButton.setOnClickListener(new ConfirmResumeDownloadListener(this, task, bar, dialog));
		cancelButton.setOnClickListener(new DownloadDismissListener(this, dialog));
	}

}
