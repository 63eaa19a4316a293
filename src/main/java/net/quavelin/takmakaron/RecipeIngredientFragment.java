/*
 * Lists a recipe's ingredients and turns the ones the user has ticked into a saved shopping list.
 * onCreate reads the recipe and product ids from the arguments, and onCreateView hands them to
 * RecipeIngredientAdapter. When the add button is tapped, its listener reads the check state back
 * from that adapter's IngredientList. It first creates a list header in TakDataBase, then inserts
 * each checked ingredient under the header's id.
 */
package net.quavelin.takmakaron;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.quavelin.takmakaron.adapter.Ingredient;
import net.quavelin.takmakaron.adapter.RecipeIngredientAdapter;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.CalendarTool;
import net.quavelin.takmakaron.utility.TakDataBase;

public class RecipeIngredientFragment extends Fragment {

	public Integer Recipe_Id = 0;
	public Integer Product_Id = 0;

	TakSharedPreferences tsp;

	ListView Ingredient_List_View;

	RecipeIngredientAdapter IngredientAdapter;

	View.OnClickListener onclickListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tsp = new TakSharedPreferences(getActivity());

		// A missing key reads as 0, and the click guard below treats 0 as "nothing to save".
		Recipe_Id = getArguments().getInt("Recipe_Id");
		Product_Id = getArguments().getInt("Product_Id");
	}

	public RecipeIngredientFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_recipe_ingredient, container, false);

		// This must run before the button is wired below, because that step reads onclickListener.
		initListener();

		Ingredient_List_View = (ListView) rootView.findViewById(R.id.ingredient_list);

		// The adapter gets this fragment and both ids. Its IngredientList is what the click
		// handler later iterates.
		IngredientAdapter = new RecipeIngredientAdapter(getActivity(), this, Recipe_Id, Product_Id);

		Ingredient_List_View.setAdapter(IngredientAdapter);

		ImageView add_to_shopping_list_btn = (ImageView) rootView.findViewById(R.id.add_to_shopping_list_btn);
		add_to_shopping_list_btn.setOnClickListener(onclickListener);

		return rootView;
	}

	private void initListener() {
		onclickListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				if (Recipe_Id == 0 || Product_Id == 0)
					return;
				if (IngredientAdapter.IngredientList.size() <= 0)
					return;

				// Counting first means a list header is never created when no ingredient is
				// ticked.
				int Checked_Count = 0;

				for (Ingredient Ing : IngredientAdapter.IngredientList) {
					if (Ing.isIngredient_Checked())
						Checked_Count++;
				}

				if (Checked_Count <= 0)
					return;

				TakDataBase db = new TakDataBase(getActivity());

				Date currentDate = new Date();
				// Locale.US keeps the digits ASCII, so the fixed offsets below parse as year
				// (0-4), month (5-7) and day (8-10). Those three numbers go to CalendarTool, and
				// its getIranianDate() string becomes the list's date.
				String dt_str = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(currentDate);
				CalendarTool ct = new CalendarTool(Integer.parseInt(dt_str.substring(0, 4)), 
												   Integer.parseInt(dt_str.substring(5, 7)),
												   Integer.parseInt(dt_str.substring(8, 10)));
				dt_str = ct.getIranianDate();

				// The returned long is narrowed to int. A negative id is taken as a failed insert,
				// so no items are added and no toast is shown.
				int List_Id = (int) db.CreateShoppingList(Recipe_Id, Product_Id, dt_str);
				if(List_Id >= 0)
				{
					for (Ingredient Ing : IngredientAdapter.IngredientList) {
						if (Ing.isIngredient_Checked()) {
							// Stores both name variants of the ingredient and the measure,
							// together with the amount, under the new list id.
							db.InsertShoppingListItem(List_Id, Ing.getIngredient_Id(), 
													  Ing.getIngredient_Name(),Ing.getIngredient_Name_en(), 
													  Ing.getMeasure_Name(), Ing.getMeasure_Name_en(), 
													  Ing.getIngredient_Amount());
						}
					}
				}

				if (List_Id >= 0)
					Toast.makeText(getActivity(),
								   getActivity().getString(R.string.shopping_list_created),
								   Toast.LENGTH_LONG).show();
			}
		};
	}
}
