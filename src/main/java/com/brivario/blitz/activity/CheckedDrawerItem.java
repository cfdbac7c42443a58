/*
 * Holds one drawer row's icon resource, title and checked state as public, mutable fields.
 */
package com.brivario.blitz.activity;

public class CheckedDrawerItem {

    public int iconRes;
    public String title;
    public boolean checked;


    public CheckedDrawerItem(int iconRes, String title, boolean checked) {
        super();
        this.iconRes = iconRes;
        this.title = title;
        this.checked = checked;
    }
}
