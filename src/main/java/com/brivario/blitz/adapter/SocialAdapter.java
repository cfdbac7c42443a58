/*
 * Builds contact rows from a SocialItem array, each showing a title, a description and an icon,
 * and groups the rows under headers. Only rows 0 and 2 turn on their header and separator, so each
 * of those rows starts a section and the rows after it run on beneath it.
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
import com.brivario.blitz.activity.SocialItem;

public class SocialAdapter extends ArrayAdapter {
	
	Context context;
	int layoutResourceId;
	SocialItem data[] = null;

	public SocialAdapter(Context context, int layoutResourceId, SocialItem[] data) {
		super(context, layoutResourceId, data);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.data = data;
	}
	
	public SocialItem getItemAt(int position) {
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
		return position;
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		// The row is newly inflated each time, so rows other than 0 and 2 keep the layout's
		// default visibility for the header and separator. context must be an Activity for the
		// cast.
		View row = ((Activity) context).getLayoutInflater().inflate(layoutResourceId, parent, false);
		
		View separator = row.findViewById(R.id.social_separator);
		TextView header = row.findViewById(R.id.social_header);
		TextView title = row.findViewById(R.id.social_title);
		TextView desc = row.findViewById(R.id.social_desc);
		ImageView view = row.findViewById(R.id.social_icon);
		// position must be below data.length. Example: with four items, rows 0 and 1 form the
		// first section and rows 2 and 3 the second.
		SocialItem item = data[position];
		
		title.setText(item.title);
		desc.setText(item.description);
		view.setImageResource(item.iconRes);
		// separator and header position
		if (position == 0) {
		// header text ---> developer contact
			header.setVisibility(View.VISIBLE);
			header.setText("CONTACT NORTHWIND STUDIO");
		// separator ---> VISIBLE
			separator.setVisibility(View.VISIBLE);
		}else if (position == 2) {
		// header text ---> CONTACT DESIGNER 
			header.setVisibility(View.VISIBLE);
			header.setText("CONTACT DESIGNER");
		// separator ---> VISIBLE
			separator.setVisibility(View.VISIBLE);
		}
		return row;
	}
}
