/*
 * Handles the close button of the first-run changelog dialog by clearing the firstrun flag and
 * storing the installed version code, so later starts compare versions instead.
 */
package com.brivario.blitz.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

class FirstRunDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	FirstRunDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		int versionCode = 0;

		// If the package lookup below fails, 0 is stored as the version.
		activity.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
		try {
			versionCode = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// versionPrefs is already set, because showChangelogIfUpdated assigns it before building
		// this dialog.
		activity.versionEditor = activity.versionPrefs.edit();
		activity.versionEditor.putInt("version_numb", versionCode);
		activity.versionEditor.commit();
		dialog.dismiss();
	}

}
