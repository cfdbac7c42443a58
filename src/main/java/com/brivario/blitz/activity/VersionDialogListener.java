/*
 * Saves MainActivity's current versionCode as the last seen version when the update changelog
 * dialog is closed, so the same version does not show it again.
 */
package com.brivario.blitz.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class VersionDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	VersionDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		final SharedPreferences.Editor editor = activity.versionPrefs
				.edit();
		editor.putInt("version_numb", activity.versionCode);
		editor.commit();
	}

}
