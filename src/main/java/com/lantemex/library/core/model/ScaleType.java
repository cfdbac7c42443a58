package com.lantemex.library.core.model;

import android.widget.ImageView;

/**
 * How an image is to fill its view: scaled to fit inside it, or to cover it and be cropped.
 */
public enum ScaleType {
	FIT_INSIDE, CROP;

	/**
	 * FIT_CENTER, FIT_XY, FIT_START, FIT_END and CENTER_INSIDE fit inside; every other scale type
	 * crops.
	 */
	public static ScaleType fromImageView(ImageView imageView) {
		switch (imageView.getScaleType()) {
			case FIT_CENTER:
			case FIT_XY:
			case FIT_START:
			case FIT_END:
			case CENTER_INSIDE:
				return FIT_INSIDE;
			default:
				return CROP;
		}
	}
}
