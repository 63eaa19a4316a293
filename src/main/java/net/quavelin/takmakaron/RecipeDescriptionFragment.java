/*
 * Shows one recipe's description in the saved language and lets the user add the recipe to
 * favorites. Arguments are read in onCreate, the view is built in onCreateView, and the click
 * listener created there passes the recipe's ids and both names to TakDataBase.InsertFavorite.
 */
package net.quavelin.takmakaron;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.TakDataBase;

public class RecipeDescriptionFragment extends Fragment {

    /**
     * These defaults are overwritten in onCreate; a missing string key there gives null, not the
     * empty string.
     */
    private String Recipe_Name="", Recipe_Name_en="", Recipe_Description="", Recipe_Description_en="";
    private Integer Recipe_Id=0;
    private Integer Product_Id=0;
    View.OnClickListener onclickListener;
    private Typeface BKoodak;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null; a missing id key yields 0, which makes the favorites
        // button do nothing.
        Recipe_Id = getArguments().getInt("Recipe_Id");
        Product_Id = getArguments().getInt("Product_Id");
        Recipe_Name = getArguments().getString("Recipe_Name");
        Recipe_Name_en = getArguments().getString("Recipe_Name_en");
        Recipe_Description = getArguments().getString("Recipe_Description");
        Recipe_Description_en = getArguments().getString("Recipe_Description_en");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_recipe_description, container, false);
        // The listener must exist before it is attached to the button further down.
        initListener();
        TakSharedPreferences tsp = new TakSharedPreferences(getActivity());
        if (tsp.getLanguage().equals("fa")) {
            BKoodak = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BKOODB.TTF");
        }else if (tsp.getLanguage().equals("en")){
        }


        final TextView Recipe_Description_View = (TextView)rootView.findViewById(R.id.recipe_description);

        // Only fa and en set the text; any other language value leaves the text the layout gives
        // the view.
        if (tsp.getLanguage().equals("fa")) {
            Recipe_Description_View.setText(Recipe_Description);
            Recipe_Description_View.setTypeface(BKoodak);

        }else if (tsp.getLanguage().equals("en")){
            Recipe_Description_View.setText(Recipe_Description_en);
        }

        final ImageView add_to_fav_btn = (ImageView)rootView.findViewById(R.id.add_to_favorites_btn);
        add_to_fav_btn.setOnClickListener(onclickListener);

        return rootView;

    }


    private void initListener() {

        onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero is getInt's default for an absent key, so no favorite is stored unless both
                // ids are nonzero.
                if ((Recipe_Id!=0) && (Product_Id!=0)){
                    TakDataBase db = new TakDataBase(getActivity());
                    db.InsertFavorite(getActivity(), Recipe_Id, Product_Id,Recipe_Name,Recipe_Name_en);
                }
            }
        };

    }

}
