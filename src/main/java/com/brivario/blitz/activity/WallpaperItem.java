package com.brivario.blitz.activity;

/**
 * One wallpaper row: the full image that gets applied, the preview shown in the list and its name.
 */
public class WallpaperItem {

    public int imageResId;
    public int iconRes;
    public String title;


    public WallpaperItem(int imageResId, int iconRes, String title) {
        super();
        this.imageResId = imageResId;
        this.iconRes = iconRes;
        this.title = title;
    }
}
