/*
 * Checks the image sizing helpers against worked numbers. These are the sample size for decoding,
 * the scale from an image to a target, the largest scale the texture limit allows, and the target
 * size taken from an ImageView. ImageViewTarget is also checked for mapping the view's scale type
 * and for showing bitmaps and drawables. Views get their size from layout params and, when needed,
 * a manual layout call, so each size rule is reached without a real screen.
 */
package com.lantemex.util;

import static com.nostra13.universalimageloader.core.assist.ViewScaleType.CROP;
import static com.nostra13.universalimageloader.core.assist.ViewScaleType.FIT_INSIDE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantemex.target.ImageViewTarget;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageSizeUtilsTest {

	/**
	 * SQUARE is the source image in most cases; DEFAULT is the fallback target when a view gives
	 * no size.
	 */
	private static final ImageSize SQUARE = new ImageSize(100, 100);
	private static final ImageSize DEFAULT = new ImageSize(480, 800);

	/** Targets hold their views weakly; the test holds them strongly, so no GC clears one mid-test. */
	private final List<ImageView> views = new ArrayList<ImageView>();

	private ImageView imageView(int width, int height) {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		views.add(view);
		return view;
	}

	private static void assertSize(int width, int height, ImageSize size) {
		assertEquals(width + "x" + height, size.getWidth() + "x" + size.getHeight());
	}

	@Test
	public void theSampleSizeFollowsTheWorkedExamplesAndNeverDropsBelowOne() {
		// 8 is a power of two: 100/8 = 12.5 still covers 10, while 100/16 = 6.25 would fall below
		// it; 20x40 gives 4 the same way.
		assertEquals(8, ImageSizeUtils.computeSampleSize(SQUARE, new ImageSize(10, 10), FIT_INSIDE, true));
		assertEquals(4, ImageSizeUtils.computeSampleSize(SQUARE, new ImageSize(20, 40), FIT_INSIDE, true));
		// Without power-of-two mode the ratios are 100/20 = 5 and 100/40 = 2; fitting inside takes
		// the larger, 5, and cropping below takes the smaller, 2.
		assertEquals(5, ImageSizeUtils.computeSampleSize(SQUARE, new ImageSize(20, 40), FIT_INSIDE, false));
		assertEquals(8, ImageSizeUtils.computeSampleSize(SQUARE, new ImageSize(10, 10), CROP, true));
		assertEquals(2, ImageSizeUtils.computeSampleSize(SQUARE, new ImageSize(20, 40), CROP, true));
		assertEquals(2, ImageSizeUtils.computeSampleSize(SQUARE, new ImageSize(20, 40), CROP, false));
		// 100/400 rounds to 0 and is raised to 1, so the image is never enlarged by sampling.
		assertEquals(1, ImageSizeUtils.computeSampleSize(SQUARE, new ImageSize(400, 400), FIT_INSIDE, false));
	}

	@Test
	public void theScaleShrinksToFitOrCropAndEnlargesOnlyInPowerOfTwoMode() {
		ImageSize wide = new ImageSize(1000, 500);
		ImageSize target = new ImageSize(200, 200);
		// 1000x500 into 200x200: fitting takes the smaller ratio, 200/1000 = 0.2; cropping takes
		// the larger, 200/500 = 0.4.
		assertEquals(0.2f, ImageSizeUtils.computeScale(wide, target, FIT_INSIDE, false), 0.0001f);
		assertEquals(0.4f, ImageSizeUtils.computeScale(wide, target, CROP, false), 0.0001f);
		assertEquals(1f, ImageSizeUtils.computeScale(SQUARE, target, FIT_INSIDE, false), 0.0001f);
		// 100x100 into 200x200 would need 2; without power-of-two mode the scale stays at 1, and
		// with it the image is enlarged to 2.
		assertEquals(2f, ImageSizeUtils.computeScale(SQUARE, target, FIT_INSIDE, true), 0.0001f);
	}

	@Test
	public void theMaxScaleRoundsUpAgainstTheTextureSize() {
		// 5000x3000 needs a scale of 3 to fit the texture limit, rounded up; 100x100 needs none,
		// so 1.
		assertEquals(3, ImageSizeUtils.calculateMaxScale(new ImageSize(5000, 3000)));
		assertEquals(1, ImageSizeUtils.calculateMaxScale(SQUARE));
	}

	@Test
	public void theTargetSizeIsTheViewsLaidOutFixedOrMaximumSizeElseTheDefault() {
		// Fixed layout params give the size while the view has not been laid out.
		assertSize(120, 80, ImageSizeUtils.computeTargetSize(new ImageViewTarget(imageView(120, 80)), DEFAULT));

		ImageView laidOut = imageView(120, 80);
		laidOut.layout(0, 0, 60, 30);
		// Once the view is laid out, its actual 60x30 wins over the params' 120x80.
		assertSize(60, 30, ImageSizeUtils.computeTargetSize(new ImageViewTarget(laidOut), DEFAULT));

		ImageView wrapped = imageView(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// WRAP_CONTENT with no maximum set falls back to the default 480x800.
		assertSize(480, 800, ImageSizeUtils.computeTargetSize(new ImageViewTarget(wrapped), DEFAULT));
		wrapped.setMaxWidth(300);
		wrapped.setMaxHeight(200);
		// A set maximum width and height is used ahead of the default.
		assertSize(300, 200, ImageSizeUtils.computeTargetSize(new ImageViewTarget(wrapped), DEFAULT));
	}

	@Test
	public void anImageViewTargetTakesItsViewsScaleTypeAndShowsBitmapsAndDrawables() {
		ImageView view = imageView(120, 80);
		ImageViewTarget target = new ImageViewTarget(view);
		// A new ImageView has FIT_CENTER, which maps to FIT_INSIDE; the mapping is read from the
		// view on each call, so CENTER_CROP set later gives CROP.
		assertEquals(FIT_INSIDE, target.getScaleType());
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		assertEquals(CROP, target.getScaleType());

		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// true means the image was shown; a bitmap is wrapped in a BitmapDrawable, and a drawable
		// is set as it is.
		assertTrue(target.setImageBitmap(bitmap));
		assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
		ColorDrawable drawable = new ColorDrawable(0xFF43A047);
		assertTrue(target.setImageDrawable(drawable));
		assertSame(drawable, view.getDrawable());
	}
}
