/*
 * Checks that CustomAlertBuilder puts the title, message and icon it is given into its own
 * layout's views, and that show displays the dialog. Both tests build against the test application
 * and read the views from the dialog window's decor view.
 */
package com.dialog.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivario.blitz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomAlertBuilderTest {

	@Test
	public void theTitleMessageAndIconLandInTheDialogsOwnLayout() {
		AlertDialog dialog = new CustomAlertBuilder(RuntimeEnvironment.getApplication())
				.setTitleText("Changelog").setMessageText("What is new").setIconRes(R.drawable.nova).show();
		View content = dialog.getWindow().getDecorView();

		assertEquals("Changelog", ((TextView) content.findViewById(R.id.alertTitle)).getText().toString());
		assertEquals("What is new", ((TextView) content.findViewById(R.id.message)).getText().toString());
		assertEquals(R.drawable.nova, shadowOf(((ImageView) content.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, content.findViewById(R.id.topPanel).getVisibility());
	}

	@Test
	public void anEmptyTitleHidesTheTopPanel() {
		// With no title set, the top panel is GONE rather than shown empty.
		AlertDialog dialog = new CustomAlertBuilder(RuntimeEnvironment.getApplication()).setMessageText("No title").show();

		assertEquals(View.GONE, dialog.getWindow().getDecorView().findViewById(R.id.topPanel).getVisibility());
	}
}
