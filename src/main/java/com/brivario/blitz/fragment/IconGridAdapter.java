package com.brivario.blitz.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;
import com.brivario.blitz.R;
import com.brivario.blitz.icons.AppDrawerIcons;

/**
 * Adapter over AppDrawerIcons. Position i shows drawableIds[i], labelled with drawableNames[i].
 */
class IconGridAdapter extends BaseAdapter {

	final IconPickerFragment fragment;

	private int[] iconIds = AppDrawerIcons.drawableIds;
	private String[] iconNames = AppDrawerIcons.drawableNames;

	private Context context;
	private f_2 imageLoader;
	int count;
	d_2 options;

	public IconGridAdapter(IconPickerFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;

		imageLoader = f_2.a();

		// count takes the longer array's length, and getView indexes both arrays by the same
		// position. The two arrays must therefore have equal length.
		if (iconIds.length >= iconNames.length) {
			count = iconIds.length;
		} else {
			count = iconNames.length;
		}

		options = new e_2()
				.a(10)
				.a(Bitmap.Config.RGB_565)
				.a(com.b.a.b.a.e.EXACTLY).a(true).a();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return imageLoader.a("drawable://" + iconIds[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final IconViewHolder holder;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.icon_grid_items, null);
			holder = new IconViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icons);
			holder.name = (TextView) convertView.findViewById(R.id.icon_name);
			convertView.setTag(holder);
		} else {
			holder = (IconViewHolder) convertView.getTag();
			// Clears a recycled cell so its previous icon and name don't show while the new ones
			// are set.
			holder.icon.setImageDrawable(null);
			holder.name.setText("");
		}

		imageLoader.a("drawable://" + iconIds[position], holder.icon, options);
		holder.name.setText(iconNames[position]);
		return convertView;
	}
}
