/*
 * Shows games in a list together with their download status, and lets each row's progress bar
 * drive that game's download. Rows are inflated once and their views are cached in a
 * DownloadItemViewHolder. bindViewHolder fills the text, icon and bar from the DownloadManager
 * task for the game, then registers the holder weakly with that task. startDownload checks
 * storage, free space and Wi-Fi before queuing a task, and shows a confirm dialog when off Wi-Fi.
 * The listeners it creates reach back through the activity and downloadManager fields.
 */
package com.quarevik.qggame.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.world.framework.FrameworkService;
import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.download.DownloadStateMapper;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.imagecache.ImageLoader;
import com.quarevik.qggame.utils.JsonConverter;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.TextProgressBar;

import java.lang.ref.WeakReference;

public class GameListAdapter2 extends BaseInflaterAdapter<GameInfo> {

	/**
	 * Package-visible, so the listeners can start activities and build strings and dialogs from
	 * it.
	 */
	Activity activity;

	/**
	 * Package-visible; listeners call it to add and query tasks.
	 */
	DownloadManager downloadManager;

	private ImageLoader photoService;

	private ListView listView;

	public GameListAdapter2(Activity activity, ListView listView,
			DownloadManager downloadManager) {
		super(activity);
		this.activity = activity;
		this.listView = listView;
		photoService = FrameworkService.getInstance()
				.getModel(ImageLoader.class);
		this.downloadManager = downloadManager;
	}

	@Override
	protected View createItemView(int position) {
		View view = inflate(R.layout.item_game_detail);
		return view;
	}

	/**
	 * Holder field names do not match the view ids: the play_count view becomes versionView, the
	 * type view shows the size, and the size view shows the game type.
	 */
	@Override
	protected RowViewHolder createViewHolder(int position, View rowView) {
		DownloadItemViewHolder holder = new DownloadItemViewHolder(this);

		holder.iconView = (ImageView) rowView.findViewById(2131362118);
		holder.nameView = (TextView) rowView.findViewById(R.id.game_name);
		holder.versionView = (TextView) rowView.findViewById(R.id.play_count);
		holder.sizeView = (TextView) rowView.findViewById(R.id.type);
		holder.statusView = (TextView) rowView.findViewById(R.id.size);
		holder.progressBar = (TextProgressBar) rowView
				.findViewById(R.id.download_progress);
		holder.container = rowView.findViewById(R.id.division);
		return holder;
	}

