/*
 * Lists fifteen home-screen launchers and, when one is tapped, tries to hand this app's package
 * name to that launcher so it can apply the icon pack, then finishes the host activity. Each
 * launcher needs its own hand-off: a direct activity intent, a broadcast followed by opening the
 * launcher, or opening the launcher's settings screen with a toast asking the user to apply it by
 * hand. Before each attempt onItemClick stores the launcher's display name and package in appName
 * and packageName. If the attempt throws ActivityNotFoundException or NullPointerException,
 * showDownloadPrompt shows a yes/no dialog built from those fields. The list is built in
 * onActivityCreated, and its positions must match the switch cases one for one.
 */
package com.brivario.blitz.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.dialog.custom.CustomAlertBuilder;
import com.brivario.blitz.R;
import com.brivario.blitz.activity.CheckedDrawerItem;
import com.brivario.blitz.adapter.LauncherAdapter;

public class LauncherPickerFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Filled in onActivityCreated; index i in this array is the list row that the switch in
	 * onItemClick handles as case i.
	 */
	CheckedDrawerItem[] launchers;
	private ListView launcherList;
	/**
	 * Written by each case in onItemClick before it tries the hand-off. It is package-private, so
	 * other classes in this package that hold the fragment can read it.
	 */
	String packageName;
	/**
	 * Display name from string resources, set per case; showDownloadPrompt reads it, so it must be
	 * set before that method runs.
	 */
	String appName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_launcher, container, false);
	}
	
	/**
	 * Show Dialog to Ask Download Additional App Required to Apply the Icon Pack
	 */
	public void showDownloadPrompt(){
		// The message is the launcher's name, a space, then the dialog_message string. The "no"
		// and "yes" buttons each get a listener built with this fragment, so both can reach
		// appName and packageName as they were when the prompt opened.
		new CustomAlertBuilder(getActivity())
		.setTitleText(appName)
		.setMessageText(appName + " " + getResources().getString(R.string.dialog_message))
		.setNegativeButton(getResources().getString(R.string.no), new DismissDialogListener(this))
		.setPositiveButton(getResources().getString(R.string.yes), new DownloadListener(this))
		.show();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView() is non-null here because onCreateView has already returned the inflated
		// layout.
		launcherList = getView().findViewById(R.id.main_list_launchers);
		launcherList.setOnItemClickListener(this);

		// Fixed size of fifteen, matching cases 0 to 14 in onItemClick; adding a launcher means
		// growing this array, adding an entry and adding a case at the same index.
		launchers = new CheckedDrawerItem[15];
		launchers[0] = new CheckedDrawerItem(R.drawable.action, "Action Launcher", true);
		launchers[1] = new CheckedDrawerItem(R.drawable.adw, "ADW Launcher", true);
		launchers[2] = new CheckedDrawerItem(R.drawable.apex, "Apex Launcher", true);
		launchers[3] = new CheckedDrawerItem(R.drawable.atom, "Atom Launcher", false);
		launchers[4] = new CheckedDrawerItem(R.drawable.aviate, "Aviate Launcher", true);
		launchers[5] = new CheckedDrawerItem(R.drawable.epic, "Epic Launcher", false);
		launchers[6] = new CheckedDrawerItem(R.drawable.go, "GO Launcher EX", true);
		launchers[7] = new CheckedDrawerItem(R.drawable.holo, "Holo Launcher", false);
		launchers[8] = new CheckedDrawerItem(R.drawable.holohd, "Holo Launcher HD", false);
		launchers[9] = new CheckedDrawerItem(R.drawable.inspire, "Inspire Launcher", true);
		launchers[10] = new CheckedDrawerItem(R.drawable.kitkat, "KK Launcher", true);
		launchers[11] = new CheckedDrawerItem(R.drawable.mini, "Mini Launcher", false);
		launchers[12] = new CheckedDrawerItem(R.drawable.nova, "Nova Launcher", true);
		launchers[13] = new CheckedDrawerItem(R.drawable.smart, "Smart Launcher", true);
		launchers[14] = new CheckedDrawerItem(R.drawable.solo, "Solo Launcher", true);
		
		// The adapter renders the array in order, so row position equals array index.
		launcherList.setAdapter(new LauncherAdapter(getActivity(), R.layout.main_list_launchers, launchers));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		Intent launchIntent;
		
		// Row position picks the launcher; a position outside 0 to 14 matches no case and the
		// click does nothing.
		switch (position) {
		case 0: 
			appName = getResources().getString(R.string.action); // App Name
			packageName = "com.actionlauncher.playstore"; // Package Name
			// getLaunchIntentForPackage returns null when the package is not installed. The
			// putExtra call below then throws NullPointerException, and the catch turns that into
			// the download prompt.
			launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName); // Launch Intent
			try {
				launchIntent.putExtra("apply_icon_pack", getActivity().getPackageName());
				startActivity(launchIntent);
				// Reached only if startActivity did not throw, so the host activity closes only
				// after a successful hand-off.
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;

		case 1: 
			appName = getResources().getString(R.string.adw); // App Name
			packageName = "org.adw.launcher"; // Package Name
			// Implicit action intent: when no installed app declares this action, startActivity
			// throws ActivityNotFoundException and the prompt is shown.
			intent = new Intent("org.adw.launcher.SET_THEME"); 
			try {
				intent.putExtra("org.adw.launcher.theme.NAME", getActivity().getPackageName());
				startActivity(intent);
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;

		case 2: 
			appName = getResources().getString(R.string.apex); // App Name
			packageName = "com.anddoes.launcher"; // Package Name
			intent = new Intent("com.anddoes.launcher.SET_THEME"); 
			try {
				intent.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", getActivity().getPackageName());
				// NEW_TASK starts the launcher's activity in its own task rather than stacking it
				// on this app's task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;		

		case 3:
			appName = getResources().getString(R.string.atom); // App Name
			packageName = "com.dlto.atom.launcher"; // Package Name
			intent = new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS");	 	
			try {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("packageName", getActivity().getPackageName());
				startActivity(intent);                
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}			
			break;		

		case 4: 
			appName = getResources().getString(R.string.aviate); // App Name
			packageName = "com.tul.aviate"; // Package Name
			intent = new Intent("com.tul.aviate.SET_THEME");
			try {
				intent.putExtra("THEME_PACKAGE", getActivity().getPackageName());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}						
			break;

		case 5: 
			intent = new Intent("android.intent.action.MAIN");
			// Explicit component, so only that exact activity class in that package can be
			// started; if the package is absent, startActivity throws.
			intent.setComponent(new ComponentName("com.epic.launcher", "com.epic.launcher.s"));
			appName = getResources().getString(R.string.epic); // App Name
			packageName = "com.epic.launcher"; // Package Name
			try {
				startActivity(intent);	
				// Manual-apply path: the toast text is appName, manualapply, app_name and
				// manualapply2 joined with single spaces, telling the user what to select in the
				// opened screen.
				Toast.makeText(getActivity(), appName + " " + getResources().getString(R.string.manualapply)
						+ " "
						+ getResources().getString(R.string.app_name)
						+ " "
						+ getResources().getString(R.string.manualapply2),
						Toast.LENGTH_LONG).show();
				getActivity().finish();                
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}			
			break;				

		case 6: 
			appName = getResources().getString(R.string.goex); // App Name
			packageName = "com.gau.go.launcherex"; // Package Name
			// Fetched before the broadcast and null if the package is missing. sendBroadcast does
			// not fail when nothing receives it, so the outcome of this case depends on starting
			// launchIntent afterwards.
			launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName); // Launch Intent
			intent = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
			try {
				// The launcher reads these extras under these exact keys and values; they pass
				// through unchanged.
				intent.putExtra("type", 1);
				intent.putExtra("pkgname", getActivity().getPackageName());
				getActivity().sendBroadcast(intent);
				startActivity(launchIntent);
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;	

		case 7: 
			intent = new Intent("android.intent.action.MAIN");
			intent.setComponent(new ComponentName("com.mobint.hololauncher", "com.mobint.hololauncher.SettingsActivity"));
			appName = getResources().getString(R.string.holo); // App Name
			packageName = "com.mobint.hololauncher"; // Package Name
			try {
				startActivity(intent);		
				Toast.makeText(getActivity(), appName + " " + getResources().getString(R.string.manualapply)
						+ " "
						+ getResources().getString(R.string.app_name)
						+ " "
						+ getResources().getString(R.string.manualapply2),
						Toast.LENGTH_LONG).show();
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;	

		case 8: 
			intent = new Intent("android.intent.action.MAIN");
			intent.setComponent(new ComponentName("com.mobint.hololauncher.hd", "com.mobint.hololauncher.SettingsActivity"));
			appName = getResources().getString(R.string.holohd); // App Name
			packageName = "com.mobint.hololauncher.hd"; // Package Name
			try {
				startActivity(intent);	
				Toast.makeText(getActivity(), appName + " " + getResources().getString(R.string.manualapply)
						+ " "
						+ getResources().getString(R.string.app_name)
						+ " "
						+ getResources().getString(R.string.manualapply2),
						Toast.LENGTH_LONG).show();
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;		

		case 9: 
			appName = getResources().getString(R.string.inspire); // App Name
			packageName = "com.bam.android.inspirelauncher"; // Package Name
			// Same pattern as case 6: broadcast the icon pack name first, then open the launcher
			// by its launch intent.
			launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName); // Launch Intent
			intent = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
			try {
				intent.putExtra("icon_pack_name", getActivity().getPackageName());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getActivity().sendBroadcast(intent);
				startActivity(launchIntent);	
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;		

		case 10:
			appName = getResources().getString(R.string.kk); // App Name
			packageName = "com.kk.launcher"; // Package Name
			intent = new Intent("com.kk.launcher.APPLY_ICON_THEME");		
			try {
				intent.putExtra("com.kk.launcher.theme.EXTRA_PKG", getActivity().getPackageName());
				// Besides the package, this launcher also receives a display name for the theme,
				// taken from this app's app_name string.
				intent.putExtra("com.kk.launcher.theme.EXTRA_NAME",getActivity().getResources().getString(R.string.app_name)); 
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;		

		case 11: 
			// The intent has both an action and a component; the explicit component decides which
			// activity starts.
			intent = new Intent("com.jiubang.go.mini.launcher.setting.activity");
			intent.setComponent(new ComponentName("com.jiubang.go.mini.launcher", "com.jiubang.go.mini.launcher.setting.MiniLauncherSettingActivity"));
			appName = getResources().getString(R.string.mini); // App Name
			packageName = "com.jiubang.go.mini.launcher"; // Package Name
			try {
				startActivity(intent);	
				Toast.makeText(getActivity(), appName + " " + getResources().getString(R.string.manualapply)
						+ " "
						+ getResources().getString(R.string.app_name)
						+ " "
						+ getResources().getString(R.string.manualapply2),
						Toast.LENGTH_LONG).show();
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;		

		case 12: 
			appName = getResources().getString(R.string.nova); // App Name
			packageName = "com.teslacoilsw.launcher"; // Package Name
			intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
			try {
				// setPackage limits resolution to this one package. The action alone cannot reach
				// another app, and if the package is absent, ActivityNotFoundException leads to
				// the prompt.
				intent.setPackage(packageName);
				// Theme type value passed as the literal string "GO".
				intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
				intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", getActivity().getPackageName());
				startActivity(intent);
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;		

		case 13:
			appName = getResources().getString(R.string.smart); // App Name
			packageName = "ginlemon.flowerfree"; // Package Name
			intent = new Intent("ginlemon.smartlauncher.setGSLTHEME");
			try {
				intent.putExtra("package", getActivity().getPackageName());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);		
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;		

		case 14: 
			appName = getResources().getString(R.string.solo); // App Name
			packageName = "home.solo.launcher.free"; // Package Name
			// Same pattern as cases 6 and 9: the APPLY_THEME broadcast carries both the app's
			// display name and its package, then the launcher is opened.
			launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);  // Launch Intent
			intent = new Intent("home.solo.launcher.free.APPLY_THEME");
			try {
				intent.putExtra("EXTRA_THEMENAME", getActivity().getResources().getString(R.string.app_name));
				intent.putExtra("EXTRA_PACKAGENAME", getActivity().getPackageName());	
				getActivity().sendBroadcast(intent);
				startActivity(launchIntent);		
				getActivity().finish();
			} catch (ActivityNotFoundException | NullPointerException ex) {
				showDownloadPrompt();
			}
			break;		
		}	
	}	

}
