/*
 * Shows five contact entries and, on tap, either opens a web page with ACTION_VIEW or opens an
 * email chooser with the recipient and subject filled in. onActivityCreated builds socialItems and
 * hands them to the adapter. onItemClick maps the row position to a hard-coded target through a
 * switch, so row order and case order must stay aligned.
 */
package com.brivario.blitz.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brivario.blitz.R;
import com.brivario.blitz.activity.SocialItem;
import com.brivario.blitz.adapter.SocialAdapter;

public class SocialFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Display data only; the click targets live in the onItemClick switch, not in these items.
	 */
	SocialItem socialItems[];
	ListView socialList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_social, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		socialList = getView().findViewById(R.id.social_list);
		socialList.setOnItemClickListener(this);

		// Five entries, each with a title from string resources, a literal subtitle and an icon;
		// positions 0 to 4 match the switch cases.
		socialItems = new SocialItem[5];
		socialItems[0] = new SocialItem(getActivity().getResources().getString(R.string.social_google), "Follow Our Page", R.drawable.googleplus);	
		socialItems[1] = new SocialItem(getActivity().getResources().getString(R.string.question_gmail), "Send Us Email", R.drawable.gmail);	
		socialItems[2] = new SocialItem(getActivity().getResources().getString(R.string.social_google), "+Jane Sample", R.drawable.googleplus);
		socialItems[3] = new SocialItem(getActivity().getResources().getString(R.string.social_twitter), "@janesample", R.drawable.twitter);	
		socialItems[4] = new SocialItem(getActivity().getResources().getString(R.string.question_gmail), "Mail Me", R.drawable.gmail);	
		socialList.setAdapter(new SocialAdapter(getActivity(), R.layout.social_list_items, socialItems));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position outside 0 to 4 matches no case and the click is ignored.
		switch (position) {
		case 0:
			Intent studioPage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/100000000000000000000"));
			startActivity(studioPage);
			break;

		case 1:
			Intent studioMail = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 MIME type makes the chooser list apps that handle email messages.
			studioMail.setType("message/rfc822");
			// EXTRA_EMAIL takes a String array of recipients; here it holds exactly one address.
			studioMail.putExtra(Intent.EXTRA_EMAIL, new String[] {"contact@studio.example"});
			// The subject line is the app's display name.
			studioMail.putExtra(Intent.EXTRA_SUBJECT,  getActivity().getResources().getString(R.string.app_name));
			// createChooser shows a picker titled with the email_client string on every tap,
			// instead of using a remembered default app.
			startActivity(Intent.createChooser(studioMail, getResources().getString(R.string.email_client)));
			break;
			
		case 2:
			Intent designerPage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/+JaneSample"));
			startActivity(designerPage);
			break;

		case 3:
			Intent designerTwitter = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/janesample"));
			startActivity(designerTwitter);
			break;

		case 4:
			Intent designerMail = new Intent(Intent.ACTION_SEND);
			designerMail.setType("message/rfc822");
			designerMail.putExtra(Intent.EXTRA_EMAIL, new String[] {"jane.sample@mail.example"});
			designerMail.putExtra(Intent.EXTRA_SUBJECT,  getActivity().getResources().getString(R.string.app_name));
			startActivity(Intent.createChooser(designerMail, getResources().getString(R.string.email_client)));
			break;
		}
	}
}
