/*
 * Binds a FeatureItem array to rows that each show the item's image under a header holding its
 * title. getView inflates a fresh row on every call, and the explicit VISIBLE calls make the
 * header and separator show on every row, whatever the layout's default.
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
import com.brivario.blitz.activity.FeatureItem;

public class OtherProAdapter extends ArrayAdapter {
	
	Context context;
	int layoutResourceId;
	FeatureItem data[] = null;

	public OtherProAdapter(Context context, int layoutResourceId, FeatureItem[] data) {
		super(context, layoutResourceId, data);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.data = data;
	}
	
	public FeatureItem getItemAt(int position) {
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
		// Ids equal positions, so they follow row order, not the item.
		return position;
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		// context must be an Activity for this cast to succeed.
		View row = ((Activity) context).getLayoutInflater().inflate(layoutResourceId, parent, false);
		
		View separator = row.findViewById(R.id.othpro_separator);
		TextView header = row.findViewById(R.id.othpro_header);
		ImageView view = row.findViewById(R.id.othpro_view);
		// position must be below data.length; getCount returns exactly that length.
		FeatureItem item = data[position];
		
		view.setImageResource(item.iconRes);
		header.setVisibility(View.VISIBLE);
		header.setText(item.title);
		separator.setVisibility(View.VISIBLE);
		return row;
	}
}
