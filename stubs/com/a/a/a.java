/*
 * Stand-in for the outside licence-dialog library that MainActivity calls under the obfuscated
 * name com.a.a.a.a; no registry serves it. It shows the open-source licences of the libraries this
 * app ships, in a support DialogFragment with a close button.
 */
package com.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class a {

	static final String TAG = "licenses";

	public static void a(FragmentManager fragmentManager) {
		new LicensesDialog().show(fragmentManager, TAG);
	}

	public static class LicensesDialog extends DialogFragment {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			return new AlertDialog.Builder(getActivity())
					.setTitle("Licenses")
					.setMessage("Android Support Library\nApache License 2.0\n\n"
							+ "Universal Image Loader\nApache License 2.0\n\n"
							+ "ViewPagerIndicator\nApache License 2.0")
					.setPositiveButton("Close", null)
					.create();
		}
	}
}
