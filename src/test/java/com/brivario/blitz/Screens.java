/*
 * Static helpers that tests use to drive MainActivity under Robolectric. start builds and sets up
 * the activity from an intent action, and open and tap click list rows. Each call that changes the
 * screen (start, tap, press, and open through tap) ends by running the main looper's queued work,
 * so the new page, dialog or started intent can be read at once. Reads go through page for the
 * fragment in the main container, row and text for adapter views, dialog for the latest dialog,
 * and started for the next activity launched.
 */
package com.brivario.blitz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brivario.blitz.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user would: starts it, taps rows and buttons, reads what it shows.
 */
public final class Screens {

	public static MainActivity start(String action) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(action)).setup().get();
		idle();
		return activity;
	}

	/** Taps a drawer row and returns the view with the given id on the page it opens. */
	@SuppressWarnings("unchecked")
	public static <T extends View> T open(MainActivity activity, int drawerRow, int id) {
		tap((AdapterView<?>) activity.findViewById(R.id.left_drawer), drawerRow);
		return (T) activity.findViewById(id);
	}

	public static Fragment page(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static View row(AdapterView<?> list, int position) {
		// Asks the adapter to build the row anew with no view to recycle, so the row exists even
		// if the list never laid it out.
		return list.getAdapter().getView(position, null, list);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static void tap(AdapterView<?> list, int position) {
		// Passes no view and uses the position as the id too; these are what the list's item click
		// listener receives.
		list.performItemClick(null, position, position);
		idle();
	}

	public static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	public static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	public static Intent started(Activity activity) {
		// The shadow hands out each recorded intent once, so repeated calls move through them and
		// return null when none are left.
		return shadowOf(activity).getNextStartedActivity();
	}
}
