/*
 * Shows the size of a folder named after the app's package on external storage, and offers two
 * buttons. "Clear cache" deletes the files directly inside that folder and refreshes the size.
 * "Clear data" deletes the private file appcache.txt. onActivityCreated sets cacheDir and
 * cacheSizeText before onClick can use them.
 */
package com.brivario.blitz.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brivario.blitz.R;

import java.io.File;

public class SettingsFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Built in onActivityCreated; both the size display and the clear-cache button read it.
	 */
	File cacheDir;
	TextView cacheSizeText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_settings, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		cacheSizeText = getView().findViewById(R.id.cache_size);
		getView().findViewById(R.id.clear_cache).setOnClickListener(this);
		getView().findViewById(R.id.clear_data).setOnClickListener(this);

		// Path is the external storage root, a slash, then the package name. The File object is
		// made whether or not that folder exists.
		cacheDir = new File(Environment.getExternalStorageDirectory() + "/" + getActivity().getPackageName());
		try {
			// Integer division truncates, so 1500 bytes shows as "1 KB" and anything under 1024
			// bytes shows "0 KB".
			cacheSizeText.setText("Cache Size : " + calculateSize(cacheDir)/1024 + " KB");
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.clear_cache:
			try {
				// A folder that does not exist yet has nothing to clear; listFiles would give null.
				if (cacheDir!=null && cacheDir.exists()) {
					File[] files = cacheDir.listFiles();
					// Only direct children are deleted. File.delete returns false on a non-empty
					// directory and leaves it in place, so nested contents stay and still count
					// toward the size.
					for (File file : files) {
						file.delete();
					} 
				}
				// The size is recomputed after deleting, so the label shows what remains rather
				// than assuming zero.
				cacheSizeText.setText("Cache Size : " + 
						calculateSize(cacheDir)/1024 + " KB");
				Toast.makeText(getActivity(), "Cache Cleared", Toast.LENGTH_LONG).show();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			break;

		case R.id.clear_data:
			// deleteFile works on the app's internal private storage, not the external folder
			// above. Its boolean result is ignored, so the toast appears even when no such file
			// existed.
			getActivity().deleteFile("appcache.txt");
			Toast.makeText(getActivity(), "Data Cleared", Toast.LENGTH_LONG).show();
			break;
		}
	}

	/**
	 * Sums file lengths recursively, descending into subdirectories; a path that does not exist
	 * adds 0. Example: a folder with files of 600 and 900 bytes and a subfolder holding a 100-byte
	 * file totals 1600.
	 */
	private static long calculateSize(File file) {
		long size = 0L;
		if(file.exists()) {
			// listFiles returns null when the path is not a directory or cannot be read;
			// files.length then throws the NullPointerException that both callers catch.
			File[] files = file.listFiles();
			for (int i = 0; i < files.length; i++) {             
				if(files[i].isDirectory()) {
					size += calculateSize(files[i]);
				} else { 
					size += files[i].length();
				}
			}
			return size;
		} else { 
			return size;
		}
	}

}
