/*
 * Shows the app-drawer icons in a self-sizing grid and returns the tapped icon to whoever started
 * the activity. Clicks are routed by two static MainActivity flags, checked in order. With
 * launchedFromIconPicker set, the loaded Bitmap goes back as an "icon" extra. With launchedForPick
 * set instead, the drawable is written as a PNG into a package-named folder on external storage
 * and its file URI becomes the result data. Both paths set OK or CANCELED and finish the activity;
 * with neither flag set a click does nothing.
 */
package com.brivario.blitz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brivario.blitz.R;
import com.brivario.blitz.activity.MainActivity;
import com.brivario.blitz.icons.AppDrawerIcons;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class IconPickerFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	GridView gridView;
	IconGridAdapter adapter;
	/**
	 * Assigned before the write is attempted, so it holds the path even when writing fails.
	 */
	File outputFile;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_icons, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// This runs after onCreateView, so getView() returns the inflated layout holding the grid.
		gridView = getView().findViewById(R.id.icons_grid);
		gridView.setOnItemClickListener(this);

		// column width is the icon size plus 34dp of spacing
		int spacing = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 34.0f,
				getResources().getDisplayMetrics());
		// Example: at 3x density 34dp truncates to 102 px; with a 144 px launcher icon the column
		// is 246 px, and AUTO_FIT fits as many such columns as the width allows, then stretches
		// them.
		int minImageWidth = getResources().getDimensionPixelSize(
				android.R.dimen.app_icon_size);

		gridView.setNumColumns(GridView.AUTO_FIT);
		gridView.setColumnWidth(spacing + minImageWidth);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

		adapter = new IconGridAdapter(this, getActivity());
		gridView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent = new Intent();
		if (MainActivity.launchedFromIconPicker) {

			Bitmap selected = null;
			try {
				// Any exception from the synchronous load or the cast leaves selected null, which
				// leads to RESULT_CANCELED.
				selected = (Bitmap) adapter.getItem(position);
			} catch (Exception e) {
				selected = null;
			}

			if (selected != null) {
				// return the bitmap itself as the "icon" extra
				intent.putExtra("icon", selected);
				getActivity().setResult(Activity.RESULT_OK, intent);
			} else {
				getActivity().setResult(Activity.RESULT_CANCELED, intent);
			}
			getActivity().finish();

		} else if (MainActivity.launchedForPick) {

			// return the icon saved as a PNG file

			Bitmap selected = null;
			try {
				selected = (Bitmap) adapter.getItem(position);
			} catch (Exception e) {
				selected = null;
			}

			if (selected != null) {

				// The PNG is written from a fresh decode of the resource at this position; the
				// loader's bitmap only decides whether this branch runs.
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
						AppDrawerIcons.drawableIds[position]);

				File outputFolder = new File(
						Environment.getExternalStorageDirectory() + "/"
								+ getActivity().getPackageName());
				File noMediaFile = new File(outputFolder, ".nomedia");

				boolean success = true;
				// Only mkdirs decides success; the .nomedia marker is made only when the folder is
				// new, and failing to create it is just logged.
				if (!outputFolder.exists()) {
					success = outputFolder.mkdirs();
					if (!noMediaFile.exists()) {
						try { // create .nomedia file
							noMediaFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

				if (success) {
					// The name comes from the icon's label at the same position, so label X
					// becomes X.png, replacing any existing file of that name.
					outputFile = new File(outputFolder,
							AppDrawerIcons.drawableNames[position] + ".png");
					try {
						FileOutputStream stream = new FileOutputStream(
								outputFile);
						try {
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
							stream.flush();
						} finally {
							stream.close();
						}

						// pass the saved file back as the result data
						intent.setData(Uri.fromFile(outputFile));

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// Without a written file the intent carries no data URI, and the pick is canceled.
				intent.putExtra("return-data", false);
				// The data URI is set only after compress, flush and close all finish without an
				// IOException, so only then is the result OK.
				getActivity().setResult(intent.getData() != null ? Activity.RESULT_OK
						: Activity.RESULT_CANCELED, intent);
			} else {
				getActivity().setResult(Activity.RESULT_CANCELED, intent);
			}
			getActivity().finish();
		}
	}
}
