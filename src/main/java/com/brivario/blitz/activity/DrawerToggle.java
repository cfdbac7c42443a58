/*
 * Ties the action bar home button to the drawer layout by handing the activity, drawer, icon and
 * open/close description strings to ActionBarDrawerToggle, which then opens and closes the drawer.
 */
package com.brivario.blitz.activity;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {

    final MainActivity activity;

    /**
     * MainActivity and Activity are taken separately, but the caller in MainActivity passes the
     * same object for both.
     */
    DrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = mainActivity;

    }

    // Drawer state callbacks; nothing to do here
    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }
}
