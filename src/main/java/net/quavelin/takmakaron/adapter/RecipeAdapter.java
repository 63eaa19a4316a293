/*
 * Backs a grid or list of recipes. Each constructor runs one database query, copies every cursor
 * row into a Recipe, then closes the cursor and the database, so the adapter afterwards works only
 * from its in-memory list. getView inflates or reuses an item view, binds the image and the name
 * for the current language, and attaches a click listener. That listener snapshots the recipe's
 * values and, on click, passes them to the fragment given at construction, which must be a
 * RecipesFragment. The language from TakSharedPreferences is read at construction and again on
 * every bind.
 */
package net.quavelin.takmakaron.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.quavelin.takmakaron.R;
import net.quavelin.takmakaron.RecipesFragment;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.TakDataBase;

public class RecipeAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Recipe> RecipeList;
	private Fragment fragment;
	private Integer Category_Id;
	private Integer Product_Id;
	private TakDataBase db;
	private Cursor Recipes_Cur;
	/**
	 * Static, so every adapter instance shares it and each constructor overwrites it; getView does
	 * not use it and fetches its own inflater instead.
	 */
	private static LayoutInflater inflater = null;
	TakSharedPreferences tsp;
	/**
	 * Loaded only when the language is fa; for any other language it stays null and is never
	 * applied, because getView sets it only in the fa branch.
	 */
	Typeface BKoodak;

	public RecipeAdapter(Context cntx, Fragment fgm, Integer Cat_Id) {
		this.context = cntx;
		this.fragment = fgm;
		this.Category_Id = Cat_Id;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tsp = new TakSharedPreferences(context);
		if (tsp.getLanguage().equals("fa")) {
			BKoodak = Typeface
					.createFromAsset(context.getAssets(), "fonts/BKOODB.TTF");
		} else if (tsp.getLanguage().equals("en")) {

		}

		if (RecipeList != null) {
			RecipeList.clear();
		} else {
			RecipeList = new ArrayList<Recipe>();
		}
		db = new TakDataBase(cntx);
		// Category 0 lists the recipes of all categories other than 1, 3 and 4
		if(Cat_Id == 0){
			// The quoted, comma-separated id list is passed to the database helper as a single
			// preformatted string.
			Recipes_Cur = db.getOtherCategoryRecipes("\"1\" , \"3\" , \"4\"");
		}else{
			Recipes_Cur = db.getCategoryRecipes(Cat_Id);
		}
		
		// moveToFirst returns false for an empty result, so no rows are read, the list stays empty
		// and the count is zero.
		if (Recipes_Cur.moveToFirst()) {
			do {
				Recipe tmp = new Recipe();
				// Column indices are looked up again for every row; Cooking_Note and
				// Cooking_Note_en are read here but stored only as part of the descriptions below.
				int Recipe_Id_Index = Recipes_Cur.getColumnIndex("Recipe_Id");
				int Product_Id_Index = Recipes_Cur.getColumnIndex("Product_Id");
				int Recipe_Name_Index = Recipes_Cur
						.getColumnIndex("Recipe_Name");
				int Recipe_Name_en_Index = Recipes_Cur
						.getColumnIndex("Recipe_Name_en");
				int Recipe_Image_Index = Recipes_Cur
						.getColumnIndex("Recipe_Image");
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

				tmp.setRecipe_Id(Recipes_Cur.getInt(Recipe_Id_Index));
				tmp.setProduct_Id(Recipes_Cur.getInt(Product_Id_Index));
				tmp.setRecipe_Name(Recipes_Cur.getString(Recipe_Name_Index));
				// The stored description prepends the cooking note as step one: a note of Boil
				// water and a description of 2- Add pasta become 1- Boil water, a newline, then 2-
				// Add pasta. A null note is concatenated as the text null.
				tmp.setRecipe_Description("1- "+Recipes_Cur.getString(Cooking_Note_Index)+"\n"+
						Recipes_Cur.getString(Recipe_Description_Index));
				
				tmp.setRecipe_Name_en(Recipes_Cur.getString(Recipe_Name_en_Index));
				tmp.setRecipe_Description_en("1- "+Recipes_Cur.getString(Cooking_Note_en_Index)+"\n"+
						Recipes_Cur.getString(Recipe_Description_en_Index));
				
				tmp.setRecipe_Image(Recipes_Cur.getBlob(Recipe_Image_Index));
				tmp.setCooking_Time_Min(Recipes_Cur
						.getInt(Cooking_Time_Min_Index));
				tmp.setCooking_Time_Max(Recipes_Cur
						.getInt(Cooking_Time_Max_Index));
				tmp.setDificalty_Level(Recipes_Cur
						.getInt(Dificalty_Level_Index));
				RecipeList.add(tmp);
			} while (Recipes_Cur.moveToNext());
		}
		// Every value, the image blob included, has already been copied into RecipeList, so
		// nothing later needs the cursor or the database open.
		Recipes_Cur.close();
		db.close();
	}

	/**
	 * Loads the recipes of one product. Cat_Id is only stored, and the query uses Prod_Id alone.
	 */
	public RecipeAdapter(Context cntx, Fragment fgm, Integer Cat_Id,
			Integer Prod_Id) {
		this.context = cntx;
		this.fragment = fgm;
		this.Category_Id = Cat_Id;
		this.Product_Id = Prod_Id;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (RecipeList != null) {
			RecipeList.clear();
		} else {
			RecipeList = new ArrayList<Recipe>();
		}
		db = new TakDataBase(cntx);
		tsp = new TakSharedPreferences(context);
		if (tsp.getLanguage().equals("fa")) {
			BKoodak = Typeface
					.createFromAsset(context.getAssets(), "fonts/BKOODB.TTF");
		}
		// Only this query differs from the category constructor; the row-copying loop below is the
		// same, including the note-prefixed descriptions.
		Recipes_Cur = db.getProductRecipes(Prod_Id);
		if (Recipes_Cur.moveToFirst()) {
			do {
				Recipe tmp = new Recipe();
				int Recipe_Id_Index = Recipes_Cur.getColumnIndex("Recipe_Id");
				int Product_Id_Index = Recipes_Cur.getColumnIndex("Product_Id");
				int Recipe_Name_Index = Recipes_Cur
						.getColumnIndex("Recipe_Name");
				int Recipe_Name_en_Index = Recipes_Cur
						.getColumnIndex("Recipe_Name_en");
				int Recipe_Image_Index = Recipes_Cur
						.getColumnIndex("Recipe_Image");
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

				tmp.setRecipe_Id(Recipes_Cur.getInt(Recipe_Id_Index));
				tmp.setProduct_Id(Recipes_Cur.getInt(Product_Id_Index));
				tmp.setRecipe_Name(Recipes_Cur.getString(Recipe_Name_Index));
				tmp.setRecipe_Description("1- "+Recipes_Cur.getString(Cooking_Note_Index)+"\n"+
						Recipes_Cur.getString(Recipe_Description_Index));
				
				tmp.setRecipe_Name_en(Recipes_Cur.getString(Recipe_Name_en_Index));
				tmp.setRecipe_Description_en("1- "+Recipes_Cur.getString(Cooking_Note_en_Index)+"\n"+
						Recipes_Cur.getString(Recipe_Description_en_Index));
				
				tmp.setRecipe_Image(Recipes_Cur.getBlob(Recipe_Image_Index));
				tmp.setCooking_Time_Min(Recipes_Cur
						.getInt(Cooking_Time_Min_Index));
				tmp.setCooking_Time_Max(Recipes_Cur
						.getInt(Cooking_Time_Max_Index));
				tmp.setDificalty_Level(Recipes_Cur
						.getInt(Dificalty_Level_Index));
				RecipeList.add(tmp);
			} while (Recipes_Cur.moveToNext());
		}
		Recipes_Cur.close();
		db.close();
	}

	@Override
	public int getCount() {
		// A list size is never negative, so this returns the size.
		return RecipeList.size() <= 0 ? 0 : RecipeList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the Recipe; item data reaches the fragment through
		// OnItemClickListener instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = convertView;

		ViewHolder holder;
		// A fresh view is inflated and its two child views are cached in a ViewHolder stored as
		// the tag; a recycled view gets its holder back from the tag and skips findViewById.
		if (convertView == null) {
			gridView = inflater.inflate(R.layout.recipe_item, null);
			holder = new ViewHolder();
			Recipe Rc = RecipeList.get(position);
			holder.Recipe_Name_View = (TextView) gridView
					.findViewById(R.id.recipe_label);
			if (tsp.getLanguage().equals("fa")) {
				holder.Recipe_Name_View.setText(Rc.getRecipe_Name());
				holder.Recipe_Name_View.setTypeface(BKoodak);
			} else if (tsp.getLanguage().equals("en")) {
				holder.Recipe_Name_View.setText(Rc.getRecipe_Name_en());
			}
			
			holder.Recipe_Image_View = (ImageView) gridView
					.findViewById(R.id.recipe_image);
			// This first image binding sets no placeholder; the rebinding below runs for fresh and
			// recycled views alike and does set one, which clears a picture left over from an
			// earlier recipe.
			if (Rc.getRecipe_Image() != null && Rc.getRecipe_Image().length > 0)
				holder.Recipe_Image_View.setImageBitmap(BitmapFactory
						.decodeByteArray(Rc.getRecipe_Image(), 0, Rc
								.getRecipe_Image().length));
			gridView.setTag(holder);

		} else {
			holder = (ViewHolder) gridView.getTag();
		}

		if (RecipeList.size() <= 0) {
			holder.Recipe_Name_View.setText("No Data");
		} else {
			Recipe temp_recipe = RecipeList.get(position);
			// If the language is neither fa nor en the name is not set, so a recycled view shows
			// the name it last held.
			if (tsp.getLanguage().equals("fa")) {
				holder.Recipe_Name_View.setText(temp_recipe.getRecipe_Name());
			}else if (tsp.getLanguage().equals("en")) {
				holder.Recipe_Name_View.setText(temp_recipe.getRecipe_Name_en());
			}
			if (temp_recipe.getRecipe_Image() != null
					&& temp_recipe.getRecipe_Image().length > 0)
				holder.Recipe_Image_View.setImageBitmap(BitmapFactory
						.decodeByteArray(temp_recipe.getRecipe_Image(), 0,
								temp_recipe.getRecipe_Image().length));
			else
				holder.Recipe_Image_View.setImageResource(R.drawable.image_placeholder);
			// A new listener is attached on every bind so that a recycled view reports its current
			// position, not the one it was first created for.
			gridView.setOnClickListener(new OnItemClickListener(position));
		}

		return gridView;
	}

	/**
	 * Copies the recipe's values when the view is bound, so a click sends those copies rather than
	 * reading the list again.
	 */
	private class OnItemClickListener implements View.OnClickListener {
		private int Recipe_Id;
		private int Product_Id;
		private String Recipe_Name;
		private String Recipe_Name_en;

		String Recipe_Description;		
		String Recipe_Description_en;
		Integer Cooking_Time_Min;
		Integer Cooking_Time_Max;
		byte[] Recipe_Image;
		Integer Dificalty_Level;
		OnItemClickListener(int pos) {
			this.Recipe_Id = RecipeList.get(pos).getRecipe_Id();
			this.Product_Id = RecipeList.get(pos).getProduct_Id();
			this.Recipe_Name = RecipeList.get(pos).getRecipe_Name();
			this.Recipe_Name_en = RecipeList.get(pos).getRecipe_Name_en();
			this.Recipe_Description = RecipeList.get(pos).getRecipe_Description(); 
			this.Recipe_Description_en = RecipeList.get(pos).getRecipe_Description_en();
			this.Cooking_Time_Min = RecipeList.get(pos).getCooking_Time_Min();
			this.Cooking_Time_Max = RecipeList.get(pos).getCooking_Time_Max();
			this.Recipe_Image = RecipeList.get(pos).getRecipe_Image();
			this.Dificalty_Level = RecipeList.get(pos).getDificalty_Level();
		}

		@Override
		public void onClick(View arg0) {
			// The cast requires the fragment passed to the constructor to be a RecipesFragment;
			// any other fragment throws ClassCastException on the first click.
			RecipesFragment fgm = (RecipesFragment) fragment;
			fgm.onItemClick(this.Recipe_Id, this.Product_Id, this.Recipe_Name,
					this.Recipe_Name_en,this.Recipe_Description,this.Recipe_Description_en,
					this.Cooking_Time_Min, this.Cooking_Time_Max,
					this.Recipe_Image, this.Dificalty_Level);

		}

	}

	/**
	 * Caches the name and image views of one item layout so that reuse avoids repeated
	 * findViewById lookups.
	 */
	public static class ViewHolder {
		public TextView Recipe_Name_View;
		public ImageView Recipe_Image_View;
	}

}
