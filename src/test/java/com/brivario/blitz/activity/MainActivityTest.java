/*
 * Checks MainActivity end to end under Robolectric. The tests cover the drawer rows and the page
 * each opens, and the static picker flags that a normal start clears. They also cover the
 * changelog dialog shown on the first start and after the stored version drops, Home opening and
 * closing the drawer, and the rate, bug report and license menu items. Each test starts a fresh
 * activity through Screens and reads the results from shared preferences, the latest dialog and
 * the intents the activity started.
 */
package com.brivario.blitz.activity;

import static com.brivario.blitz.Screens.dialog;
import static com.brivario.blitz.Screens.idle;
import static com.brivario.blitz.Screens.page;
import static com.brivario.blitz.Screens.press;
import static com.brivario.blitz.Screens.row;
import static com.brivario.blitz.Screens.start;
import static com.brivario.blitz.Screens.started;
import static com.brivario.blitz.Screens.tap;
import static com.brivario.blitz.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.brivario.blitz.R;
import com.brivario.blitz.fragment.AboutFragment;
import com.brivario.blitz.fragment.LauncherPickerFragment;
import com.brivario.blitz.fragment.OtherProductsFragment;
import com.brivario.blitz.fragment.SettingsFragment;
import com.brivario.blitz.fragment.SocialFragment;
import com.brivario.blitz.fragment.WallpaperFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static SharedPreferences prefs(String name) {
		// Opens a preferences file of the test application in private mode, which is 0; these are
		// the files the changelog test reads.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	@Test
	public void aLauncherStartShowsTheDrawerAndTheApplyPageAndClearsThePickerFlags() {
		// The flags are static, so they outlive an activity; setting them first shows that a
		// launcher start resets them.
		MainActivity.launchedFromIconPicker = true;
		MainActivity.launchedForPick = true;
		MainActivity activity = start(Intent.ACTION_MAIN);

		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		String[] rows = {"Apply", "Icons", "Other Works", "Wallpaper", "Settings", "Contact Info", "About"};
		assertEquals(rows.length, drawer.getAdapter().getCount());
		for (int i = 0; i < rows.length; i++) {
			assertEquals(rows[i], text(row(drawer, i), R.id.drawer_text));
		}
		assertTrue(page(activity) instanceof LauncherPickerFragment);
		assertFalse(MainActivity.launchedFromIconPicker);
		assertFalse(MainActivity.launchedForPick);
	}

	@Test
	public void aStartWithNoActionIsANormalStartThatClearsTheFlagsAndChecksTheChangelog() {
		MainActivity.launchedForPick = true;
		// A null action goes the same way as MAIN: the flag is cleared, the apply page shows, and
		// a dialog is up on this first start.
		MainActivity activity = start(null);

		assertFalse(MainActivity.launchedForPick);
		assertTrue(page(activity) instanceof LauncherPickerFragment);
		assertTrue(dialog().isShowing());
	}

	@Test
	public void theChangelogShowsOnTheFirstStartAndOnceForEachNewVersion() {
		start(Intent.ACTION_MAIN);
		AlertDialog changelog = dialog();
		assertEquals("Changelog", text(changelog.getWindow().getDecorView(), R.id.alertTitle));
		press(changelog, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(changelog.isShowing());
		// Closing the changelog records the first run as done and stores 1 as the version.
		assertFalse(prefs("PREFERENCES").getBoolean("firstrun", true));
		assertEquals(1, prefs("VERSION").getInt("version_numb", -1));

		// Forgetting earlier dialogs means a null latest dialog below proves the second start
		// showed none.
		ShadowDialog.reset();
		start(Intent.ACTION_MAIN);
		assertNull(dialog());

		// With the stored version lowered below 1, the next start shows the changelog again, and
		// closing it writes 1 back.
		prefs("VERSION").edit().putInt("version_numb", 0).commit();
		start(Intent.ACTION_MAIN);
		press(dialog(), AlertDialog.BUTTON_NEUTRAL);
		assertEquals(1, prefs("VERSION").getInt("version_numb", -1));

		ShadowDialog.reset();
		// The menu item shows the changelog on demand even when the stored version is current.
		start(Intent.ACTION_MAIN).onOptionsItemSelected(new RoboMenuItem(R.id.menu_changelog));
		assertEquals("Changelog", text(dialog().getWindow().getDecorView(), R.id.alertTitle));
	}

	@Test
	public void eachDrawerRowOpensItsPageAndHomeOpensAndClosesTheDrawer() {
		MainActivity activity = start(Intent.ACTION_MAIN);
		Class<?>[] pages = {LauncherPickerFragment.class, IconPagerFragment.class, OtherProductsFragment.class,
				WallpaperFragment.class, SettingsFragment.class, SocialFragment.class, AboutFragment.class};
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		// Taps go from the last row back to the first, so each tap replaces a page another row
		// opened, ending on the apply page that start had shown.
		for (int i = pages.length - 1; i >= 0; i--) {
			tap(drawer, i);
			assertEquals(pages[i], page(activity).getClass());
			// isShown also needs every parent to be visible, so the page must really be on screen
			// and not only attached.
			assertTrue(page(activity).getView().isShown());
		}

		DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		pressHome(activity, drawerLayout);
		assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
		pressHome(activity, drawerLayout);
		assertFalse(drawerLayout.isDrawerVisible(GravityCompat.START));
	}

	/** Presses Home, then lets the drawer slide as the frames drawn in the next second would. */
	private static void pressHome(MainActivity activity, DrawerLayout drawerLayout) {
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		// Five 200 ms steps move the looper clock one second; computeScroll is called by hand
		// after each because no frames are drawn under test, and it advances the drawer's slide.
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			drawerLayout.computeScroll();
		}
	}

	@Test
	public void theMenuRatesReportsBugsAndShowsTheLicenses() {
		MainActivity activity = start(Intent.ACTION_MAIN);

		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_ratereview));
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.brivario.blitz"),
				started(activity).getData());

		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_reportbugs));
		// The bug report is wrapped in a chooser, so the mail intent is the EXTRA_INTENT of the
		// one started.
		Intent mail = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		String report = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The report starts with the device maker and model and ends with the app version line and
		// a blank line; the report itself is the failure message.
		assertTrue(report, report.startsWith("Manufacturer : " + Build.MANUFACTURER + "\nModel : " + Build.MODEL));
		assertTrue(report, report.endsWith("\nApp Version : 1.0\n\n"));

		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_license));
		// onOptionsItemSelected does not idle, so the looper is run here before the license dialog
		// is read.
		idle();
		AlertDialog licenses = dialog();
		assertTrue(licenses.isShowing());
		press(licenses, Dialog.BUTTON_POSITIVE);
		assertFalse(licenses.isShowing());
	}
}
