/*
 * Forwards a drawer list tap to MainActivity.selectItem with the tapped row's position, which
 * swaps the shown fragment and closes the drawer.
 */
package com.brivario.blitz.activity;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	DrawerItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		activity.selectItem(position);

	}
}
