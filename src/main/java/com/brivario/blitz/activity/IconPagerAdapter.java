/*
 * Supplies the icon pager's pages: position 0 creates an IconPickerSecondFragment and position 1
 * an IconPickerFragment. Titles come from the titles array, and its length sets the page count, so
 * a new title needs a matching case in getItem.
 */
package com.brivario.blitz.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brivario.blitz.fragment.IconPickerFragment;
import com.brivario.blitz.fragment.IconPickerSecondFragment;

class IconPagerAdapter extends FragmentPagerAdapter {

	final IconPagerFragment fragment;

	/**
	 * The titles follow the page positions in getItem(): 0 is the newly added icons and 1 is all icons.
	 */
	final String[] titles = {"NEWLY ADDED", "ALL ICONS"};

	public IconPagerAdapter(IconPagerFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps any position inside the array, e.g. 3 % 2 = 1 gives ALL ICONS.
		return titles[position % titles.length];
	}

	@Override
	public Fragment getItem(int position) {
		// Any position without a case falls back to this IconPickerSecondFragment.
		Fragment fragment = new IconPickerSecondFragment();

		switch (position) {

		case 0:
			fragment = new IconPickerSecondFragment();
			break;

		case 1:
			fragment = new IconPickerFragment();
			break;
			
		}

		return fragment;
	}

}
