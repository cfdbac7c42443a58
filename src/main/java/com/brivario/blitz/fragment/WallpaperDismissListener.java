/*
 * Closes the confirmation dialog when its negative button is pressed, so the current wallpaper
 * stays as it is.
 */
package com.brivario.blitz.fragment;

import android.content.DialogInterface;

class WallpaperDismissListener implements DialogInterface.OnClickListener
{
	final WallpaperFragment fragment;

	WallpaperDismissListener(WallpaperFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
