/*
 * Builds a recipe detail screen: a ViewPager of recipe pages with restyled tab titles and a
 * CirclePageIndicator. onCreateView reads the recipe's fields from its arguments, puts them with
 * four localized labels into one Bundle, and gives that Bundle to RecipePageAdapter, whose pages
 * live in this fragment's child fragment manager. The tab title font depends on the saved
 * language: loaded for fa, null otherwise.
 */
package net.quavelin.takmakaron;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.quavelin.takmakaron.adapter.RecipePageAdapter;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.CirclePageIndicator;

public class RecipeDetailFragment extends Fragment {

    /**
     * putInt below unboxes the five Integer fields, so they must have been read from the arguments
     * first.
     */
    Integer Recipe_Id;
    Integer Product_Id;
    View RecipeView;
    String Recipe_Name;
    String Recipe_Name_en;
    String Recipe_Description;
    String Recipe_Description_en;
    Integer Cooking_Time_Min;
    Integer Cooking_Time_Max;
    Integer Dificalty_Level;
    byte[] Recipe_Image;
    RecipePageAdapter mRecipePageAdapter;
    ViewPager mViewPager;
    Typeface BKoodak;

    /**
     * The framework recreates fragments through this no-argument constructor, so data must travel
     * in the arguments bundle, not in constructor parameters.
     */
    public RecipeDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Read on each view creation; only fa loads a font.
        TakSharedPreferences tsp = new TakSharedPreferences(getActivity());
        if (tsp.getLanguage().equals("fa")) {
            BKoodak = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BKOODB.TTF");
        }else if (tsp.getLanguage().equals("en")){
        }

        // getArguments() must be non-null; missing keys give 0 for the ints and null for the
        // strings and the image.
        if (!getArguments().isEmpty()) {
            Recipe_Id = getArguments().getInt("Recipe_Id");
            Product_Id = getArguments().getInt("Product_Id");
            Recipe_Name = getArguments().getString("Recipe_Name");
            Recipe_Name_en = getArguments().getString("Recipe_Name_en");
            Recipe_Description = getArguments().getString("Recipe_Description");
            Recipe_Description_en = getArguments().getString("Recipe_Description_en");
            Cooking_Time_Min = getArguments().getInt("Cooking_Time_Min");
            Cooking_Time_Max = getArguments().getInt("Cooking_Time_Max");
            Dificalty_Level = getArguments().getInt("Dificalty_Level");
            Recipe_Image = getArguments().getByteArray("Recipe_Image");
        }

        RecipeView = inflater.inflate(R.layout.fragment_recipe_detail, container, false);
        // Four labels are resolved from this fragment's resources now and sent to the pages next
        // to the recipe fields.
        Bundle data = new Bundle();
        data.putInt("Recipe_Id", Recipe_Id);
        data.putInt("Product_Id", Product_Id);
        data.putString("Recipe_Description_Label", getString(R.string.recipe_description_label));
        data.putString("Recipe_Ingredient_Label", getString(R.string.recipe_ingredient_label));
        data.putString("Recipe_Nutrition_Label", getString(R.string.recipe_nutrition_label));
        data.putString("Recipe_Info_Label", getString(R.string.recipe_info_label));
        data.putString("Recipe_Name", Recipe_Name);
        data.putString("Recipe_Name_en", Recipe_Name_en);
        data.putString("Recipe_Description", Recipe_Description);
        data.putString("Recipe_Description_en", Recipe_Description_en);
        data.putByteArray("Recipe_Image", Recipe_Image);
        data.putInt("Cooking_Time_Min", Cooking_Time_Min);
        data.putInt("Cooking_Time_Max", Cooking_Time_Max);
        data.putInt("Dificalty_Level", Dificalty_Level);

        PagerTabStrip pager_tab_strip = (PagerTabStrip) RecipeView.findViewById(R.id.pager_tab_strip);

        // Shifts the strip 10 px down from its laid-out position; unlike the product screen there
        // is no horizontal shift.
        pager_tab_strip.offsetTopAndBottom(10);
        pager_tab_strip.setSoundEffectsEnabled(true);
        // Applies the font and a pixel text size from a dimension resource to each TextView child,
        // the strip's tab titles.
        for( int i=0; i< pager_tab_strip.getChildCount(); i++)
        {
            View nextChild = pager_tab_strip.getChildAt(i);
            if(nextChild instanceof TextView)
            {
                TextView textViewToConvert = (TextView)nextChild;
                textViewToConvert.setTypeface(BKoodak);
                textViewToConvert.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.PagerTabStripTextSize));
            }
        }
        // Tab underline color, parsed from an #RRGGBB string.
        pager_tab_strip.setTabIndicatorColor(Color.parseColor("#2222FF"));
        // The pages are held by this fragment's child manager, so they go with it.
        mRecipePageAdapter = new RecipePageAdapter(getChildFragmentManager(),data);
        mViewPager = (ViewPager) RecipeView.findViewById(R.id.pager);
        mViewPager.setAdapter(mRecipePageAdapter);
        CirclePageIndicator mIndicator = (CirclePageIndicator)RecipeView.findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        return RecipeView;

    }

}
