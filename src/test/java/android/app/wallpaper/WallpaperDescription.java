package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its method signatures,
 * and SDK 35 lacks it, so WallpaperManager could not load under test. Nothing calls it.
 */
public final class WallpaperDescription {
}
