/*
 * Shows the products of one category in a grid and can open a product's detail screen. The
 * category comes from the arguments and is passed to ProductsAdapter along with this fragment. The
 * grid's own item click does nothing; the public onItemClick replaces R.id.container with a
 * ProductDetailFragment and adds it to the back stack.
 */
package net.quavelin.takmakaron;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import net.quavelin.takmakaron.adapter.ProductsAdapter;

public class ProductsFragment extends Fragment {

    GridView gridView;
    /**
     * Stays 0 when the arguments bundle is empty; a non-empty bundle without the key also gives 0.
     */
    Integer Category_Id = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // getArguments() must not be null, so the fragment needs an arguments bundle before its
        // view is built.
        if (!getArguments().isEmpty()) {
            Category_Id = getArguments().getInt("Category_Id");
        }
        View rootView = inflater.inflate(R.layout.fragment_product, container, false);
        gridView = (GridView) rootView.findViewById(R.id.products_gridview);
        gridView.setAdapter(new ProductsAdapter(getActivity(), this , Category_Id));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                //do nothing
            }
        });
        return rootView;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up button returns to the parent activity through NavUtils and consumes the
            // event; any other item goes to the default handling.
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(getActivity());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The Bundle keys must match the ones ProductDetailFragment reads.
     */
    public void onItemClick(int Category_Id, int Product_Id, String Product_Name,String Product_Name_en, byte[] Product_Image) {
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

}
