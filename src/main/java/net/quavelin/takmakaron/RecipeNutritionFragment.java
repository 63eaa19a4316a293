/*
 * Shows a product's name, picture and nutrition list. onCreate copies the product id, both names
 * and the image bytes from the arguments. onCreateView picks the name by the saved language code
 * and passes the id to NutritionAdapter, which fills the list view.
 */
package net.quavelin.takmakaron;

import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.quavelin.takmakaron.adapter.NutritionAdapter;
import net.quavelin.takmakaron.language.TakSharedPreferences;

public class RecipeNutritionFragment extends Fragment {

	Typeface BKoodak;

	private Integer Product_Id = 0;
	private String Product_Name;
	private String Product_Name_en;
	private byte[] Product_Image;

	ListView Nutrition_List_View;
	NutritionAdapter NutritionAdapter;
	TakSharedPreferences tsp;

	public RecipeNutritionFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing key gives 0, which is then passed unchanged to NutritionAdapter.
		Product_Id = getArguments().getInt("Product_Id");
		Product_Name = getArguments().getString("Product_Name");
		Product_Name_en = getArguments().getString("Product_Name_en");
		Product_Image = getArguments().getByteArray("Product_Image");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		this.tsp = new TakSharedPreferences(getActivity());

		/* Declare fonts */
		if (tsp.getLanguage().equals("fa")) {
			// The font is loaded only for "fa"; otherwise BKoodak stays unset.
			BKoodak = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BKOODB.TTF");
		} else if (tsp.getLanguage().equals("en")) {
		}

		View rootView = inflater.inflate(R.layout.fragment_recipe_nutrition, container, false);

		TextView product_name_view = (TextView) rootView.findViewById(R.id.product_name);
		// The two language checks are independent. For a code other than "fa" or "en", the name
		// view is left untouched.
		if (tsp.getLanguage().equals("fa")) {
			product_name_view.setText(Product_Name);
			product_name_view.setTypeface(BKoodak);
		}
		if (tsp.getLanguage().equals("en")) {
			product_name_view.setText(Product_Name_en);
		}

		ImageView Product_Image_View = (ImageView) rootView.findViewById(R.id.product_image);
		// Decoding is skipped for a null or empty array.
		if (Product_Image != null && Product_Image.length > 0)
			Product_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(Product_Image, 0, Product_Image.length));

		Nutrition_List_View = (ListView) rootView.findViewById(R.id.nutrition_list);

		// The adapter receives this fragment as well as the id.
		NutritionAdapter = new NutritionAdapter(getActivity(), this, Product_Id);

		Nutrition_List_View.setAdapter(NutritionAdapter);

		return rootView;
	}
}
