/*
 * Shows six store listings as a list and opens the tapped one's market URI with an ACTION_VIEW
 * intent. onActivityCreated builds the products array and gives it to the adapter. onItemClick
 * reads the same array by row position. If no app can open the URI, the exception is only logged
 * and the click has no visible effect.
 */
package com.brivario.blitz.fragment;

import android.content.ActivityNotFoundException;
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
import com.brivario.blitz.activity.FeatureItem;
import com.brivario.blitz.adapter.OtherProAdapter;

public class OtherProductsFragment extends Fragment implements AdapterView.OnItemClickListener {
	
	/**
	 * Built in onActivityCreated; onItemClick indexes it directly with the row position, so the
	 * adapter must show items in array order.
	 */
	FeatureItem products[];
	ListView productList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_othpro, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		productList = getView().findViewById(R.id.othpro_list);
		productList.setOnItemClickListener(this);
		
		// Six entries, each holding a drawable, a label and a market: scheme URI that app stores
		// resolve to a listing page.
		products = new FeatureItem[6];
		products[0] = new FeatureItem(R.drawable.feature_asterofree, "ASTERO", 
				"market://details?id=com.brivario.astero");
		products[1] = new FeatureItem(R.drawable.feature_asteropro, "ASTERO PRO", 
				"market://details?id=com.brivario.astero.pro");
		products[2] = new FeatureItem(R.drawable.feature_blitzfree, "BLITZ", 
				"market://details?id=com.brivario.blitz");
		products[3] = new FeatureItem(R.drawable.feature_blitzpro, "BLITZ PRO", 
				"market://details?id=com.brivario.blitz.pro");
		products[4] = new FeatureItem(R.drawable.feature_cherrygfree, "CHERRY GLASS", 
				"market://details?id=com.brivario.cherryg");
		products[5] = new FeatureItem(R.drawable.feature_cherrygpro, "CHERRY GLASS PRO", 
				"market://details?id=com.brivario.cherryg.pro");
		
		productList.setAdapter(new OtherProAdapter(getActivity(), R.layout.othpro_list_items, products));	
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row position is used as the array index; row 2, for example, opens the third entry's
		// URI.
		FeatureItem product = products[position];
		try {
			// setData returns the same Intent, so the chained call builds and starts it in one
			// expression.
			startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(product.url)));
		} catch (ActivityNotFoundException e) {
			// no app store is installed to open the market: URI
			e.printStackTrace();
		}
	}

}
