/*
 * Holds one app-drawer cell's image and label views, stored in its tag.
 */
package com.brivario.blitz.fragment;

import android.widget.ImageView;
import android.widget.TextView;

public class IconViewHolder {

	final IconGridAdapter owner;

	ImageView icon;
	TextView name;

	public IconViewHolder(IconGridAdapter owner) {
		this.owner = owner;
	}

}
