/*
 * Checks the Icons page and the two ways an app can ask this icon pack for an icon. One test opens
 * the page from the drawer, checks both tabs' titles, cell counts and names, and waits for the
 * image loader to fill two cells. The others start the activity with a pick action, tap a cell,
 * and check the result handed back and that the activity finishes. Before each test the static
 * picker flags are cleared, as in a fresh process.
 */
package com.brivario.blitz.fragment;

import static com.brivario.blitz.Screens.idle;
import static com.brivario.blitz.Screens.open;
import static com.brivario.blitz.Screens.page;
import static com.brivario.blitz.Screens.row;
import static com.brivario.blitz.Screens.start;
import static com.brivario.blitz.Screens.tap;
import static com.brivario.blitz.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.brivario.blitz.R;
import com.brivario.blitz.activity.IconPagerFragment;
import com.brivario.blitz.activity.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconPickerTest {

	/** Tab 0 is NEWLY ADDED, tab 1 ALL ICONS. */
	private static GridView grid(MainActivity activity, int tab) {
		// FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
		// so the tab's fragment is looked up in the page's child fragment manager.
		String tag = "android:switcher:" + R.id.pager + ":" + tab;
		return (GridView) page(activity).getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.icons_grid);
	}

	@Before
	public void newProcess() {
		// A pick start sets these static flags, so they are reset to keep one test's start from
		// steering the next.
		MainActivity.launchedFromIconPicker = false;
		MainActivity.launchedForPick = false;
	}

	@Test
	public void theIconsPageOpenedAgainHasTwoTabsWhoseCellsShowEachIconAndItsName() throws InterruptedException {
		MainActivity activity = start(Intent.ACTION_MAIN);
		// Opening Icons, leaving for Apply and opening Icons again checks that the rebuilt page
		// still has both tabs filled.
		open(activity, 1, R.id.pager);
		open(activity, 0, R.id.main_list_launchers);
		ViewPager pager = open(activity, 1, R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("NEWLY ADDED", pager.getAdapter().getPageTitle(0));
		assertEquals("ALL ICONS", pager.getAdapter().getPageTitle(1));
		// NEWLY ADDED holds 17 icons and ALL ICONS 325, so position 324 below is the last cell of
		// the second tab.
		assertEquals(17, grid(activity, 0).getAdapter().getCount());
		assertEquals(325, grid(activity, 1).getAdapter().getCount());

		View newly = row(grid(activity, 0), 3);
		View all = row(grid(activity, 1), 324);
		assertEquals("email", text(newly, R.id.icon_name));
		assertEquals("zooperwidget", text(all, R.id.icon_name));
		ImageView[] icons = {(ImageView) newly.findViewById(R.id.icons), (ImageView) all.findViewById(R.id.icons)};
		// The image loader decodes on its own threads, then shows the icon on the main thread.
		for (int i = 0; i < 200 && (icons[0].getDrawable() == null || icons[1].getDrawable() == null); i++) {
			// Up to 200 rounds of 25 ms, about five seconds, let the loader threads decode and the
			// main looper post the result; the loop stops as soon as both cells have a drawable.
			Thread.sleep(25);
			idle();
		}
		assertNotNull(icons[0].getDrawable());
		assertNotNull(icons[1].getDrawable());
	}

	@Test
	public void aLauncherAskingForAnIconGetsTheTappedIconAsABitmap() {
		MainActivity activity = start("org.adw.launcher.icons.ACTION_PICK_ICON");
		assertTrue(page(activity) instanceof IconPagerFragment);
		// A request with the ADW pick action gets the bitmap itself in the result's icon extra,
		// and the activity finishes right after.
		tap(grid(activity, 0), 4);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(shadowOf(activity).getResultIntent().getParcelableExtra("icon") instanceof Bitmap);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPickedIconIsSavedAsAPngFileWhoseUriComesBack() {
		MainActivity activity = start(Intent.ACTION_PICK);
		// A plain ACTION_PICK gets a file instead: cell 8 of ALL ICONS is written as
		// accuweather.png in a folder named after the package on external storage, beside a
		// .nomedia file, and its file URI is the result data.
		tap(grid(activity, 1), 8);

		File folder = new File(Environment.getExternalStorageDirectory(), "com.brivario.blitz");
		File png = new File(folder, "accuweather.png");
		assertTrue(png.length() > 0);
		assertTrue(new File(folder, ".nomedia").exists());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(Uri.fromFile(png), shadowOf(activity).getResultIntent().getData());
		assertTrue(activity.isFinishing());
	}
}
