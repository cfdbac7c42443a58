/*
 * Shows a card for each launcher entry in a CheckedDrawerItem array and marks the card as
 * installed when the device has one of the packages tied to its position. getView fills the name
 * and icon from the item. For positions 0 to 14 it then calls isInstalled on one to three package
 * names and, if any lookup succeeds, sets the label text, its colour and the status line colour.
 * The PackageManager is asked again on every bind, so each redraw reflects the current install
 * state. The position-to-package mapping is fixed in code, so the array must hold its entries in
 * the matching order.
 */
package com.brivario.blitz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivario.blitz.R;
import com.brivario.blitz.activity.CheckedDrawerItem;

public class LauncherAdapter extends ArrayAdapter {
	
	Context context;
	int layoutResourceId;
	/**
	 * Backs getCount, getItemAt and getView directly; it must be non-null, and its order decides
	 * which package check each row gets.
	 */
	CheckedDrawerItem data[] = null;
	
	// ActionLauncher checker
	boolean actionLauncherInstalled;
	/**
	 * Each flag holds the result of the check made when its row was last bound. Within this class
	 * it is read only by the getView branch that set it, and it keeps its old value until that row
	 * is bound again.
	 */
	boolean actionLauncherProInstalled;
	
	// ADW checker
	boolean adwLauncherInstalled;
	boolean adwFreakLauncherInstalled;
	
	// AndDoes checker
	boolean andDoesLauncherInstalled;
	boolean andDoesLauncherProInstalled;

	// Atom checker
	boolean atomLauncherInstalled;
        
    // Aviate checker
	boolean aviateLauncherInstalled;
	
	// Epic checker
	boolean epicLauncherInstalled;
        
	// GO Ex checker
	boolean goLauncherExInstalled;
        
        // Holo Launcher checker
	boolean holoLauncherInstalled;
	
	// Holo Launcher HD checker
	boolean holoLauncherHdInstalled;
	
	// Inspire Launcher checker
	boolean inspireLauncherInstalled;
	
	// KK Launcher checker
	boolean kkLauncherInstalled;
	
	// Mini Launcher checker
	boolean goMiniLauncherInstalled;
        
	// Tesla Coil checker
	boolean teslaCoilLauncherInstalled;
	boolean teslaCoilPrimeInstalled;
	
	// Flower checker
	boolean flowerFreeInstalled;
	boolean flowerProInstalled;
	boolean flowerProSpecialInstalled;
	
	// Solo Launcher checker
	boolean soloLauncherFreeInstalled;
	
	// Return result
	boolean lastCheckResult;

