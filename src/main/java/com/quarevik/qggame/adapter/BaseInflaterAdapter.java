/*
 * Base list adapter that holds a list of items and splits row handling into three hooks: a
 * subclass inflates a row view, builds a holder of that row's child views, and binds one item into
 * the holder. getView decides whether to create a row or reuse a recycled one, and keeps the
 * holder in the row's tag so reuse skips the view lookups. It then binds on every call. setItems
 * stores the caller's list by reference rather than a copy.
 */
package com.quarevik.qggame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseInflaterAdapter<T> extends BaseAdapter {

	/**
	 * Null until setItems is called; count, emptiness and item lookup all treat null as an empty
	 * list.
	 */
	protected List<T> items = null;

	protected Context context;

	private LayoutInflater layoutInflater;

	public BaseInflaterAdapter(Context context){
		this.context = context;
		layoutInflater = LayoutInflater.from(this.context);
	}
	
	public void setItems(List<T> items) {
		this.items = items;
	}
 
	public List<T> getItems() {
		return items;
	}

	public void setData(List<T> items) { setItems(items); }

	public List<T> getData() { return items; }

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public T getItem(int position) {
		if (items == null || position < 0 || position >= items.size()) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Defaults to true; a subclass can return false to force a freshly created row in place of the
	 * recycled one.
	 */
	protected boolean canReuseView(int position, View rowView) {
		return true;
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {

		boolean mustCreate = false;
		// A fresh row is built when there is nothing to recycle or the subclass rejects the
		// recycled view; either path leaves the holder in the row's tag.
		if (rowView == null || !canReuseView(position, rowView)) {
			mustCreate = true;
		}

		RowViewHolder viewHolder = null;
		if (mustCreate) {
			rowView = createRowView(position);
			viewHolder = (RowViewHolder) rowView.getTag();
		} else {
			rowView = recycleRowView(position, rowView);
			viewHolder = (RowViewHolder) rowView.getTag();
		}

		bindViewHolder(position, rowView, viewHolder);
		
		return rowView;
	}

	/**
	 * The holder is stored as the tag so getView can recover it when this row comes back as a
	 * recycled view.
	 */
	protected View createRowView(int position) {
		View v = createItemView(position);
		RowViewHolder viewHolder = createViewHolder(position, v);
		v.setTag(viewHolder);
		return v;
	}
	
	protected View recycleRowView(int position, View rowView) {
		return rowView;
	}
	

	protected abstract View createItemView(int position);

	protected abstract RowViewHolder createViewHolder(int position, View rowView);

	protected abstract void bindViewHolder(int position, View rowView, RowViewHolder viewHolder);
	
	public View inflate(int resId) {
		// Inflates with no parent, so the root's layout parameters are not resolved against the
		// list.
		return layoutInflater.inflate(resId, null);
	}
	
	@Override
	public boolean isEmpty() {
		return items == null || items.size() == 0;
	}
}
