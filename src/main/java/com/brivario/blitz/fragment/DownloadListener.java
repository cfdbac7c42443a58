package com.brivario.blitz.fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of the download prompt; it opens the store page of the launcher that was tapped.
 */
class DownloadListener implements DialogInterface.OnClickListener {
	final LauncherPickerFragment fragment;
	
	DownloadListener(LauncherPickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		try {
			fragment.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + fragment.packageName)));
		} catch (ActivityNotFoundException e) {
			// no app store is installed to open the market: URI
			e.printStackTrace();
		}
	}
}
