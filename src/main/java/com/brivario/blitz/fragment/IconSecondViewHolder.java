/*
 * Holds one featured-icon cell's image and label views, kept as the cell's tag for reuse.
 */
package com.brivario.blitz.fragment;

import android.widget.ImageView;
import android.widget.TextView;

public class IconSecondViewHolder {

	final IconGridSecondAdapter owner;

	ImageView icon;
	TextView name;

	public IconSecondViewHolder(IconGridSecondAdapter owner) {
		this.owner = owner;
	}

}
