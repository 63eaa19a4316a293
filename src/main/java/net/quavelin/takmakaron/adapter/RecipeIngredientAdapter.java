/*
 * Loads one recipe's ingredients from the database into IngredientList when the adapter is built,
 * and adds the recipe's product as an extra first row. It then serves those rows to a list view as
 * checkable rows. The constructor reads all data and closes the cursor and the database, so later
 * calls work only on the in-memory list. getView inflates a row and its ViewHolder when it gets no
 * recycled view, then rebinds name, amount, measure and check state from the list on every call,
 * using Persian or English text from the saved language. Both the box and the whole row flip an
 * entry's checked flag, and the first such tap shows a hint toast, tracked by the shared ShowHint
 * field.
 */
package net.quavelin.takmakaron.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

import net.quavelin.takmakaron.R;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.TakDataBase;

public class RecipeIngredientAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Holds the product row at index 0, then one entry per cursor row in query order; list view
	 * positions are used directly as indexes here.
	 */
	public ArrayList<Ingredient> IngredientList;

	private Fragment fragment;

	private Integer Recipe_Id;
	private Integer Product_Id;

	private Ingredient temp_ingredient;
	
	
	/**
	 * Starts true and is set false by the first check from either the box listener or the row
	 * listener, so the hint toast appears once per adapter instance.
	 */
	private boolean ShowHint = true;

	TakSharedPreferences tsp;
	/**
	 * Loaded only when the language is "fa"; for any other language it stays null.
	 */
	private Typeface BKoodak;

	private TakDataBase db;
	private Cursor Ingredient_Cur;

	public RecipeIngredientAdapter(Context context, Fragment fragment,
			Integer Recipe_Id, Integer Product_Id) {

		this.context = context;
		this.fragment = fragment;
		this.Recipe_Id = Recipe_Id;
		this.Product_Id = Product_Id;

		if (IngredientList != null) {
			IngredientList.clear();
		} else {
			IngredientList = new ArrayList<Ingredient>();
		}

		this.db = new TakDataBase(context);

		tsp = new TakSharedPreferences(context);
		// The language is read here and again on every bind; a value other than "fa" or "en"
		// leaves the font unloaded, and the name and measure texts stay unset in the branches that
		// test it.
		if (tsp.getLanguage().equals("fa")) {
			this.BKoodak = Typeface.createFromAsset(context.getAssets(),
					"fonts/BKOODB.TTF");
		} else if (tsp.getLanguage().equals("en")) {
		}

		// Add the Product to the Ingredient List
		Ingredient Prd = new Ingredient();
		// Row 0 is the product itself, looked up by id; it gets an empty measure name and no
		// recipe id, amount or image.
		Prd.setIngredient_Id(Product_Id);
		Prd.setIngredient_Name(db.getProductName(Product_Id));
		Prd.setIngredient_Name_en(db.getProductName_en(Product_Id));
		Prd.setMeasure_Name("");
		IngredientList.add(Prd);

		// Each cursor row becomes one Ingredient; columns are found by name, so the query result
		// must contain every column named below.
		Ingredient_Cur = db.getRecipeIngredient(Recipe_Id);

		if (Ingredient_Cur.moveToFirst()) {

			do {
				Ingredient Ing = new Ingredient();

				int Recipe_Id_Index = Ingredient_Cur
						.getColumnIndex("Recipe_Id");
				int Ingredient_Id_Index = Ingredient_Cur
						.getColumnIndex("Ingredient_Id");

				int Ingredient_Name_Index = Ingredient_Cur
						.getColumnIndex("Ingredient_Name");
				int Ingredient_Name_en_Index = Ingredient_Cur
						.getColumnIndex("Ingredient_Name_en");

				int Measure_Id_Index = Ingredient_Cur
						.getColumnIndex("Measure_Id");
				int Measure_Name_Index = Ingredient_Cur
						.getColumnIndex("Measure_Name");
				int Measure_Name_en_Index = Ingredient_Cur
						.getColumnIndex("Measure_Name_en");

				int Ingredient_Amount_Index = Ingredient_Cur
						.getColumnIndex("Ingredient_Amount");

				int Ingredient_Image_Index = Ingredient_Cur
						.getColumnIndex("Ingredient_Image");

				Ing.setRecipe_Id(Ingredient_Cur.getInt(Recipe_Id_Index));
				Ing.setIngredient_Id(Ingredient_Cur.getInt(Ingredient_Id_Index));

				Ing.setIngredient_Name(Ingredient_Cur
						.getString(Ingredient_Name_Index));
				Ing.setMeasure_Name(Ingredient_Cur
						.getString(Measure_Name_Index));

				Ing.setIngredient_Name_en(Ingredient_Cur
						.getString(Ingredient_Name_en_Index));
				Ing.setMeasure_Name_en(Ingredient_Cur
						.getString(Measure_Name_en_Index));

				Ing.setMeasure_Id(Ingredient_Cur.getInt(Measure_Id_Index));

				Ing.setIngredient_Amount(Ingredient_Cur
						.getFloat(Ingredient_Amount_Index));

				Ing.setIngredient_Image(Ingredient_Cur
						.getBlob(Ingredient_Image_Index));

				// Every row starts unchecked; the flag lives only in this list, and nothing in
				// this class writes it to the database.
				Ing.setIngredient_Checked(false);

				IngredientList.add(Ing);

			} while (Ingredient_Cur.moveToNext());

		}
		// Closing the cursor and the database here means the adapter never queries again after
		// construction.
		Ingredient_Cur.close();
		db.close();
	}

	@Override
	public int getCount() {
		// The list holds at least the product row after construction, so this returns at least 1.
		return IngredientList.size() <= 0 ? 0 : IngredientList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the Ingredient; callers reach the data through
		// IngredientList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View IngredientView = convertView;
		ViewHolder holder;

		// A new row is inflated and its views are cached in a ViewHolder only when the list view
		// has no recycled row to offer; the box listener is attached once here and finds its entry
		// through the tag set on each bind.
		if (convertView == null) {

			IngredientView = inflater.inflate(R.layout.recipe_ingredient_row,
					parent, false);

			holder = new ViewHolder();

			Ingredient Ing = IngredientList.get(position);

			holder.Ingredient_Name_View = (TextView) IngredientView
					.findViewById(R.id.Ingredient_Name);

			if (tsp.getLanguage().equals("fa")) {
				holder.Ingredient_Name_View.setTypeface(BKoodak);
				holder.Ingredient_Name_View.setText(Ing.getIngredient_Name());
			} else if (tsp.getLanguage().equals("en")) {
				holder.Ingredient_Name_View.setText(Ing.getIngredient_Name_en());
			}

			holder.Ingredient_Amount_View = (TextView) IngredientView
					.findViewById(R.id.Ingredient_Amount);
			
			holder.Ingredient_Amount_View.setTypeface(BKoodak);
			
			DecimalFormatSymbols DFS = new DecimalFormatSymbols();
			DFS.setDecimalSeparator('/');
			DecimalFormat myFormatter = new DecimalFormat("####.###");
			myFormatter.setDecimalFormatSymbols(DFS);
			// The texts set in this branch are overwritten by the block after this if, which runs
			// on every bind, so the two-decimal format there is what the row finally shows.
			String output = myFormatter.format(Ing.getIngredient_Amount());

			if(Ing.getIngredient_Amount() == 0){
				holder.Ingredient_Amount_View.setText("");
			} else if(Ing.getIngredient_Amount() == (float) 0.25){
				holder.Ingredient_Amount_View.setText(context.getString(R.string.one_fourth));
			} else if(Ing.getIngredient_Amount() == (float) 0.33){
				holder.Ingredient_Amount_View.setText(context.getString(R.string.one_third));
			} else if(Ing.getIngredient_Amount() == (float) 0.5){
				holder.Ingredient_Amount_View.setText(context.getString(R.string.one_half));
			} else if(Ing.getIngredient_Amount() == (float) 0.67){
				holder.Ingredient_Amount_View.setText(context.getString(R.string.two_third));
			} else if(Ing.getIngredient_Amount() == (float) 0.75){
				holder.Ingredient_Amount_View.setText(context.getString(R.string.three_forth));
			} else {
				holder.Ingredient_Amount_View.setText(output);
			}
			
			holder.Measure_Name_View = (TextView) IngredientView
					.findViewById(R.id.Measure_Name);

			if (tsp.getLanguage().equals("fa")) {
				holder.Measure_Name_View.setTypeface(BKoodak);
				holder.Measure_Name_View.setText("" + Ing.getMeasure_Name());
			} else if (tsp.getLanguage().equals("en")) {
				holder.Measure_Name_View
						.setText("" + Ing.getMeasure_Name_en());
			}

			holder.Ingredient_Check = (CheckBox) IngredientView
					.findViewById(R.id.Ingredient_Check);
			holder.Ingredient_Check.setChecked(Ing.isIngredient_Checked());

			holder.Ingredient_Check.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {


					CheckBox cb = (CheckBox) v;
					boolean Item_Checked = cb.isChecked();

					// The box's tag holds the position the row shows now, set on every bind.
					IngredientList.get((Integer) cb.getTag()).setIngredient_Checked(
							Item_Checked);

					if (ShowHint == true) {
						LayoutInflater inf = ((ActionBarActivity) context).getLayoutInflater();

						View layout = inf.inflate(
								R.layout.shopping_toast,
								(ViewGroup) v.getRootView().findViewById(
										R.id.toast_layout_root));

						Toast t = new Toast(context);

						t.setDuration(Toast.LENGTH_LONG);
						t.setView(layout);
						for (int i = 0; i < 3; i++) {
							t.show();
						}

						// Once this is false, neither listener inflates or shows the toast again
						// for this adapter.
						ShowHint = !ShowHint;
					}
				}
			});

			IngredientView.setTag(holder);

		} else {

			// A recycled row reuses its cached views; everything it shows is rebound below from
			// the entry at this position.
			holder = (ViewHolder) IngredientView.getTag();
		}

		// Always true once the constructor has run, because nothing in this class removes the
		// product row.
		if (IngredientList.size() > 0) {

			temp_ingredient = IngredientList.get(position);

			if (tsp.getLanguage().equals("fa")) {
				holder.Ingredient_Name_View.setText(temp_ingredient
						.getIngredient_Name());
			} else if (tsp.getLanguage().equals("en")) {
				holder.Ingredient_Name_View.setText(temp_ingredient
						.getIngredient_Name_en());
			}

			DecimalFormatSymbols DFS = new DecimalFormatSymbols();
			DFS.setDecimalSeparator('/');
			// Formats with at most two decimals and '/' as the decimal separator: 1.5 becomes
			// "1/5" and 3.0 becomes "3".
			DecimalFormat myFormatter = new DecimalFormat("###.##");
			myFormatter.setDecimalFormatSymbols(DFS);
			String output = myFormatter.format(temp_ingredient
					.getIngredient_Amount());

			// Zero shows an empty text. Amounts equal to the float values of 0.25, 0.33, 0.5, 0.67
			// or 0.75 show a fraction string resource; for example, 0.5 shows one_half instead of
			// the formatted number.
			if(temp_ingredient.getIngredient_Amount() == 0){
				holder.Ingredient_Amount_View.setText("");
			} else if(temp_ingredient.getIngredient_Amount() == (float) 0.25){
				holder.Ingredient_Amount_View.setText(context.getString(R.string.one_fourth));
			} else if(temp_ingredient.getIngredient_Amount() == (float) 0.33){
				holder.Ingredient_Amount_View.setText(context.getString(R.string.one_third));
			} else if(temp_ingredient.getIngredient_Amount() == (float) 0.5){
				holder.Ingredient_Amount_View.setText(context.getString(R.string.one_half));
			} else if(temp_ingredient.getIngredient_Amount() == (float) 0.67){
				holder.Ingredient_Amount_View.setText(context.getString(R.string.two_third));
			} else if(temp_ingredient.getIngredient_Amount() == (float) 0.75){
				holder.Ingredient_Amount_View.setText(context.getString(R.string.three_forth));
			} else {
				holder.Ingredient_Amount_View.setText(output);
			}

			// setChecked does not fire the box's OnClickListener, so rebinding a recycled row
			// never changes the stored flag.
			holder.Ingredient_Check.setChecked(temp_ingredient
					.isIngredient_Checked());
			holder.Ingredient_Check.setTag(position);

			if (tsp.getLanguage().equals("fa")) {
				holder.Measure_Name_View.setText(temp_ingredient
						.getMeasure_Name());
			} else if (tsp.getLanguage().equals("en")) {
				holder.Measure_Name_View.setText(temp_ingredient
						.getMeasure_Name_en());
			}

			// A new listener is made on each bind so that it carries this bind's position, not the
			// position the recycled view had before.
			IngredientView.setOnClickListener(new OnItemClickListener(position));

		}

		return IngredientView;
	}

	/**
	 * Handles taps on the whole row by flipping the row's box and the entry at pos together. The
	 * constructor copies the entry's fields at bind time, but onClick reads only pos.
	 */
	private class OnItemClickListener implements View.OnClickListener {
		private int pos;

		private Integer Ingredient_Id;
		private String Ingredient_Name;

		private String Ingredient_Name_en;

		private Integer Measure_Id;
		private String Measure_Name;
		private String Measure_Name_en;

		private float Ingredient_Amount;
		private byte[] Ingredient_Image;

		private boolean Ingredient_Checked;

		OnItemClickListener(int position) {

			pos = position;

			this.Ingredient_Id = IngredientList.get(position)
					.getIngredient_Id();
			this.Ingredient_Name = IngredientList.get(position)
					.getIngredient_Name();

			this.Ingredient_Name_en = IngredientList.get(position)
					.getIngredient_Name_en();

			this.Measure_Id = IngredientList.get(position).getMeasure_Id();
			this.Measure_Name = IngredientList.get(position).getMeasure_Name();

			this.Measure_Name_en = IngredientList.get(position)
					.getMeasure_Name_en();

			this.Ingredient_Amount = IngredientList.get(position)
					.getIngredient_Amount();
			this.Ingredient_Checked = IngredientList.get(position)
					.isIngredient_Checked();
		}

		@Override
		public void onClick(View v) {

			// Reads the box's current state and writes the opposite to both the box and the list,
			// so a row tap acts like a tap on the box; an unchecked row becomes checked in both.
			boolean Item_Checked = ((CheckBox) v
					.findViewById(R.id.Ingredient_Check)).isChecked();

			((CheckBox) v.findViewById(R.id.Ingredient_Check))
					.setChecked(!Item_Checked);

			IngredientList.get(pos).setIngredient_Checked(!Item_Checked);

			// Uses the same one-time hint as the box listener and shares ShowHint with it, so
			// whichever is tapped first uses the hint up.
			if (ShowHint == true) {
				LayoutInflater inf = ((ActionBarActivity) context)
						.getLayoutInflater();

				View layout = inf.inflate(
						R.layout.shopping_toast,
						(ViewGroup) v.getRootView().findViewById(
								R.id.toast_layout_root));

				Toast t = new Toast(context);

				t.setDuration(Toast.LENGTH_LONG);
				t.setView(layout);
				for (int i = 0; i < 3; i++) {
					t.show();
				}

				ShowHint = !ShowHint;
			}
		}
	}

	/**
	 * Caches a row's four views and is stored as the row view's tag, so recycled rows skip the
	 * findViewById lookups.
	 */
	public static class ViewHolder {
		public TextView Ingredient_Name_View;
		public TextView Ingredient_Amount_View;
		public TextView Measure_Name_View;
		CheckBox Ingredient_Check;
	}

}
