/*
 * Loads every nutrition fact row for one product from TakDataBase into an in-memory list when the
 * adapter is built, then serves that list to a list view as rows of name, value and measure. The
 * constructor reads the cursor once and closes both the cursor and the database, so getCount and
 * getView work only from NutritionList. getView inflates nutrition_item rows, caches their three
 * TextViews in a ViewHolder tag, and picks the Persian or English name and measure from
 * TakSharedPreferences.getLanguage, which it queries on each bind. The Koodak typeface is loaded
 * only when that language is "fa".
 */
package net.quavelin.takmakaron.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.quavelin.takmakaron.R;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.TakDataBase;

public class NutritionAdapter extends BaseAdapter {

	private Context context;

	private Fragment fragment;

	private TakDataBase db;

	/**
	 * Scratch reference to the row being bound in getView; nothing reads it between calls.
	 */
	private Nutrition temp_Nutrition;

	private Integer Product_Id;

	/**
	 * Stays null unless the language is "fa" when the adapter is built.
	 */
	private Typeface BKoodak;

	TakSharedPreferences tsp;
	
	/**
	 * Rows in cursor order, filled once in the constructor and not modified afterwards.
	 */
	private ArrayList<Nutrition> NutritionList;

	private Cursor Nutrition_Cur;

	public NutritionAdapter(Context context, Fragment fragment, Integer Product_Id) {

		this.context = context;

		this.fragment = fragment;

		this.Product_Id = Product_Id;

		// On a new instance the field is still null at this point, so the else branch creates the
		// list.
		if (NutritionList != null) {

			NutritionList.clear();

		} else {

			NutritionList = new ArrayList<Nutrition>();

		}

		db = new TakDataBase(context);

		tsp = new TakSharedPreferences(context);
		
		// Only "fa" loads a typeface; for "en" or any other value BKoodak stays null.
		if (tsp.getLanguage().equals("fa")) {
			
			BKoodak = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODB.TTF");
			
		} else if (tsp.getLanguage().equals("en")) {
			
		}
		
		// Fetch the nutrition facts of the product
		Nutrition_Cur = db.getProductNutrition(Product_Id);

		// get Nutrition fields
		if (Nutrition_Cur.moveToFirst()) {

			do {

				Nutrition nutrition = new Nutrition();

				// getColumnIndex gives -1 for a column the query lacks, and the get calls below
				// then fail, so the cursor must carry all seven columns; the indices are the same
				// on every row.
				int Product_Id_Index = Nutrition_Cur.getColumnIndex("Product_Id");
				int Fact_Id_Index = Nutrition_Cur.getColumnIndex("Fact_Id");
				int Fact_Name_Index = Nutrition_Cur.getColumnIndex("Fact_Name");
				int Fact_Measure_Index = Nutrition_Cur.getColumnIndex("Fact_Measure");
				int Fact_Value_Index = Nutrition_Cur.getColumnIndex("Fact_Value");
				int Fact_Name_en_Index = Nutrition_Cur.getColumnIndex("Fact_Name_en");
				int Fact_Measure_en_Index = Nutrition_Cur.getColumnIndex("Fact_Measure_en");

				// Here you use them to actually retrieve the value from the
				// database with your Cursor
				nutrition.setProduct_Id(Nutrition_Cur.getInt(Product_Id_Index));
				nutrition.setFact_Id(Nutrition_Cur.getInt(Fact_Id_Index));
				nutrition.setFact_Value(Nutrition_Cur.getString(Fact_Value_Index));
				nutrition.setFact_Name(Nutrition_Cur.getString(Fact_Name_Index));
				nutrition.setFact_Measure(Nutrition_Cur.getString(Fact_Measure_Index));
				nutrition.setFact_Name_en(Nutrition_Cur.getString(Fact_Name_en_Index));
				nutrition.setFact_Measure_en(Nutrition_Cur.getString(Fact_Measure_en_Index));

				NutritionList.add(nutrition);

			} while (Nutrition_Cur.moveToNext());

		}
		// Both are closed before the constructor returns, so every database read happens here.
		Nutrition_Cur.close();
		db.close();

	}

	@Override
	public int getCount() {

		// size() is never negative, so this is just the list size; a product with no facts gives
		// zero rows.
		return NutritionList.size() <= 0 ? 0 : NutritionList.size();

	}

	@Override
	public Object getItem(int position) {

		// Hands back the position rather than the Nutrition object; rows are read from
		// NutritionList by index.
		return position;

	}

	@Override
	public long getItemId(int position) {

		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View NutritionView = convertView;

		// A new row view gets its holder filled and its texts set once; a recycled one only has
		// its holder taken from the tag.
		if (convertView == null) {

			NutritionView = inflater.inflate(R.layout.nutrition_item, parent, false);

			holder = new ViewHolder();

			Nutrition nutrition = NutritionList.get(position);

			holder.Fact_Name_View = (TextView) NutritionView.findViewById(R.id.Fact_Name);
			holder.Fact_Value_View = (TextView) NutritionView.findViewById(R.id.Fact_Value);
			holder.Fact_Measure_View = (TextView) NutritionView.findViewById(R.id.Fact_Measure);

			if (tsp.getLanguage().equals("fa")) {
				
				holder.Fact_Name_View.setTypeface(BKoodak);
				holder.Fact_Name_View.setText(nutrition.getFact_Name());

				holder.Fact_Measure_View.setTypeface(BKoodak);
				holder.Fact_Measure_View.setText(nutrition.getFact_Measure());		
				
			} else if (tsp.getLanguage().equals("en")) {
				
				holder.Fact_Name_View.setText(nutrition.getFact_Name_en());
				
				holder.Fact_Measure_View.setText(nutrition.getFact_Measure_en());
			}

			// Applied for every language, so in "en" it receives the null BKoodak.
			holder.Fact_Value_View.setTypeface(BKoodak);
			holder.Fact_Value_View.setText(nutrition.getFact_Value());

			NutritionView.setTag(holder);

		} else {

			holder = (ViewHolder) NutritionView.getTag();

		}

		// Always true when getView runs, since getCount is zero for an empty list. This binding
		// covers recycled views: a view first made for position 0 and reused for position 12 gets
		// position 12's texts here.
		if (NutritionList.size() > 0) {

			temp_Nutrition = NutritionList.get(position);

			// For a language other than "fa" or "en", the name and measure keep whatever text the
			// view already had.
			if (tsp.getLanguage().equals("fa")) {
				
				holder.Fact_Name_View.setText(temp_Nutrition.getFact_Name());
				
				holder.Fact_Measure_View.setText(temp_Nutrition.getFact_Measure());
				
			} else if (tsp.getLanguage().equals("en")) {
				
				holder.Fact_Name_View.setText(temp_Nutrition.getFact_Name_en());
				
				holder.Fact_Measure_View.setText(temp_Nutrition.getFact_Measure_en());
			}

			holder.Fact_Value_View.setText(temp_Nutrition.getFact_Value());

		}

		return NutritionView;

	}

	/**
	 * A class, that can be used to cache the nutrition item views within the
	 * list, avoiding the need to look them up again during scrolling
	 */
	public static class ViewHolder {

		public TextView Fact_Name_View;

		public TextView Fact_Value_View;

		public TextView Fact_Measure_View;
	}

}
