/*
 * Shows the saved shopping lists as an expandable list. A new ShoppingListAdapter supplies the
 * groups and children each time the view is created.
 */
package net.quavelin.takmakaron;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import net.quavelin.takmakaron.adapter.ShoppingListAdapter;

public class ShoppingListFragment extends Fragment {

	ExpandableListView Shopping_List;
	ShoppingListAdapter shoppingListAdapter;

	public ShoppingListFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_shopping_list, container, false);

		Shopping_List = (ExpandableListView) rootView.findViewById(R.id.Shopping_List);

		shoppingListAdapter = new ShoppingListAdapter(getActivity());

		Shopping_List.setAdapter(shoppingListAdapter);

		return rootView;
	}

	/**
	 * Rounds to the nearest pixel: 3 dips at density 1.5 gives 4.5 + 0.5 = 5.0, which casts to 5.
	 * The fragment must be attached, because this reads its resources.
	 */
	public int GetPixelFromDips(float dips) {
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (dips * scale + 0.5f);
	}

}
