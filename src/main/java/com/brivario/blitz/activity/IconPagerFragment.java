/*
 * Hosts the icon pager: it inflates the pager layout, attaches an IconPagerAdapter, and links a
 * title indicator that shows each page's title.
 */
package com.brivario.blitz.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivario.blitz.R;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TitlePageIndicator;

public class IconPagerFragment extends Fragment {

	IconPagerAdapter pagerAdapter;
	ViewPager pager;
	PageIndicator indicator;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView;

		rootView = inflater.inflate(R.layout.pager_icons, container, false);

		// The child fragment manager is used because the pages are fragments nested inside this
		// fragment.
		pagerAdapter = new IconPagerAdapter(this,
				getChildFragmentManager());

		pager = rootView.findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);

		// The adapter is set before setViewPager because the indicator reads titles through the
		// pager's adapter.
		indicator = (TitlePageIndicator) rootView.findViewById(R.id.indicator);
		indicator.setViewPager(pager);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}
}
