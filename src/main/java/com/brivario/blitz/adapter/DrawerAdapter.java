/*
 * Supplies navigation-drawer rows from a DrawerItem array: each getView call inflates a new row
 * from layoutResourceId and fills its icon and text from the item at that position.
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
import com.brivario.blitz.activity.DrawerItem;

public class DrawerAdapter extends ArrayAdapter {

	Context context;
	int layoutResourceId;
	DrawerItem data[] = null;
	
	public DrawerAdapter(Context context, int layoutResourceId, DrawerItem[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		// context must be an Activity, because its layout inflater is used; any other Context
		// makes this cast throw.
		View row = ((Activity) context).getLayoutInflater().inflate(layoutResourceId, parent, false);
		ImageView imageView = row.findViewById(R.id.drawer_icon);
		TextView textView = row.findViewById(R.id.drawer_text);
		
		// position must be below data.length, or the array access throws.
		DrawerItem item = data[position];

		imageView.setImageResource(item.iconRes);
		textView.setText(item.title);
		
		return row;
	}
}
