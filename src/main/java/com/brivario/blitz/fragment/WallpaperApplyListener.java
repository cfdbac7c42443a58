/*
 * Applies a chosen wallpaper when the confirmation dialog's positive button is pressed. It looks
 * up the item by list position in the fragment's array, passes its image resource to
 * WallpaperManager, and shows a long toast for success or for an IOException.
 */
package com.brivario.blitz.fragment;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.widget.Toast;

import com.brivario.blitz.activity.WallpaperItem;

import java.io.IOException;

class WallpaperApplyListener implements DialogInterface.OnClickListener
{
	final WallpaperFragment fragment;
	private final int position;

	WallpaperApplyListener(WallpaperFragment fragment, int position)
	{
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(fragment.getActivity().getApplicationContext());
		// The position is the tapped list row, and it indexes the same array the adapter was built
		// from.
		WallpaperItem wallpaper = fragment.wallpapers[position];

		try
		{
			wallpaperManager.setResource(wallpaper.imageResId);
			Toast.makeText(fragment.getActivity(), "Wallpaper set successfully", Toast.LENGTH_LONG).show();
		}
		catch (IOException e)
		{
			Toast.makeText(fragment.getActivity(), "Wallpaper doesn't set successfully", Toast.LENGTH_LONG).show();
		}
	}
}
