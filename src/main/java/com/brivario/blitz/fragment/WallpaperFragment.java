/*
 * Shows a list of seven built-in wallpapers and asks for confirmation before applying one.
 * onCreateView inflates the layout. onActivityCreated then finds the list, fills the wallpaper
 * array and attaches the adapter. A row tap opens a yes/no dialog: the positive listener applies
 * the wallpaper, and the negative listener dismisses the dialog. Both listeners keep this fragment
 * so they can reach its array and activity.
 */
package com.brivario.blitz.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dialog.custom.CustomAlertBuilder;
import com.brivario.blitz.activity.WallpaperItem;
import com.brivario.blitz.adapter.WallpaperAdapter;
import com.brivario.blitz.R;

public class WallpaperFragment extends Fragment implements AdapterView.OnItemClickListener
{
	ListView            wallpaperList;
	/**
	 * This array is filled in onActivityCreated and read by WallpaperApplyListener using the
	 * tapped row position.
	 */
	WallpaperItem[] wallpapers;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Passing false leaves the attaching to the fragment system, which adds the returned view
		// to the container itself.
		return inflater.inflate(R.layout.fragment_wallpaper, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// getView() returns the layout here because onCreateView has already run and returned it.
		wallpaperList = getView().findViewById(R.id.wallpaper_list);
		wallpaperList.setOnItemClickListener(this);

		wallpapers = new WallpaperItem[7];
        wallpapers[0] = new WallpaperItem(R.drawable.wallp_1, R.drawable.wallp_1_small, "Rainbow");
        wallpapers[1] = new WallpaperItem(R.drawable.wallp_2, R.drawable.wallp_2_small, "Ambient");
        wallpapers[2] = new WallpaperItem(R.drawable.wallp_3, R.drawable.wallp_3_small, "Sonar");
        wallpapers[3] = new WallpaperItem(R.drawable.wallp_4, R.drawable.wallp_4_small, "Chips");
        wallpapers[4] = new WallpaperItem(R.drawable.wallp_5, R.drawable.wallp_5_small, "Nocturne");
        wallpapers[5] = new WallpaperItem(R.drawable.wallp_6, R.drawable.wallp_6_small, "Reef");
        wallpapers[6] = new WallpaperItem(R.drawable.wallp_7, R.drawable.wallp_7_small, "Orchid");

		// The array order becomes the row order, so a tapped position maps straight back to
		// wallpapers[position].
		wallpaperList.setAdapter(new WallpaperAdapter(getActivity(), R.layout.wallpaper_list_items, wallpapers));
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Ask for confirmation before applying the selected wallpaper
		new CustomAlertBuilder(getActivity())
		.setTitleText("Set Wallpaper")
		.setMessageText("Apply this wallpaper?")
		.setNegativeButton(getResources().getString(R.string.no), new WallpaperDismissListener(this))
		.setPositiveButton(getResources().getString(R.string.yes), new WallpaperApplyListener(this, position))
		.show();
	}
}
