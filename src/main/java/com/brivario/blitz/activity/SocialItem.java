package com.brivario.blitz.activity;

/**
 * One contact row, holding its title, a short description and an icon resource.
 */
public class SocialItem {

    public String title;
    public String description;
    public int iconRes;


    public SocialItem(String title, String description, int iconRes) {
        super();
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }
}
