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
import com.brivario.blitz.icons.FeaturedIcons;

/**
 * Adapter over FeaturedIcons. Position i shows drawableIds[i], labelled with drawableNames[i].
 */
class IconGridSecondAdapter extends BaseAdapter {

	final IconPickerSecondFragment fragment;

	private int[] iconIds = FeaturedIcons.drawableIds;
	private String[] iconNames = FeaturedIcons.drawableNames;

	private Context context;
	private f_2 imageLoader;
	int count;
	d_2 options;

	public IconGridSecondAdapter(IconPickerSecondFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;

		imageLoader = f_2.a();

		// count uses the longer array's length, while getView indexes both arrays by the same
		// position. drawableIds and drawableNames must therefore be equal in length.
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
		return imageLoader.a("drawable://" + iconIds[position], options);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final IconSecondViewHolder holder;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.icon_grid_items, null);
			holder = new IconSecondViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icons);
			holder.name = (TextView) convertView.findViewById(R.id.icon_name);
			convertView.setTag(holder);
		} else {
			// A recycled cell is reused as is. The image and the name are both set again below for
			// every position.
			holder = (IconSecondViewHolder) convertView.getTag();
		}

		imageLoader.a("drawable://" + iconIds[position], holder.icon, options);
		holder.name.setText(iconNames[position]);
		return convertView;
	}
}
