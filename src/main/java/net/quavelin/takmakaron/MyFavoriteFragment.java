/*
 * Shows saved favourites in a grid backed by MyFavoriteAdapter, which receives this fragment.
 * onItemClick loads one recipe row from TakDataBase by recipe and product id and builds both
 * language versions of the description. It then replaces the container with a RecipeDetailFragment
 * that carries those values in its arguments, and adds the change to the back stack. The Up button
 * returns to the parent activity.
 */
package net.quavelin.takmakaron;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import net.quavelin.takmakaron.adapter.MyFavoriteAdapter;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.TakDataBase;

public class MyFavoriteFragment extends Fragment {

	GridView gridView;

	public MyFavoriteFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_my_favorites,
				container, false);

		gridView = (GridView) rootView.findViewById(R.id.my_favorites_gridview);
		gridView.setAdapter(new MyFavoriteAdapter(getActivity(), this));

		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean Result = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			// This ID represents the Home or Up button. In the case of this
			// activity, the Up button is shown. Use NavUtils to allow users
			// to navigate up one level in the application structure. For
			// more details, see the Navigation pattern on Android Design:
			//
			// http://developer.android.com/design/patterns/navigation.html#up-vs-back
			//
			NavUtils.navigateUpFromSameTask(getActivity());
			// Returning true marks the Up press as handled, so the superclass is not asked.
			return true;
		default:
			Result = super.onOptionsItemSelected(item);
		}
		return Result;
	}

	public void onItemClick(int Recipe_Id, int Product_Id) {
		
		// These defaults are what the bundle carries when the query returns no row: empty names
		// and descriptions, zero times and level, and a null image.
		String Recipe_Name = "";
		String Recipe_Name_en = "";
		byte[] Recipe_Image = null;
		String Recipe_Description = "";
		String Recipe_Description_en = "";
		int Cooking_Time_Min = 0;
		int Cooking_Time_Max = 0;
		int Dificalty_Level = 0;
				
		
		
		// A new TakDataBase is opened on each click and closed again below.
		TakDataBase db = new TakDataBase(getActivity());
		Cursor Recipes_Cur = db.getRecipe(Recipe_Id, Product_Id);

		TakSharedPreferences tsp = new TakSharedPreferences(getActivity());

		// Only the first row is read; any further rows the query returns are ignored.
		if (Recipes_Cur.moveToFirst()) {
			int Recipe_Name_Index = Recipes_Cur.getColumnIndex("Recipe_Name");
			int Recipe_Name_en_Index = Recipes_Cur.getColumnIndex("Recipe_Name_en");
			int Recipe_Image_Index = Recipes_Cur.getColumnIndex("Recipe_Image");
			int Recipe_Description_Index = Recipes_Cur
					.getColumnIndex("Recipe_Description");
			int Recipe_Description_en_Index = Recipes_Cur
					.getColumnIndex("Recipe_Description_en");
			int Cooking_Note_Index = Recipes_Cur
					.getColumnIndex("Cooking_Note");
			int Cooking_Note_en_Index = Recipes_Cur
					.getColumnIndex("Cooking_Note_en");
			int Cooking_Time_Min_Index = Recipes_Cur
					.getColumnIndex("Cooking_Time_Min");
			int Cooking_Time_Max_Index = Recipes_Cur
					.getColumnIndex("Cooking_Time_Max");
			int Dificalty_Level_Index = Recipes_Cur
					.getColumnIndex("Dificalty_Level");
			Recipe_Name = Recipes_Cur.getString(Recipe_Name_Index);
			// Each description is "1- " plus the cooking note, a newline, then the main text; a
			// note "Boil water" and a text "Add pasta" give "1- Boil water\nAdd pasta".
			Recipe_Description = "1- "
					+ Recipes_Cur.getString(Cooking_Note_Index) + "\n"
					+ Recipes_Cur.getString(Recipe_Description_Index);
			Recipe_Name_en = Recipes_Cur.getString(Recipe_Name_en_Index);
			Recipe_Description_en = "1- "
					+ Recipes_Cur.getString(Cooking_Note_en_Index) + "\n"
					+ Recipes_Cur.getString(Recipe_Description_en_Index);
			// getBlob returns the image as bytes for putByteArray below.
			Recipe_Image = Recipes_Cur.getBlob(Recipe_Image_Index);
			Cooking_Time_Min = Recipes_Cur.getInt(Cooking_Time_Min_Index);
			Cooking_Time_Max = Recipes_Cur.getInt(Cooking_Time_Max_Index);
			Dificalty_Level = Recipes_Cur.getInt(Dificalty_Level_Index);
		}
		// The cursor and database are closed before the fragment switch, since every needed value
		// has already been read into locals.
		Recipes_Cur.close();
		db.close();

		RecipeDetailFragment fragment = new RecipeDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("Recipe_Id", Recipe_Id);
		bundle.putInt("Product_Id", Product_Id);
		bundle.putString("Recipe_Name", Recipe_Name);
		bundle.putString("Recipe_Name_en", Recipe_Name_en);
		bundle.putString("Recipe_Description", Recipe_Description);
		bundle.putString("Recipe_Description_en", Recipe_Description_en);
		bundle.putInt("Cooking_Time_Min", Cooking_Time_Min);
		bundle.putInt("Cooking_Time_Max", Cooking_Time_Max);
		bundle.putInt("Dificalty_Level", Dificalty_Level);
		bundle.putByteArray("Recipe_Image", Recipe_Image);
		fragment.setArguments(bundle);

		FragmentManager fragmentManager = getFragmentManager();
		// addToBackStack lets Back return to the grid.
		fragmentManager.beginTransaction()
				.replace(R.id.container, fragment).addToBackStack(null).commit();
	}

}
