/*
 * Dialog button listener that only closes the dialog; the launcher list uses it for the "no"
 * button of its download prompt.
 */
package com.brivario.blitz.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final LauncherPickerFragment fragment;
	
	DismissDialogListener(LauncherPickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
