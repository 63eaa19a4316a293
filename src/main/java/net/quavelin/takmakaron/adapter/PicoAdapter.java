/*
 * Builds a product list for a list view from TakDataBase rows, keeping only products whose
 * Sub_Category_Id equals the constructor argument. The constructor reads the cursor returned by
 * getProducts with the fixed argument 8, copies seven columns into Product objects, filters them
 * and closes the cursor and database. getCount, getItem and getView then read that in-memory
 * ProductList. getView shows each product's localized name and its stored image bytes decoded as a
 * bitmap, or a placeholder drawable when there are none; Persian names use the Koodak typeface,
 * which is loaded only when the language is "fa".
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.quavelin.takmakaron.LongLineFragment;
import net.quavelin.takmakaron.R;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.TakDataBase;

public class PicoAdapter extends ArrayAdapter<Product> {

	private Context context;

	private Fragment fragment;

	private TakDataBase db;

	private ArrayList<Product> ProductList;

	private Cursor Products_Cur;

	private TakSharedPreferences tsp;
	
	Typeface BKoodak;

	private LayoutInflater mInflater;
	
	public PicoAdapter(Context context, Fragment fragment, Integer Sub_Category_Id) {

		// Only the row layout is passed to ArrayAdapter. Its own item storage stays empty because
		// getCount, getItem and getView read ProductList instead.
		super(context, R.layout.long_line_item);

		this.context = context;

		this.fragment = fragment;

		// On a new instance the field is still null here, so the else branch creates the list.
		if (ProductList != null) {

			ProductList.clear();

		} else {

			ProductList = new ArrayList<Product>();

		}

		db = new TakDataBase(context);

		// Fetch Products
		Products_Cur = db.getProducts(8);

		tsp = new TakSharedPreferences(context);

		// BKoodak stays null for any language other than "fa".
		if (tsp.getLanguage().equals("fa")) {
			BKoodak = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODB.TTF");
		}

		// get Product fields
		if (Products_Cur.moveToFirst()) {

			do {

				Product Prod = new Product();

				// A column the query lacks gives index -1 and makes the get calls below fail, so
				// the cursor must carry all seven columns, Sub_Category_Id included.
				int Category_Id_Index = Products_Cur.getColumnIndex("Category_Id");
				int Product_Id_Index = Products_Cur.getColumnIndex("Product_Id");
				int Product_Name_Index = Products_Cur.getColumnIndex("Product_Name");
				int Product_Name_en_Index = Products_Cur.getColumnIndex("Product_Name_en");
				int Product_GS1_Index = Products_Cur.getColumnIndex("Product_GS1");
				int Product_Image_Index = Products_Cur.getColumnIndex("Product_Image");
				int Sub_Category_Id_Index = Products_Cur.getColumnIndex("Sub_Category_Id");

				// Here you use them to actually retrieve the value from the
				// database with your Cursor
				Prod.setCategory_Id(Products_Cur.getInt(Category_Id_Index));
				Prod.setProduct_Id(Products_Cur.getInt(Product_Id_Index));
				Prod.setProduct_Name(Products_Cur.getString(Product_Name_Index));
				Prod.setProduct_Name_en(Products_Cur.getString(Product_Name_en_Index));
				Prod.setProduct_GS1(Products_Cur.getString(Product_GS1_Index));
				// The raw image bytes are kept as they are; they are decoded only when a row is
				// shown.
				Prod.setProduct_Image(Products_Cur.getBlob(Product_Image_Index));
				Prod.setSub_Category_Id(Products_Cur.getInt(Sub_Category_Id_Index));

				// keep only the products of the requested sub category
				if (Prod.getSub_Category_Id().equals(Sub_Category_Id)){
					
					// getInt always yields a value, so getSub_Category_Id is never null here. If
					// Sub_Category_Id is null, equals is false for every row and the list stays
					// empty; with 5, only rows whose column holds 5 are kept.
					ProductList.add(Prod);
					
				}
				

			} while (Products_Cur.moveToNext());

		}
		// Both are closed before the constructor returns, so later calls never query the database.
		Products_Cur.close();
		db.close();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new view has its holder filled and its first values set; a recycled view only has its
		// holder taken from the tag, and the binding below sets its values.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.long_line_item, parent, false);

			holder = new ViewHolder();

			Product product = ProductList.get(position);

			holder.Product_Name_View = (TextView) convertView.findViewById(R.id.product_label);

			if (tsp.getLanguage().equals("fa")) {

				holder.Product_Name_View.setTypeface(BKoodak);

				holder.Product_Name_View.setText(product.getProduct_Name());

			} else if (tsp.getLanguage().equals("en")) {

				holder.Product_Name_View.setText(product.getProduct_Name_en());
			}

			holder.Product_Image_View = (ImageView) convertView.findViewById(R.id.product_image);

			// Only non-empty byte arrays are decoded. A missing or empty image leaves the view's
			// default here, and the binding below sets the placeholder.
			if ((product.getProduct_Image() != null) && (product.getProduct_Image().length > 0)) {

				holder.Product_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(product.getProduct_Image(), 0,
						product.getProduct_Image().length));

			}
			
			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		// Runs for new and recycled views alike, so each view shows the product at its current
		// position.
		if (ProductList.size() > 0) {

			Product product = ProductList.get(position);

			if (tsp.getLanguage().equals("fa")) {

				holder.Product_Name_View.setText(product.getProduct_Name());

			} else if (tsp.getLanguage().equals("en")) {

				holder.Product_Name_View.setText(product.getProduct_Name_en());

			}

			// BitmapFactory.decodeByteArray returns null for bytes it cannot decode, which clears
			// the image instead of showing the placeholder.
			if ((product.getProduct_Image() != null) && (product.getProduct_Image().length > 0)) {

				holder.Product_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(product.getProduct_Image(), 0,
						product.getProduct_Image().length));

			} else {

				// The placeholder must be set explicitly, otherwise a recycled view would keep the
				// previous product's picture.
				holder.Product_Image_View.setImageResource(R.drawable.image_placeholder);

			}

		}

		return convertView;

	}

	@Override
	public int getCount() {

		// size() is never negative, so this is the number of products kept by the filter.
		return ProductList.size() <= 0 ? 0 : ProductList.size();

	}

	@Override
	public Product getItem(int position) {

		// Returns the Product itself; a position outside 0 to size-1 throws
		// IndexOutOfBoundsException.
		return ProductList.get(position);

	}

	@Override
	public long getItemId(int position) {

		return position;

	}

	/* *** ClickListener for each item in the list *** */
	private class OnItemClickListener implements View.OnClickListener

	{

		/**
		 * The ids are copied when the listener is built, so a click reports the product that was
		 * at that position at that time.
		 */
		private int Category_Id, Product_Id;

		OnItemClickListener(int position) {

			this.Category_Id = ProductList.get(position).getCategory_Id();

			this.Product_Id = ProductList.get(position).getProduct_Id();

		}

		/**
		 * fragment must be a LongLineFragment, otherwise the cast throws ClassCastException.
		 */
		@Override
		public void onClick(View arg0) {
			
			((LongLineFragment) fragment).onItemClick(Category_Id, Product_Id);

		}

	}

	/**
	 * A class, that can be used to cache the product item views within the
	 * list, avoiding the need to look them up again during scrolling
	 */
	public static class ViewHolder {

		public TextView Product_Name_View;
	
		public ImageView Product_Image_View;
		
	}
}
