/*
 * Runs the app's main activity once as a JUnit test and prints what it shows, for looking at the
 * screens by hand; no assertions are made. start builds the activity from an intent whose action
 * comes from the action system property, idles the main looper, then prints the drawer rows with
 * print and walks the main fragment's view tree with walk. walk goes down through view groups,
 * prints text views and hands adapter views to print, which builds each row afresh and joins its
 * visible texts through texts.
 */
package com.brivario.blitz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brivario.blitz.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would: mvn -q test -Dtest=StartApp [-Daction=<intent action>].
 * Prints each drawer row and the text of each row or cell of the page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Intent intent = new Intent(System.getProperty("action", Intent.ACTION_MAIN));
		// Only a MAIN intent, which is also the default when no property is given, gets the
		// LAUNCHER category, as a home screen would send; any other action is sent bare.
		if (Intent.ACTION_MAIN.equals(intent.getAction())) {
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Drawer:");
		print((AdapterView<?>) activity.findViewById(R.id.left_drawer));
		System.out.println("Page:");
		walk(activity.findViewById(R.id.main_fragment));
	}

	private static void walk(View view) {
		if (view instanceof ViewPager) {
			ViewPager pager = (ViewPager) view;
			// Prints the selected tab's title before the pager's children are walked below.
			System.out.println("Tab: " + pager.getAdapter().getPageTitle(pager.getCurrentItem()));
		}
		if (view instanceof AdapterView) {
			// Adapter views are printed from their adapters rather than their children, so rows
			// that were never laid out still appear.
			print((AdapterView<?>) view);
		} else if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// A pager holds its neighbour pages too; only the one at its scroll offset shows.
				if (!(group instanceof ViewPager) || group.getChildAt(i).getLeft() == group.getScrollX()) {
					walk(group.getChildAt(i));
				}
			}
		}
	}

	private static void print(AdapterView<?> list) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			StringBuilder line = new StringBuilder();
			texts(list.getAdapter().getView(i, null, list), line);
			System.out.println(" " + line);
		}
	}

	private static void texts(View view, StringBuilder line) {
		// Hidden or gone text views are skipped, so a line holds only the text a user would see in
		// that row.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			line.append(' ').append(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), line);
			}
		}
	}
}
