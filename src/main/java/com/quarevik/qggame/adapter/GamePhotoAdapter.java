/*
 * Shows a horizontal strip of game screenshots, one image per URL. Each row caches its ImageView
 * in a GamePhotoHolder, and bindViewHolder loads the URL with setImageURI. A tap hands the row's
 * position to GamePhotoClickListener, which reads photoUrls and activity from this adapter to open
 * the full-size viewer.
 */
package com.quarevik.qggame.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.world.framework.FrameworkService;
import com.quarevik.qggame.R;
import com.quarevik.qggame.imagecache.ImageLoader;
import com.quarevik.qggame.widget.HorizontalListView;

import java.util.ArrayList;

public class GamePhotoAdapter extends BaseInflaterAdapter<String>{
	
	/**
	 * Replaced by the constructor's list; the click listener sends this whole list to the viewer.
	 */
	ArrayList<String> photoUrls = new ArrayList<String>();
	
	Activity activity;
	
	private HorizontalListView photoList;
	
	private ImageLoader photoService;
	
	public GamePhotoAdapter(Activity activity,HorizontalListView photoList,ArrayList<String> photoUrls){
		super(activity);
		this.activity = activity;
		this.photoList = photoList;
		this.photoUrls = photoUrls;
		photoService = FrameworkService.getInstance().getModel(ImageLoader.class);
	}	

	@Override
	protected View createItemView(int position) {
		View view = inflate(R.layout.item_game_img);
		return view;
	}

	@Override
	protected RowViewHolder createViewHolder(int position, View rowView) {
		GamePhotoHolder holder = new GamePhotoHolder(this);
		holder.photoView = (ImageView)rowView.findViewById(2131362118);
		return holder;
	}

	@Override
	protected void bindViewHolder(int position, View rowView,
			RowViewHolder rowHolder) {
		GamePhotoHolder holder = (GamePhotoHolder)rowHolder;
		
		String photourl = getItem(position);
		
		holder.photoView.setImageURI(Uri.parse(photourl));
		// The listener is rebuilt on each bind so its index follows the row's current position.
		holder.photoView.setOnClickListener(new GamePhotoClickListener(this,position));
		
		
	}
	
	

}
