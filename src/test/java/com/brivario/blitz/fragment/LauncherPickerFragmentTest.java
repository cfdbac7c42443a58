/*
 * Checks the Apply page's list of launchers: how each row marks a launcher as installed, what a
 * tap sends to an installed launcher, and the store prompt for a missing one. Packages and
 * activities are added to Robolectric's package manager during a test, and rows are built afresh
 * from the adapter after each change. Setup turns on activity checking, so starting an intent that
 * no added activity handles throws, as it would on a device.
 */
package com.brivario.blitz.fragment;

import static com.brivario.blitz.Screens.dialog;
import static com.brivario.blitz.Screens.press;
import static com.brivario.blitz.Screens.row;
import static com.brivario.blitz.Screens.start;
import static com.brivario.blitz.Screens.started;
import static com.brivario.blitz.Screens.tap;
import static com.brivario.blitz.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivario.blitz.R;
import com.brivario.blitz.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherPickerFragmentTest {

	private MainActivity activity;
	private ListView launchers;
	private ShadowPackageManager packages;

	@Before
	public void startOnTheApplyPage() {
		activity = start(Intent.ACTION_MAIN);
		launchers = (ListView) activity.findViewById(R.id.main_list_launchers);
		packages = shadowOf(activity.getPackageManager());
		// Starting an intent that no installed app handles throws, as on a device.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// A bare PackageInfo is enough for the row to count the package as installed, without
		// giving it any activity.
		packages.installPackage(info);
	}

	private void installActivity(ComponentName activity, String action) {
		IntentFilter filter = new IntentFilter(action);
		// startActivity adds the default category to implicit intents, so the filter needs it for
		// the intent to resolve here.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		packages.addActivityIfNotPresent(activity);
		packages.addIntentFilterForActivity(activity, filter);
	}

	private void assertInstalled(boolean installed, int position) {
		View row = row(launchers, position);
		TextView state = (TextView) row.findViewById(R.id.card_installed);
		int text = activity.getResources().getColor(R.color.card_installed_text);
		int line = activity.getResources().getColor(R.color.card_line_active);
		assertEquals(installed ? "Installed" : "Not Installed", state.getText().toString());
		// An installed row has the installed text colour and an active line colour on view1; a
		// missing row must have neither, and comparing booleans checks both ways.
		assertEquals(installed, state.getCurrentTextColor() == text);
		assertEquals(installed, ((ColorDrawable) row.findViewById(R.id.view1).getBackground()).getColor() == line);
	}

	@Test
	public void anInstalledLauncherIsMarkedAndATapHandsItThisIconPack() {
		// Row 1 is ADW Launcher, shown as missing until its package is installed.
		assertEquals(15, launchers.getAdapter().getCount());
		assertInstalled(false, 1);
		install("org.adwfreak.launcher");
		assertInstalled(true, 1);

		installActivity(new ComponentName("org.adwfreak.launcher", "org.adwfreak.launcher.Themes"),
				"org.adw.launcher.SET_THEME");
		// With the SET_THEME activity present, the tap sends the theme intent naming this package
		// and then finishes the activity.
		tap(launchers, 1);

		Intent sent = started(activity);
		assertEquals("org.adw.launcher.SET_THEME", sent.getAction());
		assertEquals("com.brivario.blitz", sent.getStringExtra("org.adw.launcher.theme.NAME"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aLauncherThatTakesNoPackageOpensItsSettingsWithTheHowTo() {
		ComponentName settings = new ComponentName("com.mobint.hololauncher", "com.mobint.hololauncher.SettingsActivity");
		installActivity(settings, Intent.ACTION_MAIN);
		// Row 7 is Holo Launcher; instead of being handed the package, it is opened at its
		// settings activity, with a toast telling the user what to choose there.
		tap(launchers, 7);

		assertEquals(settings, started(activity).getComponent());
		assertEquals("Holo Launcher settings are open: choose Blitz as the icon theme there.",
				ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aLauncherCountsAsInstalledWhenAnyOfItsPackagesIs() {
		// These three packages turn rows 0, 12 and 13 to installed, while row 14 stays missing.
		install("com.teslacoilsw.launcher.prime");
		install("ginlemon.flowerpro.special");
		install("com.sampledev.actionlauncher.pro");
		assertInstalled(true, 0);
		assertInstalled(true, 12);
		assertInstalled(true, 13);
		assertInstalled(false, 14);
	}

	@Test
	public void eachMissingLauncherPromptsForItsStorePageAndNoOnlyCloses() {
		String[] names = {"Action Launcher", "ADW Launcher", "Apex Launcher", "Atom Launcher", "Aviate Launcher",
				"Epic Launcher", "GO Launcher EX", "Holo Launcher", "Holo Launcher HD", "Inspire Launcher",
				"KK Launcher", "Mini Launcher", "Nova Launcher", "Smart Launcher", "Solo Launcher"};
		// With nothing installed, every tap shows a prompt titled with the launcher's name, and No
		// closes it.
		for (int i = 0; i < names.length; i++) {
			tap(launchers, i);
			AlertDialog prompt = dialog();
			View content = prompt.getWindow().getDecorView();
			assertEquals(names[i], text(content, R.id.alertTitle));
			assertEquals(names[i] + " is not installed. Download it from the store?", text(content, R.id.message));
			press(prompt, AlertDialog.BUTTON_NEGATIVE);
			assertFalse(prompt.isShowing());
		}
		// started hands out each intent once, so null means no tap and no No press started
		// anything.
		assertNull(started(activity));
		assertFalse(activity.isFinishing());

		// No store app is added, so checking is turned off to let the market intent be recorded
		// instead of throwing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		tap(launchers, 12);
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// Yes on row 12, Nova Launcher, opens the market page for its package id.
		assertEquals(Uri.parse("market://details?id=com.teslacoilsw.launcher"), started(activity).getData());
	}
}
