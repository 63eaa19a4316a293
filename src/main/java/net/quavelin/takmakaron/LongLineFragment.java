/*
 * Shows products of one category in three horizontal lists, each fed by a LongLineAdapter built
 * with the group number 1, 2 or 3. The title typeface depends on the stored language. A tap in any
 * list reads the Product at that position from that list's own adapter. It then replaces the
 * container with a ProductDetailFragment that carries the product's ids, both names and image, and
 * adds the change to the back stack. onItemClick offers the same navigation with only the two ids.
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

import net.quavelin.takmakaron.adapter.LongLineAdapter;
import net.quavelin.takmakaron.adapter.Product;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.HorizontalListView;

public class LongLineFragment extends Fragment {

	/**
	 * Defaults to 1, the id that CategoryFragment routes here, and is replaced from the arguments
	 * when they are not empty.
	 */
	Integer Category_Id = 1;
	Typeface BJadid;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		TakSharedPreferences tsp = new TakSharedPreferences(getActivity());
		// Only "fa" assigns BJadid; the "en" branch is empty, so the field keeps whatever value it
		// had, which is null on a fresh fragment.
		if (tsp.getLanguage().equals("fa")) {
			BJadid = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/AdobeArabic-Bold.otf");
		} else if (tsp.getLanguage().equals("en")) {
		}
		
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_long_line,
				container, false);

		// The caller must set arguments; an empty bundle keeps the default id.
		if (!getArguments().isEmpty())
			Category_Id = getArguments().getInt("Category_Id");

		TextView Long_Line_List1_Title = (TextView) rootView
				.findViewById(R.id.Long_Line_List1_Title);
		TextView Long_Line_List2_Title = (TextView) rootView
				.findViewById(R.id.Long_Line_List2_Title);
		TextView Long_Line_List3_Title = (TextView) rootView
				.findViewById(R.id.Long_Line_List3_Title);
		
		Long_Line_List1_Title.setTypeface(BJadid);
		Long_Line_List2_Title.setTypeface(BJadid);
		Long_Line_List3_Title.setTypeface(BJadid);
		

		HorizontalListView Long_Line_List1 = (HorizontalListView) rootView
				.findViewById(R.id.Long_Line_List1);
		// Each list gets its own adapter, and the adapters differ only in the third argument: 1, 2
		// or 3.
		Long_Line_List1.setAdapter(new LongLineAdapter(getActivity(), this,
				1));
		
		HorizontalListView Long_Line_List2 = (HorizontalListView) rootView
				.findViewById(R.id.Long_Line_List2);
		Long_Line_List2.setAdapter(new LongLineAdapter(getActivity(), this,
				2));
		
		HorizontalListView Long_Line_List3 = (HorizontalListView) rootView
				.findViewById(R.id.Long_Line_List3);
		Long_Line_List3.setAdapter(new LongLineAdapter(getActivity(), this,
				3));

		Long_Line_List1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				// The item is fetched from the parent's adapter rather than from a captured
				// reference, so the same code works for whichever list was tapped; it is cast to
				// Product once per field.
				int Category_Id = ((Product) parent.getAdapter().getItem(
						position)).getCategory_Id();
				int Product_Id = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Id();
				String Product_Name = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Name();
				String Product_Name_en = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Name_en();
				byte[] Product_Image = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Image();
				
				ProductDetailFragment fragment = new ProductDetailFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("Category_Id", Category_Id);
				bundle.putInt("Product_Id", Product_Id);
				bundle.putString("Product_Name", Product_Name);
				bundle.putString("Product_Name_en", Product_Name_en);
				// The image bytes go into the arguments bundle together with both language names
				// and the two ids, five keys in all.
				bundle.putByteArray("Product_Image", Product_Image);

				fragment.setArguments(bundle);

				// getFragmentManager returns the manager this fragment belongs to, and
				// addToBackStack lets Back return to the three lists.
				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.container, fragment).addToBackStack(null).commit();

			}
		});
		
		// Same steps as the first list's handler, applied to the second list.
		Long_Line_List2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				int Category_Id = ((Product) parent.getAdapter().getItem(
						position)).getCategory_Id();
				int Product_Id = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Id();
				String Product_Name = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Name();
				String Product_Name_en = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Name_en();
				byte[] Product_Image = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Image();
				
				ProductDetailFragment fragment = new ProductDetailFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("Category_Id", Category_Id);
				bundle.putInt("Product_Id", Product_Id);
				bundle.putString("Product_Name", Product_Name);
				bundle.putString("Product_Name_en", Product_Name_en);
				bundle.putByteArray("Product_Image", Product_Image);

				fragment.setArguments(bundle);

				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.container, fragment).addToBackStack(null).commit();

			}
		});
		
		// Same steps again, applied to the third list.
		Long_Line_List3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				int Category_Id = ((Product) parent.getAdapter().getItem(
						position)).getCategory_Id();
				int Product_Id = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Id();
				String Product_Name = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Name();
				String Product_Name_en = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Name_en();
				byte[] Product_Image = ((Product) parent.getAdapter().getItem(
						position)).getProduct_Image();
				
				ProductDetailFragment fragment = new ProductDetailFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("Category_Id", Category_Id);
				bundle.putInt("Product_Id", Product_Id);
				bundle.putString("Product_Name", Product_Name);
				bundle.putString("Product_Name_en", Product_Name_en);
				bundle.putByteArray("Product_Image", Product_Image);

				fragment.setArguments(bundle);

				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.container, fragment).addToBackStack(null).commit();

			}
		});

		return rootView;
	}

	/**
	 * Opens the same detail screen with only "Category_Id" and "Product_Id" set, without the names
	 * or the image that the list handlers add.
	 */
	public void onItemClick(int Category_Id, int Product_Id) {
		ProductDetailFragment fragment = new ProductDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("Category_Id", Category_Id);
		bundle.putInt("Product_Id", Product_Id);

		fragment.setArguments(bundle);

		FragmentManager fragmentManager = getFragmentManager();
		fragmentManager.beginTransaction()
				.replace(R.id.container, fragment).addToBackStack(null).commit();
	}
}
