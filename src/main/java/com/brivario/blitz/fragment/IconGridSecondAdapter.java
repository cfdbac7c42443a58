package com.brivario.blitz.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivario.blitz.R;
import com.brivario.blitz.icons.FeaturedIcons;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

class IconGridSecondAdapter extends BaseAdapter {

	final IconPickerSecondFragment fragment;

	private int[] iconIds = FeaturedIcons.drawableIds;
	private String[] iconNames = FeaturedIcons.drawableNames;

	private Context context;
	private ImageLoader imageLoader;
	int count;
	DisplayImageOptions options;

	public IconGridSecondAdapter(IconPickerSecondFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;

		imageLoader = ImageLoader.getInstance();

		// The cell count is the longer of the two arrays, and both are indexed by the same
		// position.
		if (iconIds.length >= iconNames.length) {
			count = iconIds.length;
		} else {
			count = iconNames.length;
		}

		// Wait 10 ms, decode as RGB_565, scale exactly to the view, cache in memory.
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
		return imageLoader.loadImageSync("drawable://" + iconIds[position], options);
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
			holder.icon = convertView.findViewById(R.id.icons);
			holder.name = convertView.findViewById(R.id.icon_name);
			convertView.setTag(holder);
		} else {
			// The holder stored in the recycled cell's tag is reused, and the position's image and
			// name are set on it below.
			holder = (IconSecondViewHolder) convertView.getTag();
		}

		imageLoader.displayImage("drawable://" + iconIds[position], holder.icon, options);
		holder.name.setText(iconNames[position]);
		return convertView;
	}
}
