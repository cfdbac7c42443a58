package com.brivario.blitz.activity;

/**
 * One Other Works row: its image, its name and the store link a tap opens.
 */
public class FeatureItem {

    public int iconRes;
    public String title;
    public String url;


    public FeatureItem(int iconRes, String title, String url) {
        super();
        this.iconRes = iconRes;
        this.title = title;
        this.url = url;
    }
}
