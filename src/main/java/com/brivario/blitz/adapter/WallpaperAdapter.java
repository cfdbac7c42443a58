/*
 * Turns a WallpaperItem array into rows that each show a preview image with the item's title as a
 * header above it. Every getView call inflates a new row and sets the header and separator to
 * VISIBLE, so each row shows both regardless of the layout defaults.
 */
package com.brivario.blitz.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivario.blitz.R;
import com.brivario.blitz.activity.WallpaperItem;

public class WallpaperAdapter extends ArrayAdapter {
	
	Context context;
	int layoutResourceId;
	WallpaperItem data[] = null;

	public WallpaperAdapter(Context context, int layoutResourceId, WallpaperItem[] data) {
		super(context, layoutResourceId, data);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.data = data;
	}
	
	public WallpaperItem getItemAt(int position) {
		return data[position];
	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public Object getItem(int item) {
		return getItemAt(item);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it follows row order rather than the item.
		return position;
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		// context must be an Activity for this cast to succeed.
		View row = ((Activity) context).getLayoutInflater().inflate(layoutResourceId, parent, false);
		
		View separator = row.findViewById(R.id.wallpaper_separator);
		TextView header = row.findViewById(R.id.wallpaper_header);
		ImageView view = row.findViewById(R.id.wallpaper_view);
		// position must be below data.length, the value getCount reports.
		WallpaperItem item = data[position];
		
		view.setImageResource(item.iconRes);
		header.setVisibility(View.VISIBLE);
		header.setText(item.title);
		separator.setVisibility(View.VISIBLE);
		return row;
	}
}
