package com.lantemex.util;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Provides helpful methods for the image size and scale calculation
 */
public final class ImageSizeUtils {

	private static ImageSize maxTextureSize;
	static {
		// Read once when the class loads. The floor of 2048 applies even if the query returns 0 or
		// less.
		int[] maxTextureSizeArray = new int[1];
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSizeArray, 0);
		int maxTextureSizeDef = Math.max(maxTextureSizeArray[0], 2048);
		maxTextureSize = new ImageSize(maxTextureSizeDef, maxTextureSizeDef);
	}

	/**
	 * Computes scale of image size relatively to the maximum texture size
	 */
	public static int calculateMaxScale(ImageSize input) {
		final int inWidth = input.getWidth();
		final int inHeight = input.getHeight();
		final int outWidth = maxTextureSize.getWidth();
		final int outHeight = maxTextureSize.getHeight();

		// Each ratio is rounded up and the larger wins. For example, 5000x3000 against 2048 gives
		// max(3, 2) = 3.
		return Math.max((int) Math.ceil((float) inWidth / outWidth), (int) Math.ceil((float) inHeight / outHeight));
	}

	/**
	 * Computes sample size for downscaling image size <b>srcSize</b> to view size <b>targetSize</b>.<br />
	 * <br />
	 * <b>Examples:</b><br />
	 * <p>
	 * <ul>
	 * <li>scaleType = {@link ViewScaleType#FIT_INSIDE}
	 * <ul>
	 * <li>srcSize(100x100), targetSize(10x10), powerOf2Scale = true -> sampleSize = 8 <br />
	 * <li>srcSize(100x100), targetSize(20x40), powerOf2Scale = true -> sampleSize = 4 <br />
	 * <li>srcSize(100x100), targetSize(20x40), powerOf2Scale = false -> sampleSize = 5 <br />
	 * </ul>
	 * <li>scaleType = {@link ViewScaleType#CROP}
	 * <ul>
	 * <li>srcSize(100x100), targetSize(10x10), powerOf2Scale = true -> sampleSize = 8 <br />
	 * <li>srcSize(100x100), targetSize(20x40), powerOf2Scale = true -> sampleSize = 2 <br />
	 * <li>srcSize(100x100), targetSize(20x40), powerOf2Scale = false -> sampleSize = 2 <br />
	 * </ul>
	 * </ul>
	 * <p>
	 * <br />
	 */
	public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType scaleType, boolean powerOf2Scale) {
		int width = srcSize.getWidth();
		int height = srcSize.getHeight();
		int targetWidth = targetSize.getWidth();
		int targetHeight = targetSize.getHeight();

		// Scale types other than FIT_INSIDE and CROP leave the scale at 1.
		int scale = 1;
		switch (scaleType) {
			case FIT_INSIDE:
				if (powerOf2Scale) {
					int halfWidth = width / 2;
					int halfHeight = height / 2;
					// Doubles while either half side still exceeds the target. For example,
					// 100x100 into 20x40 goes 50 > 20 to 2, then 25 > 20 to 4, and 12 fits, so the
					// result is 4.
					while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) { // ||
						scale *= 2;
					}
				} else {
					// Integer division, so targetWidth and targetHeight must be non-zero here.
					scale = Math.max(width / targetWidth, height / targetHeight); // max
				}
				break;
			case CROP:
				if (powerOf2Scale) {
					int halfWidth = width / 2;
					int halfHeight = height / 2;
					// Stops once either half side fits. For example, 100x100 into 20x40 goes 50
					// over both to 2, and 25 is not over 40, so the result is 2.
					while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) { // &&
						scale *= 2;
					}
				} else {
					scale = Math.min(width / targetWidth, height / targetHeight); // min
				}
				break;
		}

		// Integer division gives 0 when the target is larger than the source, so the sample size
		// never drops below 1.
		if (scale < 1) {
			scale = 1;
		}

		return scale;
	}

	/**
	 * Computes target size from the view size, falling back to the default size for unknown dimensions
	 */
	public static ImageSize computeTargetSize(ImageAware imageAware, ImageSize defaultSize) {
		// Each dimension falls back on its own, so a known width can pair with a default height.
		int width = imageAware.getWidth();
		if (width <= 0) {
			width = defaultSize.getWidth();
		}
		int height = imageAware.getHeight();
		if (height <= 0) {
			height = defaultSize.getHeight();
		}

		return new ImageSize(width, height);
	}

	/**
	 * Computes scale of image size relatively view size
	 */
	public static float computeScale(ImageSize srcSize, ImageSize targetSize, ViewScaleType scaleType, boolean powerOf2Scale) {
		int srcWidth = srcSize.getWidth();
		int srcHeight = srcSize.getHeight();
		int targetWidth = targetSize.getWidth();
		int targetHeight = targetSize.getHeight();

		float widthScale = (float) srcWidth / targetWidth;
		float heightScale = (float) srcHeight / targetHeight;

		int destWidth = targetWidth;
		int destHeight = targetHeight;
		// FIT_INSIDE fits the side with the larger ratio to the target, and CROP fits the side
		// with the smaller ratio.
		if (scaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale || scaleType == ViewScaleType.CROP && widthScale < heightScale) {
			destHeight = (int) (srcHeight / widthScale);
		} else {
			destWidth = (int) (srcWidth / heightScale);
		}

		float scale = 1;
		// Without power-of-2 the scale applies only when shrinking. With it, any change to both
		// sides applies, including enlargement. For example, 1000x500 into 200x200 with FIT_INSIDE
		// gives 200x100 and a scale of 0.2.
		if ((!powerOf2Scale && destWidth < srcWidth && destHeight < srcHeight) || (powerOf2Scale && destWidth != srcWidth && destHeight != srcHeight)) {
			scale = (float) destWidth / srcWidth;
		}

		return scale;
	}
}
