/*
 * Inflates the trophy layout and fills its grid from a TrophyAdapter, which is built from the
 * activity and this fragment.
 */
package net.quavelin.takmakaron;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import net.quavelin.takmakaron.adapter.TrophyAdapter;

/**
 * Grid of the trophies.
 */
public class TrophyFragment extends Fragment {

	/**
	 * The grid is kept in a field, so it can still be reached after onCreateView returns.
	 */
	GridView gridView;

	public TrophyFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_trophy,
				container, false);

		gridView = (GridView) rootView.findViewById(R.id.trophy_gridview);
		gridView.setAdapter(new TrophyAdapter(getActivity(), this));

		return rootView;
	}
}
