/*
 * Shows a grid of recipes for a category, optionally narrowed to one product, and opens a detail
 * screen for a chosen recipe. onCreateView reads the ids from the arguments and chooses which
 * RecipeAdapter constructor to use. onItemClick packs one recipe's fields into a bundle and swaps
 * a RecipeDetailFragment into the activity's container, adding the step to the back stack.
 */
package net.quavelin.takmakaron;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import net.quavelin.takmakaron.adapter.RecipeAdapter;

public class RecipesFragment extends Fragment {

	GridView gridView;

	Integer Category_Id;
	Integer Product_Id;

	// Constructor function
	public RecipesFragment() {
		// These defaults are used when the arguments bundle is empty.
		Category_Id = 0;
		Product_Id = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// getArguments() must not be null here. An empty bundle keeps the 0 defaults, and a
		// missing key reads as 0.
		if (!getArguments().isEmpty()) {
			Category_Id = getArguments().getInt("Category_Id");
			Product_Id = getArguments().getInt("Product_Id");
		}

		View rootView = inflater.inflate(R.layout.fragment_recipe, container, false);

		gridView = (GridView) rootView.findViewById(R.id.recipes_gridview);

		// -1 is the marker for "no product filter" and selects the category-only adapter. A
		// product id of 0 still goes through the two-id constructor.
		if (Product_Id != -1)
			gridView.setAdapter(new RecipeAdapter(getActivity(), this, Category_Id, Product_Id));
		else
			gridView.setAdapter(new RecipeAdapter(getActivity(), this, Category_Id));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			}
		});

		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {

		case android.R.id.home:
			// The products screen is put into content_frame first, and then navigateUpFromSameTask
			// leaves this activity for its declared parent.
			Fragment fragment = new ProductsFragment();
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
			NavUtils.navigateUpFromSameTask(getActivity());
			result = true;
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	public void onItemClick(int Recipe_Id, int Product_Id, String Recipe_Name, String Recipe_Name_en,
			String Recipe_Description, String Recipe_Description_en, Integer Cooking_Time_Min, Integer Cooking_Time_Max,
			byte[] Recipe_Image, Integer Dificalty_Level) {

		RecipeDetailFragment fragment = new RecipeDetailFragment();
        Bundle bundle = new Bundle();

        // These keys match the names that RecipeInfoFragment and RecipeIngredientFragment read
        // from their arguments.
        bundle.putInt("Recipe_Id", Recipe_Id);
		bundle.putInt("Product_Id", Product_Id);
		bundle.putString("Recipe_Name", Recipe_Name);
		bundle.putString("Recipe_Name_en", Recipe_Name_en);
		bundle.putString("Recipe_Description", Recipe_Description);
		bundle.putString("Recipe_Description_en", Recipe_Description_en);
		// putInt unboxes these Integer values, so a null cooking time or difficulty throws
		// NullPointerException here.
		bundle.putInt("Cooking_Time_Min", Cooking_Time_Min);
		bundle.putInt("Cooking_Time_Max", Cooking_Time_Max);
		bundle.putInt("Dificalty_Level", Dificalty_Level);
		bundle.putByteArray("Recipe_Image", Recipe_Image);

        fragment.setArguments(bundle);

		// The activity's manager, since this grid may be a page of a product's pager.
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		fragmentManager.beginTransaction().replace(R.id.container,
												   fragment).addToBackStack(null)
															.commit();

	}

}