	/**
	 * With every position disabled, rows do not react as list items; taps go only to the icon and
	 * progress bar listeners.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	protected void bindViewHolder(final int position, View rowView,
			RowViewHolder rowHolder) {
		DownloadItemViewHolder holder = (DownloadItemViewHolder) rowHolder;

		final GameInfo game = getItem(position);

		holder.nameView.setText(game.gameName);

		holder.nameView.getPaint().setFakeBoldText(true);

		// The play_count resource is a format string filled with the formatted download count. The
		// result is parsed as HTML so that markup in the resource is rendered.
		holder.versionView.setText(Html.fromHtml(String.format(activity
				.getResources().getString(R.string.play_count),
				Utils.formatCount(game.downloadCount))));

		holder.statusView.setText(game.gameTypeTxt);

		// The size is shown in megabytes, so a value of 12 displays as "12MB".
		holder.sizeView.setText(game.mobileGamePackageSize + "MB");

		holder.iconView.setOnClickListener(new GameDetailClickListener2(this,
				game));

		// The divider is hidden only under the last row, for example row 4 when there are 5 rows.
		if (position == getCount() - 1) {
			holder.container.setVisibility(View.GONE);
		} else {
			holder.container.setVisibility(View.VISIBLE);
		}

		// A null or empty icon string leaves the image unchanged.
		if (!TextUtils.isEmpty(game.gameIcon)) {
			holder.iconView.setImageURI(Uri.parse(game.gameIcon));
		}

		DownloadTask task = downloadManager.getTaskByGameId(game.id);

		// Colour and text size are set on every bind because a recycled row brings back the same
		// bar.
		holder.progressBar.setTextColor(activity.getResources().getColor(
				R.color.green));
		holder.progressBar.setTextSize(14);

		// A new listener is made on each bind so it carries this row's current game and position.
		holder.progressBar.setOnClickListener(new DownloadItemClickListener(
				this, game, position, holder));

		// Clears any task left from the game this row showed before, and offers a fresh download.
		if (task == null) {
			holder.setTask(null);
			holder.progressBar.setText(activity
					.getString(R.string.download_download));
			holder.progressBar.setProgress(0);
		} else {
			// state group of the task: 0 none, 1 in progress, 2 stopped, 3 waiting, 4 downloaded, 5 installed
			int state = DownloadStateMapper.getStateGroup(task.getState());
			switch (state) {
			case 0:
				holder.progressBar.setText(activity
						.getString(R.string.download_download));
				holder.progressBar.setProgress(0);
				break;
			case 1:
				// With an unknown total the bar keeps its old text. Otherwise 3 MB of 12 MB gives
				// 3*100/12 = 25, shown as "25%".
				if (task.totalSize > 0) {
					int percent = (int) (task.downloadSize * 100 / task.totalSize);
					holder.progressBar.setText(percent + "%");
					holder.progressBar.setProgress(percent);
				}
				break;
			case 2:
				holder.progressBar.setText(activity
						.getString(R.string.download_start));
				holder.progressBar.setProgress(0);
				break;
			case 3:
				holder.progressBar.setText(activity
						.getString(R.string.download_wait));
				holder.progressBar.setProgress(0);
				break;
			case 4:
				holder.progressBar.setText(activity
						.getString(R.string.download_success));
				holder.progressBar.setProgress(0);
				break;
			case 5:
				holder.progressBar.setText(activity
						.getString(R.string.download_launch));
				holder.progressBar.setProgress(0);
				break;
			}

			// The holder is added through a WeakReference, so the task can reach this row without
			// holding it strongly.
			task.addAdapterRef(new WeakReference<DownloadItemViewHolder>(holder));
			holder.setTask(task);
		}

	}

	/**
	 * Checks run in order. With no SD card it returns silently. A package bigger than the free
	 * space gets a toast; for example, 50 MB needs 50*1024*1024 = 52428800 bytes free. Off Wi-Fi
	 * the confirm dialog decides. Only on Wi-Fi with enough room is the task added at once.
	 */
	void startDownload(GameInfo game, DownloadItemViewHolder holder) {
		if (!Utils.checkSdCardAvailable()) {
			return;
		} else if (game.mobileGamePackageSize * 1024.0 * 1024.0 > Utils
				.getSdAvailableSize()) {
			Utils.showToast(activity.getResources().getString(
					R.string.download_space_not_enough), Toast.LENGTH_SHORT);
			return;
		} else if (!Utils.isWifiConnected()) {
			showConfirmDialog(game, holder);
			return;
		} else {
			downloadManager.addTaskForAdapter(
					JsonConverter.gameInfoToDownloadInfo(game),
					new WeakReference<DownloadItemViewHolder>(holder));
		}
	}

	private void showConfirmDialog(GameInfo game,
			DownloadItemViewHolder holder) {

		View view = LayoutInflater.from(activity).inflate(R.layout.dialog, null);
		
		TextView message = (TextView) view.findViewById(R.id.dialog_tilte);
		
		Button ok = (Button) view.findViewById(R.id.confirm);
		Button cancel = (Button) view
				.findViewById(R.id.cancel);

		message.setText(activity.getString(R.string.download_not_wifi));
		
		final Dialog dialog = new Dialog(activity, R.style.mydialog);
		// Not cancelable, so Back does not close it and only its buttons do.
		dialog.setCancelable(false);
		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		dialog.show();

		ok.setOnClickListener(new DownloadConfirmListener(this, game,
				holder, dialog));
		cancel.setOnClickListener(new DialogCancelListener(this, dialog));

	}

	/**
	 * Same layout and not-Wi-Fi message as the confirm dialog, but OK carries the existing task
	 * and bar to ProgressDialogClickListener.
	 */
	void showRetryDialog(DownloadTask task, TextProgressBar bar) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog, null);
		TextView message = (TextView) view.findViewById(R.id.dialog_tilte);
		Button ok = (Button) view.findViewById(R.id.confirm);
		Button cancel = (Button) view
				.findViewById(R.id.cancel);

		message.setText(activity.getString(R.string.download_not_wifi));
		final Dialog dialog = new Dialog(activity, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		dialog.show();

		ok.setOnClickListener(new ProgressDialogClickListener(this, task, bar,
				dialog));
		cancel.setOnClickListener(new DismissClickListener(this, dialog));
	}

}