	/**
	 * The same array is passed to the base ArrayAdapter and kept in data; the overrides below read
	 * only data, so getCount is data.length.
	 */
	public LauncherAdapter(Context context, int layoutResourceId, CheckedDrawerItem[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}
	
	/**
	 * No bounds check: a position at or past data.length throws ArrayIndexOutOfBoundsException.
	 */
	public CheckedDrawerItem getItemAt (int position){
		return data[position];
	}
	
	@Override
	public int getCount (){
		return data.length;
	}
	
	@Override
	public Object getItem (int position){
		return getItemAt(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids follow row order rather than the item itself.
		return position;
	}
	
	/**
	 * Returns true when getPackageInfo finds the package and false when it throws
	 * NameNotFoundException. The result is also left in lastCheckResult, which each call resets to
	 * false first, so after several calls that field holds only the last result.
	 */
	public boolean isInstalled (String packageName) {
		PackageManager packageManager = getContext().getPackageManager();
		lastCheckResult = false;
		try {
			// Only the success of the lookup matters; the returned info is discarded.
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			lastCheckResult = true;
		}
		catch (PackageManager.NameNotFoundException e){
			lastCheckResult = false;
		}
		return lastCheckResult;
	}
	
	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, so a card whose packages are all missing keeps
		// whatever label and colours the layout defines.
		View row = ((Activity) context).getLayoutInflater().inflate(layoutResourceId, parent, false);
		
		View statusLine = row.findViewById(R.id.view1);
		TextView launcherName = row.findViewById(R.id.card_launcher);
		TextView installedLabel = row.findViewById(R.id.card_installed);
		ImageView imageView = row.findViewById(R.id.card_icon);
		CheckedDrawerItem item = data[position];
		
		launcherName.setText(item.title);
		imageView.setImageResource(item.iconRes);
		// Example: at position 0 both package names are checked; if only the second is present,
		// the OR is true and the card shows as installed.
		if (position == 0) {
			actionLauncherInstalled = isInstalled("com.actionlauncher.playstore");
			actionLauncherProInstalled = isInstalled("com.sampledev.actionlauncher.pro");
			if (actionLauncherInstalled || actionLauncherProInstalled) {
				// The installed state sets the label, its text colour and the colour of statusLine
				// together.
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 1) {
			// Position 1 counts as installed if either of its two package names resolves.
			adwLauncherInstalled = isInstalled("org.adw.launcher");
			adwFreakLauncherInstalled = isInstalled("org.adwfreak.launcher");
			if (adwLauncherInstalled || adwFreakLauncherInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 2){
			// Both lookups always run before the OR, because each one is a separate assignment and
			// is not short-circuited.
			andDoesLauncherInstalled = isInstalled("com.anddoes.launcher");
			andDoesLauncherProInstalled = isInstalled("com.anddoes.launcher.pro");
			if (andDoesLauncherInstalled || andDoesLauncherProInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 3){
			// Positions 3 to 11 each map to a single package, so one failed lookup leaves the card
			// in its layout state.
			atomLauncherInstalled = isInstalled("com.dlto.atom.launcher");
			if (atomLauncherInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 4){
			aviateLauncherInstalled = isInstalled("com.tul.aviate");
			if (aviateLauncherInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 5){
			epicLauncherInstalled = isInstalled("com.epic.launcher");
			if (epicLauncherInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 6){
			goLauncherExInstalled = isInstalled("com.gau.go.launcherex");
			if (goLauncherExInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 7){
			holoLauncherInstalled = isInstalled("com.mobint.hololauncher");
			if (holoLauncherInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 8){
			holoLauncherHdInstalled = isInstalled("com.mobint.hololauncher.hd");
			if (holoLauncherHdInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 9){
			inspireLauncherInstalled = isInstalled("com.bam.android.inspirelauncher");
			if (inspireLauncherInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 10){
			kkLauncherInstalled = isInstalled("com.kk.launcher");
			if (kkLauncherInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 11){
			goMiniLauncherInstalled = isInstalled("com.jiubang.go.mini.launcher");
			if (goMiniLauncherInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 12){
			// Position 12 accepts either of two packages.
			teslaCoilLauncherInstalled = isInstalled("com.teslacoilsw.launcher");
			teslaCoilPrimeInstalled = isInstalled("com.teslacoilsw.launcher.prime");
			if (teslaCoilLauncherInstalled || teslaCoilPrimeInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 13){
			flowerFreeInstalled = isInstalled("ginlemon.flowerfree");
			flowerProInstalled = isInstalled("ginlemon.flowerpro");
			flowerProSpecialInstalled = isInstalled("ginlemon.flowerpro.special");
			// Any one of the three flags being true marks the card; all three lookups have already
			// run as separate assignments.
			if (flowerFreeInstalled || flowerProInstalled || flowerProSpecialInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}else if (position == 14){
			// Position 14 is the last mapped index; for any higher position no branch matches and
			// the row is returned exactly as the layout defines it.
			soloLauncherFreeInstalled = isInstalled("home.solo.launcher.free");
			if (soloLauncherFreeInstalled) {
				installedLabel.setText("Installed");
				installedLabel.setTextColor(getContext().getResources().getColor(R.color.card_installed_text));
				statusLine.setBackgroundColor(getContext().getResources().getColor(R.color.card_line_active));
			}
		}
		return row;
	}
}
