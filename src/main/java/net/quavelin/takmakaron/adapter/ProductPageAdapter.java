/*
 * Supplies the pages of a product screen to a ViewPager: a nutrition page, plus a recipes page
 * only when the database reports a recipe for the product. The constructor copies the ids, names,
 * image bytes and both tab labels out of the incoming Bundle, then asks TakDataBase once whether
 * the product has a recipe. getCount, getItem and getPageTitle work only from these fields, and
 * each page fragment receives the product data it needs through a new argument Bundle.
 */
package net.quavelin.takmakaron.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import net.quavelin.takmakaron.RecipeNutritionFragment;
import net.quavelin.takmakaron.RecipesFragment;
import net.quavelin.takmakaron.utility.TakDataBase;

public class ProductPageAdapter extends FragmentStatePagerAdapter {

	private Integer Category_Id = 0;

	private Integer Product_Id = 0;

	private String Product_Name;

	private String Product_Name_en;

	private byte[] Product_Image;

	String Recipe_Description_Label;

	String Recipe_Nutrition_Label;

	boolean Product_Has_Recipe;

	/**
	 * Leaves the ids at 0, the names and labels null and Product_Has_Recipe false, so getCount is
	 * 1.
	 */
	public ProductPageAdapter(FragmentManager fm) {
		super(fm);
	}

	public ProductPageAdapter(FragmentManager fm, Bundle data, Context context) {

		super(fm);

		// Bundle.getInt returns 0 when the key is absent, so a missing id becomes 0.
		Category_Id = data.getInt("Category_Id");

		Product_Id = data.getInt("Product_Id");

		Product_Name = data.getString("Product_Name");

		Product_Name_en = data.getString("Product_Name_en");

		Product_Image = data.getByteArray("Product_Image");

		Recipe_Description_Label = data.getString("Recipe_Description_Label");

		Recipe_Nutrition_Label = data.getString("Recipe_Nutrition_Label");

		// The recipe check happens only here; getCount does not ask again, so the page count is
		// fixed for the adapter's lifetime.
		TakDataBase db = new TakDataBase(context);

		// the recipe page is only shown when the product has a recipe
		Product_Has_Recipe = db.ProductHasRecipe(Product_Id);

	}

	@Override
	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();

	}

	@Override
	public Fragment getItem(int position) {

		Fragment fragment = null;

		Bundle args = new Bundle();

		// Positions other than 0 and 1 return null; getCount is at most 2, so the pager never asks
		// for them.
		switch (position) {

		case 0:

			fragment = new RecipeNutritionFragment();

			args.putInt("Product_Id", Product_Id);

			args.putString("Product_Name", Product_Name);

			args.putString("Product_Name_en", Product_Name_en);

			args.putByteArray("Product_Image", Product_Image);

			fragment.setArguments(args);

			break;
		case 1:

			// Reachable only when Product_Has_Recipe is true, since otherwise getCount is 1.
			fragment = new RecipesFragment();

			args.putInt("Category_Id", Category_Id);

			args.putInt("Product_Id", Product_Id);

			fragment.setArguments(args);

			break;
		}

		return fragment;

	}

	@Override
	public int getCount() {

		// A product with a recipe gives 2 pages (0 nutrition, 1 recipes); one without gives only
		// the nutrition page.
		if (Product_Has_Recipe == true) {

			return 2;

		} else {

			return 1;
		}

	}

	@Override
	public CharSequence getPageTitle(int position) {
		String tabMenuTitle;
		switch (position) {
		case 0:
			tabMenuTitle = Recipe_Nutrition_Label;
			break;
		case 1:
			tabMenuTitle = Recipe_Description_Label;
			break;
		// Any position past 1 falls back to the recipe label.
		default:
			tabMenuTitle = Recipe_Description_Label;
			break;
		}
		return tabMenuTitle;

	}

	@Override
	public int getItemPosition(Object object) {
		// get item position is important to update the view
		// when we do notifydatachanged.

		// tell the ViewPager that the View's positions have
		// all changed, which effectively just means force
		// update all the views.
		return POSITION_NONE;
	}

}
