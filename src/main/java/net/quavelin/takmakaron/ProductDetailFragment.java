/*
 * Builds a product detail screen: a ViewPager of pages whose tab titles use a language-specific
 * font, tied to a CirclePageIndicator. onCreateView copies the product fields out of its
 * arguments, adds two localized labels, and hands the resulting Bundle to ProductPageAdapter. The
 * argument keys are the ones the list fragments put when they open this screen.
 */
package net.quavelin.takmakaron;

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

import net.quavelin.takmakaron.adapter.ProductPageAdapter;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.CirclePageIndicator;

public class ProductDetailFragment extends Fragment {


    /**
     * Keys for the two ids; the other argument keys are literals below and must stay equal to what
     * the callers put.
     */
    static final String Category_Id_Tag = "Category_Id";
    static final String Product_Id_Tag = "Product_Id";

    /**
     * Boxed, so putInt below unboxes them; they must have been set from the arguments by then.
     */
    Integer Category_Id,Product_Id;
    String Product_Name,Product_Name_en;
    byte[] Product_Image;
    public ProductPageAdapter mProductPageAdapter;
    ViewPager mViewPager;
    CirclePageIndicator mIndicator;
    View ProductView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Nothing of this fragment's own is saved; on recreation its values come back only from the
     * arguments bundle, which the framework keeps.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Tab title font; loaded only for fa, otherwise null is applied to the titles.
     */
    Typeface BKoodak;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        TakSharedPreferences tsp = new TakSharedPreferences(getActivity());
        if (tsp.getLanguage().equals("fa")) {
            BKoodak = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BKOODB.TTF");
        }else if (tsp.getLanguage().equals("en")){
        }

        // getArguments() must be non-null; missing keys give 0 for the ids and null for the names
        // and image.
        if (!getArguments().isEmpty()) {
            Category_Id = getArguments().getInt(Category_Id_Tag);
            Product_Id = getArguments().getInt(Product_Id_Tag);
            Product_Name = getArguments().getString("Product_Name");
            Product_Name_en = getArguments().getString("Product_Name_en");
            Product_Image = getArguments().getByteArray("Product_Image");

        }



        ProductView = inflater.inflate(R.layout.fragment_product_detail, container, false);




        // Repackages the fields for the pages, adding two labels resolved now from this fragment's
        // resources.
        Bundle data = new Bundle();
        data.putInt("Category_Id", Category_Id);
        data.putInt("Product_Id", Product_Id);
        data.putString("Product_Name", Product_Name);
        data.putString("Product_Name_en", Product_Name_en);
        data.putByteArray("Product_Image", Product_Image);
        data.putString("Recipe_Description_Label", getString(R.string.recipe_description_label));
        data.putString("Recipe_Nutrition_Label", getString(R.string.recipe_nutrition_label));
        PagerTabStrip pager_tab_strip = (PagerTabStrip) ProductView.findViewById(R.id.pager_tab_strip);

        // Shifts the strip 10 px down and 20 px right from its laid-out position.
        pager_tab_strip.offsetTopAndBottom(10);
        pager_tab_strip.offsetLeftAndRight(20);
        pager_tab_strip.setSoundEffectsEnabled(true);
        // Restyles only the direct TextView children, the strip's tab titles; getDimension already
        // returns pixels, hence COMPLEX_UNIT_PX.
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

        // The page fragments are held by this fragment's child manager, so they go with it. data
        // carries the product fields plus two localized labels.
        mProductPageAdapter = new ProductPageAdapter(getChildFragmentManager(),data,getActivity());
        mViewPager = (ViewPager) ProductView.findViewById(R.id.pager);
        mViewPager.setAdapter(mProductPageAdapter);
        mIndicator = (CirclePageIndicator)ProductView.findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);

        return ProductView;
    }

}
