package com.lantemex.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.lantemex.library.core.model.ScaleType;

import java.lang.ref.WeakReference;

/**
 * Target bound to a view, held weakly so the target does not keep a closed screen alive.
 */
public abstract class ViewTarget implements ViewSize {

	protected WeakReference<View> viewRef;

	public ViewTarget(View view) {
		this.viewRef = new WeakReference<View>(view);
	}

	/**
	 * The view's laid-out width, else the fixed width of its layout params, else 0.
	 */
	@Override
	public int getMaxWidth() {
		View view = viewRef.get();
		if (view == null) {
			return 0;
		}
		if (view.getWidth() > 0) {
			return view.getWidth();
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		return params != null && params.width > 0 ? params.width : 0;
	}

	/**
	 * The view's laid-out height, else the fixed height of its layout params, else 0.
	 */
	@Override
	public int getMaxHeight() {
		View view = viewRef.get();
		if (view == null) {
			return 0;
		}
		if (view.getHeight() > 0) {
			return view.getHeight();
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		return params != null && params.height > 0 ? params.height : 0;
	}

	public ScaleType getScaleType() {
		return ScaleType.CROP;
	}

	public View getTargetView() {
		return viewRef.get();
	}

	/**
	 * Returns false when the view is gone.
	 */
	public boolean setImageBitmap(Bitmap bitmap) {
		View view = viewRef.get();
		if (view == null) {
			return false;
		}
		setBitmap(bitmap, view);
		return true;
	}

	/**
	 * Returns false when the view is gone.
	 */
	public boolean setImageDrawable(Drawable drawable) {
		View view = viewRef.get();
		if (view == null) {
			return false;
		}
		setDrawable(drawable, view);
		return true;
	}

	protected abstract void setBitmap(Bitmap bitmap, View view);

	protected abstract void setDrawable(Drawable drawable, View view);
}
