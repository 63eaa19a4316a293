/*
 * Supplies a fixed three-page pager for one recipe: info, ingredients and description. The Bundle
 * constructor copies the recipe's ids, names, descriptions, tab labels, image and cooking details
 * into fields. getItem builds a new fragment on each request and passes, as its arguments, only
 * the subset of those fields that page receives. getPageTitle returns the matching tab label from
 * the same Bundle.
 */
package net.quavelin.takmakaron.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import net.quavelin.takmakaron.RecipeDescriptionFragment;
import net.quavelin.takmakaron.RecipeInfoFragment;
import net.quavelin.takmakaron.RecipeIngredientFragment;

public class RecipePageAdapter extends FragmentStatePagerAdapter {

	/**
	 * These stay 0 when the one-argument constructor is used.
	 */
	private Integer Recipe_Id = 0;
	private Integer Product_Id = 0;

	String Recipe_Name;
	String Recipe_Name_en;
	String Recipe_Description;
	String Recipe_Description_en;
	
	String Recipe_Description_Label;
	String Recipe_Ingredient_Label;
	String Recipe_Nutrition_Label;

	String Recipe_Info_Label;
	 
	byte[] Recipe_Image;
	
	Integer Cooking_Time_Min;
	Integer Cooking_Time_Max;
	Integer Dificalty_Level;

	public RecipePageAdapter(FragmentManager fm) {
		super(fm);
	}

	public RecipePageAdapter(FragmentManager fm, Bundle data) {
		super(fm);
		// A missing int key reads as 0, and a missing string or byte array key reads as null.
		this.Recipe_Id = data.getInt("Recipe_Id");
		this.Product_Id = data.getInt("Product_Id");

		this.Recipe_Name = data.getString("Recipe_Name");
		this.Recipe_Name_en = data.getString("Recipe_Name_en");
		
		this.Recipe_Description = data.getString("Recipe_Description");
		this.Recipe_Description_en = data.getString("Recipe_Description_en");

		this.Recipe_Description_Label = data.getString("Recipe_Description_Label");
		this.Recipe_Ingredient_Label = data.getString("Recipe_Ingredient_Label");
		this.Recipe_Nutrition_Label = data.getString("Recipe_Nutrition_Label");

		this.Recipe_Info_Label = data.getString("Recipe_Info_Label");

		this.Recipe_Image = data.getByteArray("Recipe_Image");
		
		this.Cooking_Time_Min = data.getInt("Cooking_Time_Min");
		this.Cooking_Time_Max = data.getInt("Cooking_Time_Max");
		this.Dificalty_Level = data.getInt("Dificalty_Level");

	}

	@Override
	public Fragment getItem(int position) {

		// Positions outside 0 to 2 leave this null; getCount keeps the pager within that range.
		Fragment fragment = null;
		Bundle args = new Bundle();

		switch (position) {

		case 0:
			// The info page gets the ids, both names, the image and the cooking details, but no
			// descriptions.
			fragment = new RecipeInfoFragment();
			args.putInt("Recipe_Id", this.Recipe_Id);
			args.putInt("Product_Id", this.Product_Id);
			args.putString("Recipe_Name", this.Recipe_Name);
			args.putString("Recipe_Name_en", this.Recipe_Name_en);
			args.putByteArray("Recipe_Image", this.Recipe_Image);
			args.putInt("Cooking_Time_Min", this.Cooking_Time_Min);
			args.putInt("Cooking_Time_Max", this.Cooking_Time_Max);
			args.putInt("Dificalty_Level", this.Dificalty_Level);

			fragment.setArguments(args);
			break;
		case 1:
			// The ingredient page gets only the two ids.
			fragment = new RecipeIngredientFragment();
			args.putInt("Recipe_Id", this.Recipe_Id);
			args.putInt("Product_Id", this.Product_Id);
			fragment.setArguments(args);
			break;
		case 2:
			// The description page gets the ids, both names and both description texts.
			fragment = new RecipeDescriptionFragment();
			args.putInt("Recipe_Id", this.Recipe_Id);
			args.putInt("Product_Id", this.Product_Id);
			args.putString("Recipe_Name", this.Recipe_Name);
			args.putString("Recipe_Name_en", this.Recipe_Name_en);
			args.putString("Recipe_Description", this.Recipe_Description);
			args.putString("Recipe_Description_en", this.Recipe_Description_en);

			fragment.setArguments(args);
			break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}
	
	

	@Override
	public CharSequence getPageTitle(int position) {
		
		CharSequence title;
				
		switch (position) {
		case 0:
			title = Recipe_Info_Label;
			break;
		case 1:
			title = Recipe_Ingredient_Label;
			break;
		case 2: 
			title = Recipe_Description_Label;
			break;
		// Any other position falls back to the info label.
		default:
			title = Recipe_Info_Label;
			break;		
		}
		return title;
	}
}
