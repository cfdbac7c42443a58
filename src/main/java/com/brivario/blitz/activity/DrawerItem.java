/*
 * Holds one drawer row's icon resource id and title as public fields.
 */
package com.brivario.blitz.activity;

public class DrawerItem {

    public int iconRes;
    public String title;


    public DrawerItem(int iconRes, String title) {
        super();
        this.iconRes = iconRes;
        this.title = title;
    }
}
