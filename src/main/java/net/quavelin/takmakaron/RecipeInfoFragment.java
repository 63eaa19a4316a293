/*
 * Shows a recipe's summary card. onCreate copies both names, the cooking-time range, the
 * difficulty and the image bytes from the fragment arguments into fields, and onCreateView turns
 * those fields into text and a bitmap. The language code saved in TakSharedPreferences decides
 * which name is shown and whether the bundled Persian font is loaded; "fa" and "en" are the only
 * codes handled.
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
import android.widget.TextView;

import net.quavelin.takmakaron.language.TakSharedPreferences;

public class RecipeInfoFragment extends Fragment {

	Typeface BKoodak;

	byte[] Recipe_Image;

	private String Recipe_Name;
	private String Recipe_Name_en;

	private Integer Cooking_Time_Max;
	private Integer Cooking_Time_Min;
	private int Dificalty_Level;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments must be set before the fragment is created, because getArguments() is used
		// directly. A missing int key reads back as 0.
		Recipe_Name = getArguments().getString("Recipe_Name");
		Recipe_Name_en = getArguments().getString("Recipe_Name_en");

		Cooking_Time_Min = getArguments().getInt("Cooking_Time_Min");
		Cooking_Time_Max = getArguments().getInt("Cooking_Time_Max");
		Recipe_Image = getArguments().getByteArray("Recipe_Image");
		Dificalty_Level = getArguments().getInt("Dificalty_Level");

		if (Cooking_Time_Min == null)
			Cooking_Time_Min = 0;
		if (Cooking_Time_Max == null)
			Cooking_Time_Max = 0;
		// Clamps a missing (0) or negative level to 1, so the switch below reaches its default
		// branch only for levels above 3.
		if (Dificalty_Level <= 1)
			Dificalty_Level = 1;
	}

	public RecipeInfoFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_recipe_info, container, false);
		TakSharedPreferences tsp = new TakSharedPreferences(getActivity());
		/* Declare fonts */
		if (tsp.getLanguage().equals("fa")) {
			// The font is loaded only for "fa"; under any other language BKoodak stays unset.
			BKoodak = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BKOODB.TTF");
		} else if (tsp.getLanguage().equals("en")) {
		}

		Bundle bundle = this.getArguments();

		// For a code that is neither "fa" nor "en", the name view is left as inflated.
		TextView Recipe_Name_View = (TextView) rootView.findViewById(R.id.Recipe_Name_View);
		if (tsp.getLanguage().equals("fa")) {
			Recipe_Name_View.setTypeface(BKoodak);
			Recipe_Name_View.setText(Recipe_Name);
		} else if (tsp.getLanguage().equals("en")) {
			Recipe_Name_View.setText(Recipe_Name_en);
		}

		Recipe_Image = bundle.getByteArray("Recipe_Image");

		TextView Cooking_time_view = (TextView) rootView.findViewById(R.id.Cooking_time_view);

		Cooking_time_view.setTypeface(BKoodak);
		// One number is shown when the range is empty or reversed. For example, min 20 and max 20
		// give the label followed by "20" and the minute text. Min 20 and max 40 give the label
		// followed by "20", the localized "to", "40" and the minute text.
		if (Cooking_Time_Max <= Cooking_Time_Min)
			Cooking_time_view.setText(getString(R.string.cooking_time_label) + Cooking_Time_Min
					+ getString(R.string.minute_label));
		else
			Cooking_time_view.setText(getString(R.string.cooking_time_label) + Cooking_Time_Min + " "
					+ getString(R.string.to_label) + " " + Cooking_Time_Max + getString(R.string.minute_label));

		TextView Dificalty_View = (TextView) rootView.findViewById(R.id.Dificalty_View);

		Dificalty_View.setTypeface(BKoodak);

		// Levels 1 to 3 each append their own localized label after two spaces. Any other value
		// shows only the caption.
		switch (Dificalty_Level) {
		case 1:
			Dificalty_View.setText(getString(R.string.dificalty_lable_str) + "  "
					+ getString(R.string.dificalty_lable1));
			break;
		case 2:
			Dificalty_View.setText(getString(R.string.dificalty_lable_str) + "  "
					+ getString(R.string.dificalty_lable2));
			break;
		case 3:
			Dificalty_View.setText(getString(R.string.dificalty_lable_str) + "  "
					+ getString(R.string.dificalty_lable3));
			break;
		default:
			Dificalty_View.setText(getString(R.string.dificalty_lable_str) + "  ");
			break;
		}

		ImageView Recipe_Image_View = (ImageView) rootView.findViewById(R.id.Recipe_image_view);

		// Decoding is skipped for a null or zero-length array, which leaves the ImageView as
		// inflated.
		if (Recipe_Image != null && Recipe_Image.length > 0) {
			Recipe_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(Recipe_Image, 0, Recipe_Image.length));
		}

		return rootView;
	}
}
