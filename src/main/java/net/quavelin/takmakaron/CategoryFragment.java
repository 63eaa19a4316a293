/*
 * Presents categories in a CoverFlow backed by CategoryAdapter, shows the selected category's name
 * in a label, and opens a different fragment depending on the clicked category's id. The selected
 * position is kept in Selected_Category. The item listeners update it, and it is written to and
 * read from the saved state so the carousel can return to it after recreation. onCreate sets the
 * starting value before onCreateView uses it in setSelection.
 */
package net.quavelin.takmakaron;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import net.quavelin.takmakaron.adapter.CategoryAdapter;

public class CategoryFragment extends Fragment {
	private static final String Selected_Category_Tag = "Selected_Category";
	private CategoryAdapter coverImageAdapter;
	private TextView Category_Name_View;
	/**
	 * Holds the carousel position, not the category id; it starts at 0 when there is no saved
	 * state.
	 */
	private Integer Selected_Category;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState == null)
			Selected_Category = 0;
		else
			Selected_Category = savedInstanceState.getInt(Selected_Category_Tag);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// putInt unboxes the Integer, which onCreate assigns on both of its paths.
		savedInstanceState.putInt(Selected_Category_Tag, Selected_Category);
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so this restored value is seen by later listener calls, not by
		// the setSelection already made in setupCoverFlow.
		if (savedInstanceState != null)
			Selected_Category = savedInstanceState
					.getInt(Selected_Category_Tag);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Typeface BJadid = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/BJADIDBD.TTF");

		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_category, container,
				false);

		Category_Name_View = (TextView) rootView
				.findViewById(R.id.Category_Name_View);
		CoverFlow reflectingCoverFlow = (CoverFlow) rootView
				.findViewById(R.id.CategoryCoverFlow);
		setupCoverFlow(reflectingCoverFlow, true);

		Category_Name_View.setTypeface(BJadid);
		return rootView;
	}

	/**
	 * Setup the CoverFlow with the category adapter and restore the selected
	 * category.
	 * 
	 */
	private void setupCoverFlow(final CoverFlow mCoverFlow, boolean reflect) {
		coverImageAdapter = new CategoryAdapter(getActivity());
		if (reflect) {
			mCoverFlow.setAdapter(coverImageAdapter);
		} else {
			mCoverFlow.setAdapter(coverImageAdapter);
		}
		setupListeners(mCoverFlow);

		// The second argument animates the move to the stored position.
		mCoverFlow.setSelection(Selected_Category, true);
	}

	private void setupListeners(final CoverFlow mCoverFlow) {
		mCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Selected_Category = position;

				// Routing uses the category id read from the adapter's list, while
				// Selected_Category keeps the position. Id 1 opens LongLineFragment, id 8 opens
				// PicoFragment, and any other id opens ProductsFragment; each receives the id
				// under "Category_Id".
				Integer Category_Id = coverImageAdapter.CategoryList.get(
						position).getCategory_Id();
				
				if (Category_Id == 1){
					//Long Line
					LongLineFragment fragment = new LongLineFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("Category_Id", Category_Id);
					fragment.setArguments(bundle);
					// addToBackStack lets Back return to this carousel.
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.container, fragment).addToBackStack(null).commit();	
				}
				else if (Category_Id == 8){
					//Pico
					PicoFragment fragment = new PicoFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("Category_Id", Category_Id);
					fragment.setArguments(bundle);
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.container, fragment).addToBackStack(null).commit();	
				}
				else{
				//All Others
				ProductsFragment fragment = new ProductsFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("Category_Id", Category_Id);
				fragment.setArguments(bundle);
				getActivity().getSupportFragmentManager().beginTransaction()
						.replace(R.id.container, fragment).addToBackStack(null).commit();
				}
			}
		});

		mCoverFlow
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						Selected_Category = position;
						// Swiping updates both the stored position and the label, so a later save
						// restores the last category looked at, not only the last one clicked.
						Category_Name_View.setText(" "
								+ coverImageAdapter.CategoryList.get(position)
										.getCategory_Name());

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						Category_Name_View.setText("Nothing clicked!");

					}
				});

	}
}
