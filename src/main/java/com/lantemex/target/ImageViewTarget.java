/*
 * Adapts an ImageView for the image-loading library's ViewAware, writing bitmaps and drawables
 * into it and reporting its size and scale type. When the base class reports a width or height of
 * zero or less, the size falls back to the ImageView's private max width or height, read by
 * reflection. readIntField turns any failure, or any value outside 1 to Integer.MAX_VALUE - 1,
 * into 0, so callers still see 0 when no usable bound exists.
 */
package com.lantemex.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.utils.L;

import java.lang.reflect.Field;

public class ImageViewTarget extends ViewAware {

	public ImageViewTarget(final ImageView imageView) {
		super(imageView);
	}

	@Override
	protected void setImageBitmapInto(Bitmap bitmap, View view) {
		((ImageView) view).setImageBitmap(bitmap);
	}

	@Override
	protected void setImageDrawableInto(Drawable drawable, View view) {
		((ImageView) view).setImageDrawable(drawable);
	}

	@Override
	public int getWidth() {
		int width = super.getWidth();
		if (width <= 0) {
			final ImageView imageView = (ImageView) viewRef.get();
			if (imageView != null) {
				width = readIntField(imageView, "mMaxWidth");
			}
		}
		return width;
	}

	@Override
	public int getHeight() {
		int height = super.getHeight();
		if (height <= 0) {
			final ImageView imageView = (ImageView) viewRef.get();
			if (imageView != null) {
				height = readIntField(imageView, "mMaxHeight");
			}
		}
		return height;
	}

	@Override
	public ViewScaleType getScaleType() {
		final ImageView imageView = (ImageView) viewRef.get();
		if (imageView != null) {
			return ViewScaleType.fromImageView(imageView);
		}
		return super.getScaleType();
	}

	@Override
	public View getWrappedView() {
		return getImageView();
	}
	public ImageView getImageView() {
		return (ImageView) super.getWrappedView();
	}

	// Reads a private int field of ImageView via reflection; returns 0 if unavailable or out of range
	private static int readIntField(final Object object, final String fieldName) {
		int value = 0;
		try {
			final Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			// The boxed value is unboxed here; a field of another type makes the cast throw, and
			// the catch below turns that into 0.
			final int fieldValue = (Integer) field.get(object);
			// Example: a max width stored as Integer.MAX_VALUE fails this test, so getWidth keeps
			// 0.
			if ((fieldValue > 0) && (fieldValue < Integer.MAX_VALUE)) {
				value = fieldValue;
			}
		} catch (final Exception e) {
			// The exception is only logged; value stays 0.
			L.e(e);
		}

		return value;
	}
}
