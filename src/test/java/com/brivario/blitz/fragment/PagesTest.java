/*
 * Checks the drawer pages other than Apply and Icons: Other Works, Wallpaper, Settings and Contact
 * Info. Each test starts the activity, opens a page by its drawer row through Screens.open, then
 * reads and taps rows. The tests check the intents started, the wallpaper set through
 * Robolectric's WallpaperManager, the toasts shown, the cache size text and the files that the
 * Settings buttons remove.
 */
package com.brivario.blitz.fragment;

import static com.brivario.blitz.Screens.dialog;
import static com.brivario.blitz.Screens.open;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivario.blitz.R;
import com.brivario.blitz.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	private static void write(File file, int bytes) throws IOException {
		// Writes the given number of zero bytes, making parent folders first, so the cache size
		// has known input.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[bytes]);
		out.close();
	}

	@Test
	public void otherWorksListsSixProductsAndATapOpensItsStorePage() {
		MainActivity activity = start(Intent.ACTION_MAIN);
		// Drawer row 2 is Other Works; row 3 there is the pro edition, and its tap opens a market:
		// link with that package id.
		ListView products = open(activity, 2, R.id.othpro_list);
		assertEquals(6, products.getAdapter().getCount());
		assertEquals("BLITZ PRO", text(row(products, 3), R.id.othpro_header));

		tap(products, 3);
		assertEquals(Uri.parse("market://details?id=com.brivario.blitz.pro"), started(activity).getData());
	}

	@Test
	public void aTappedWallpaperIsSetOnlyWhenConfirmed() {
		MainActivity activity = start(Intent.ACTION_MAIN);
		ListView wallpapers = open(activity, 3, R.id.wallpaper_list);
		assertEquals(7, wallpapers.getAdapter().getCount());
		View sonar = row(wallpapers, 2);
		assertEquals("Sonar", text(sonar, R.id.wallpaper_header));
		ImageView preview = (ImageView) sonar.findViewById(R.id.wallpaper_view);
		// The preview is checked by the resource it was made from, the small drawable, while the
		// full wallp_3 is the one applied.
		assertEquals(R.drawable.wallp_3_small, shadowOf(preview.getDrawable()).getCreatedFromResId());

		WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
		tap(wallpapers, 2);
		AlertDialog confirm = dialog();
		assertEquals("Apply this wallpaper?", text(confirm.getWindow().getDecorView(), R.id.message));
		press(confirm, AlertDialog.BUTTON_NEGATIVE);
		// No leaves the wallpaper unset; only Yes applies it and shows the success toast.
		assertFalse(wallpaperManager.hasResourceWallpaper(R.drawable.wallp_3));

		tap(wallpapers, 2);
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(wallpaperManager.hasResourceWallpaper(R.drawable.wallp_3));
		assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsShowsTheCacheSizeAndClearsTheCacheAndTheData() throws IOException {
		MainActivity activity = start(Intent.ACTION_MAIN);
		File cache = new File(Environment.getExternalStorageDirectory(), "com.brivario.blitz");
		// 2048 bytes at the folder's top and 1024 in a subfolder; the 10-byte file sits in the
		// app's private files dir, outside that folder.
		write(new File(cache, "nova.png"), 2048);
		write(new File(cache, "icons/adw.png"), 1024);
		write(activity.getFileStreamPath("appcache.txt"), 10);

		TextView size = open(activity, 4, R.id.cache_size);
		// 2048 + 1024 = 3072 bytes, shown as 3 KB, so the size counts subfolders.
		assertEquals("Cache Size : 3 KB", size.getText().toString());
		page(activity).getView().findViewById(R.id.clear_cache).performClick();
		assertFalse(new File(cache, "nova.png").exists());
		// After clearing, nova.png is gone but 1 KB remains, the 1024 bytes of icons/adw.png.
		assertEquals("Cache Size : 1 KB", size.getText().toString());

		page(activity).getView().findViewById(R.id.clear_data).performClick();
		// Clear data removes files from the app's private files dir.
		assertFalse(activity.getFileStreamPath("appcache.txt").exists());
	}

	@Test
	public void aMissingCacheFolderShowsZeroKilobytes() {
		TextView size = open(start(Intent.ACTION_MAIN), 4, R.id.cache_size);
		// With no folder on external storage, the size shows 0 KB rather than failing.
		assertEquals("Cache Size : 0 KB", size.getText().toString());
	}

	@Test
	public void contactInfoListsFiveRowsInTwoSectionsAndEachTapReachesItsContact() {
		MainActivity activity = start(Intent.ACTION_MAIN);
		ListView contacts = open(activity, 5, R.id.social_list);
		assertEquals(5, contacts.getAdapter().getCount());
		// Two sections: the studio's rows 0 and 1 and the designer's rows 2 to 4; only the first
		// row of each section shows its header and separator.
		String[] headers = {"CONTACT NORTHWIND STUDIO", null, "CONTACT DESIGNER", null, null};
		String[] titles = {"Google+", "Email", "Google+", "Twitter", "Email"};
		for (int i = 0; i < headers.length; i++) {
			View contact = row(contacts, i);
			assertEquals(titles[i], text(contact, R.id.social_title));
			assertEquals(headers[i] != null, contact.findViewById(R.id.social_header).getVisibility() == View.VISIBLE);
			assertEquals(headers[i] != null, contact.findViewById(R.id.social_separator).getVisibility() == View.VISIBLE);
			if (headers[i] != null) {
				assertEquals(headers[i], text(contact, R.id.social_header));
			}
		}

		String[] pages = {"https://plus.google.com/100000000000000000000", null,
				"https://plus.google.com/+JaneSample", "https://twitter.com/janesample", null};
		String[] mails = {null, "contact@studio.example", null, null, "jane.sample@mail.example"};
		// Web rows must start a VIEW of their page; mail rows start a chooser wrapping a mail
		// intent with the address and the subject Blitz.
		for (int i = 0; i < pages.length; i++) {
			tap(contacts, i);
			Intent sent = started(activity);
			if (pages[i] != null) {
				assertEquals(Intent.ACTION_VIEW, sent.getAction());
				assertEquals(Uri.parse(pages[i]), sent.getData());
			} else {
				Intent mail = sent.getParcelableExtra(Intent.EXTRA_INTENT);
				assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
				assertArrayEquals(new String[] {mails[i]}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
				assertEquals("Blitz", mail.getStringExtra(Intent.EXTRA_SUBJECT));
			}
		}
	}
}
