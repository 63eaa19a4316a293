/*
 * Shows three horizontal product lists and opens a product's detail screen when an entry is
 * tapped. onCreateView picks a title font from the saved language, binds each list to its own
 * PicoAdapter, and gives each list a click listener that copies the tapped Product's fields into a
 * Bundle for ProductDetailFragment. Each navigation path, including the public onItemClick,
 * replaces whatever fills R.id.container and pushes the transaction on the back stack, so Back
 * returns to this screen.
 */
package net.quavelin.takmakaron;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import net.quavelin.takmakaron.adapter.PicoAdapter;
import net.quavelin.takmakaron.adapter.Product;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.HorizontalListView;

public class PicoFragment extends Fragment {

    /**
     * Defaults to 8 and is replaced by the Category_Id argument when the arguments bundle holds
     * any entry.
     */
    Integer Category_Id = 8;

    /**
     * Title font; it stays null unless the saved language is fa, and that null is what the titles
     * receive otherwise.
     */
    Typeface BJadid;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The language is read once per view creation, so a change shows only after the view is
        // rebuilt.
        TakSharedPreferences tsp = new TakSharedPreferences(getActivity());
        if (tsp.getLanguage().equals("fa")) {
            BJadid = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AdobeArabic-Bold.otf");
        }else if (tsp.getLanguage().equals("en")){
        }
        View rootView = inflater.inflate(R.layout.fragment_pico, container, false);

        // getArguments() must not be null here, so the fragment has to be given an arguments
        // bundle before it is shown; an empty bundle keeps the default, and a non-empty one
        // without the key gives 0 from getInt.
        if (!getArguments().isEmpty()) {
            Category_Id = getArguments().getInt("Category_Id");
        }

        final TextView Pico_List1_Title = (TextView)rootView.findViewById(R.id.pico_List1_Title);
        final TextView Pico_List2_Title = (TextView)rootView.findViewById(R.id.pico_List2_Title);
        final TextView Pico_List3_Title = (TextView)rootView.findViewById(R.id.pico_List3_Title);
        // All three titles share one font; for a language other than fa the null field is passed.
        Pico_List1_Title.setTypeface(BJadid);
        Pico_List2_Title.setTypeface(BJadid);
        Pico_List3_Title.setTypeface(BJadid);
        final HorizontalListView Pico_List1 = ((HorizontalListView) rootView.findViewById(R.id.pico_List1));
        // Each list gets its own adapter, built with the host activity, this fragment and a
        // different fixed integer: 7, 8 and 9 for the first, second and third list.
        Pico_List1.setAdapter(new PicoAdapter(getActivity(), this,7));
        final HorizontalListView Pico_List2 = ((HorizontalListView) rootView.findViewById(R.id.pico_List2));
        Pico_List2.setAdapter(new PicoAdapter(getActivity(), this,8));
        final HorizontalListView Pico_List3 = ((HorizontalListView) rootView.findViewById(R.id.pico_List3));
        Pico_List3.setAdapter(new PicoAdapter(getActivity(), this,9));

        // Tapping an entry opens its detail screen with every field ProductDetailFragment reads:
        // both ids, both names and the image bytes. The Bundle keys must match the ones that
        // fragment reads back.
        Pico_List1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // These locals hide the Category_Id field, so the value sent is the tapped
                // product's category, not the fragment's.
                final int Category_Id, Product_Id;
                final String Product_Name,Product_Name_en;
                byte[] Product_Image;

                // The cast requires the list's adapter to return Product objects from getItem;
                // each getter line fetches the same item again.
                Category_Id = ((Product)parent.getAdapter().getItem(position)).getCategory_Id();
                Product_Id = ((Product)parent.getAdapter().getItem(position)).getProduct_Id();
                Product_Name = ((Product)parent.getAdapter().getItem(position)).getProduct_Name();
                Product_Name_en = ((Product)parent.getAdapter().getItem(position)).getProduct_Name_en();
                Product_Image = ((Product)parent.getAdapter().getItem(position)).getProduct_Image();
                final ProductDetailFragment fragment = new ProductDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("Category_Id", Category_Id);
                bundle.putInt("Product_Id", Product_Id);
                bundle.putString("Product_Name", Product_Name);
                bundle.putString("Product_Name_en", Product_Name_en);
                bundle.putByteArray("Product_Image", Product_Image);
                fragment.setArguments(bundle);
                final FragmentManager fragmentManager = getFragmentManager();
                // replace swaps out the fragment in R.id.container, and addToBackStack(null) lets
                // Back restore this screen.
                fragmentManager.beginTransaction()
                        .replace(R.id.container, fragment).addToBackStack(null).commit();
            }
        });

        // Same steps as the first list's listener, applied to the second list's items.
        Pico_List2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int Category_Id, Product_Id;
                String Product_Name,Product_Name_en;
                byte[] Product_Image;

                Category_Id = ((Product)parent.getAdapter().getItem(position)).getCategory_Id();
                Product_Id = ((Product)parent.getAdapter().getItem(position)).getProduct_Id();
                Product_Name = ((Product)parent.getAdapter().getItem(position)).getProduct_Name();
                Product_Name_en = ((Product)parent.getAdapter().getItem(position)).getProduct_Name_en();
                Product_Image = ((Product)parent.getAdapter().getItem(position)).getProduct_Image();
                final ProductDetailFragment fragment = new ProductDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("Category_Id", Category_Id);
                bundle.putInt("Product_Id", Product_Id);
                bundle.putString("Product_Name", Product_Name);
                bundle.putString("Product_Name_en", Product_Name_en);
                bundle.putByteArray("Product_Image", Product_Image);
                fragment.setArguments(bundle);
                final FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.container, fragment).addToBackStack(null).commit();
            }
        });
        // Same steps as the first list's listener, applied to the third list's items.
        Pico_List3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int Category_Id, Product_Id;
                String Product_Name,Product_Name_en;
                byte[] Product_Image;

                Category_Id = ((Product)parent.getAdapter().getItem(position)).getCategory_Id();
                Product_Id = ((Product)parent.getAdapter().getItem(position)).getProduct_Id();
                Product_Name = ((Product)parent.getAdapter().getItem(position)).getProduct_Name();
                Product_Name_en = ((Product)parent.getAdapter().getItem(position)).getProduct_Name_en();
                Product_Image = ((Product)parent.getAdapter().getItem(position)).getProduct_Image();
                final ProductDetailFragment fragment = new ProductDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("Category_Id", Category_Id);
                bundle.putInt("Product_Id", Product_Id);
                bundle.putString("Product_Name", Product_Name);
                bundle.putString("Product_Name_en", Product_Name_en);
                bundle.putByteArray("Product_Image", Product_Image);
                fragment.setArguments(bundle);
                final FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.container, fragment).addToBackStack(null).commit();
            }
        });

        return rootView;

    }


    /**
     * Opens the detail screen with only the two ids; ProductDetailFragment then gets null for both
     * names and the image, since Bundle getters return null for missing keys.
     */
    public void onItemClick(int Category_Id, int Product_Id) {
        final ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Category_Id", Category_Id);
        bundle.putInt("Product_Id", Product_Id);
        fragment.setArguments(bundle);
        final FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment).addToBackStack(null).commit();
    }

}
