package com.brivario.blitz.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivario.blitz.R;
import com.brivario.blitz.icons.AppDrawerIcons;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

class IconGridAdapter extends BaseAdapter {

	final IconPickerFragment fragment;

	private int[] iconIds = AppDrawerIcons.drawableIds;
	private String[] iconNames = AppDrawerIcons.drawableNames;

	private Context context;
	private ImageLoader imageLoader;
	int count;
	DisplayImageOptions options;

	public IconGridAdapter(IconPickerFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;

		imageLoader = ImageLoader.getInstance();

		// The cell count is the longer of the two arrays, and getView and getItem index both with
		// the same position.
		if (iconIds.length >= iconNames.length) {
			count = iconIds.length;
		} else {
			count = iconNames.length;
		}

		// Wait 10 ms before loading, decode as RGB_565 (two bytes per pixel), scale to exactly the
		// view size, and keep decoded bitmaps in memory.
		options = new DisplayImageOptions.Builder()
				.delayBeforeLoading(10)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).build();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return imageLoader.loadImageSync("drawable://" + iconIds[position]);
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
			holder.icon = convertView.findViewById(R.id.icons);
			holder.name = convertView.findViewById(R.id.icon_name);
			convertView.setTag(holder);
		} else {
			holder = (IconViewHolder) convertView.getTag();
			// A recycled cell still shows its previous icon and name, so both are cleared before
			// the new image arrives.
			holder.icon.setImageDrawable(null);
			holder.name.setText("");
		}

		imageLoader.displayImage("drawable://" + iconIds[position], holder.icon, options);
		holder.name.setText(iconNames[position]);
		return convertView;
	}
}
