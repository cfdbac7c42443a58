/*
 * Holds fixed lookup tables for a set of featured icons, pairing each drawable resource id with
 * its resource name by shared index.
 */
package com.brivario.blitz.icons;

import com.brivario.blitz.R;

public class FeaturedIcons
{
	/**
	 * There are seventeen entries. Any addition or reordering here must be mirrored in
	 * drawableNames, or the id at index i will no longer match the name at index i.
	 */
	public static int[] drawableIds =
		{
			R.drawable.calculator,
			R.drawable.dialer,
			R.drawable.downloads,
			R.drawable.email,
			R.drawable.gmail,
			R.drawable.gmail_alt,
			R.drawable.googlecalendar,
			R.drawable.googlecamera,
			R.drawable.googlekeyboard,
			R.drawable.googlesettings,
			R.drawable.hangouts,
			R.drawable.maps,
			R.drawable.messages,
			R.drawable.people,
			R.drawable.playstore,
			R.drawable.translate,
			R.drawable.youtube
		};

	// Resource names, index-aligned with drawableIds
	public static String[] drawableNames =
		{
			"calculator",
			"dialer",
			"downloads",
			"email",
			"gmail",
			"gmail_alt",
			"googlecalendar",
			"googlecamera",
			"googlekeyboard",
			"googlesettings",
			"hangouts",
			"maps",
			"messages",
			"people",
			"playstore",
			"translate",
			"youtube"
		};
}
