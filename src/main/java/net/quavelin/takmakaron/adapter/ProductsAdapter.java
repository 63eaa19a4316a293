/*
 * Loads a category's products from TakDataBase into an in-memory list and serves them to a grid
 * view, each cell showing the localized product name and its image. One constructor keeps every
 * row returned for Category_Id; the other also reads Sub_Category_Id and keeps only matching rows.
 * Both close the cursor and database before returning, so getCount and getView work only from
 * ProductList. On each bind, getView attaches a click listener that captures that position's
 * product and hands it to the owning fragment, so the fragment passed in must be a
 * ProductsFragment.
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

import net.quavelin.takmakaron.ProductsFragment;
import net.quavelin.takmakaron.R;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.TakDataBase;

public class ProductsAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Cast to ProductsFragment when a cell is clicked; any other fragment type makes the cast
	 * throw ClassCastException.
	 */
	private Fragment fragment;

	private TakDataBase db;

	private ArrayList<Product> ProductList;

	/**
	 * Scratch reference to the product being bound in getView; nothing reads it between calls.
	 */
	private Product temp_product;

	private Cursor Products_Cur;

	private Integer Category_Id;

	TakSharedPreferences tsp;
	
	/**
	 * Stays null unless the language is "fa" when the adapter is built.
	 */
	private Typeface BKoodak;
	

	public ProductsAdapter(Context context, Fragment fragment, Integer Category_Id) {

		this.context = context;

		this.fragment = fragment;

		this.Category_Id = Category_Id;

		// On a new instance the field is still null here, so the else branch creates the list.
		if (ProductList != null) {

			ProductList.clear();

		} else {

			ProductList = new ArrayList<Product>();

		}

		db = new TakDataBase(context);

		// Fetch Products
		Products_Cur = db.getProducts(Category_Id);

		tsp = new TakSharedPreferences(context);
		
		// Only "fa" loads a typeface; for "en" or any other value BKoodak stays null.
		if (tsp.getLanguage().equals("fa")) {
			
			BKoodak = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODB.TTF");
			
		} else if (tsp.getLanguage().equals("en")) {
			
		}
		
		// get Product fields
		if (Products_Cur.moveToFirst()) {

			do {

				Product Prod = new Product();

				// A column missing from the query gives index -1 and makes the get calls below
				// fail, so the cursor must carry these six columns.
				int Category_Id_Index = Products_Cur.getColumnIndex("Category_Id");
				int Product_Id_Index = Products_Cur.getColumnIndex("Product_Id");
				int Product_Name_Index = Products_Cur.getColumnIndex("Product_Name");
				int Product_GS1_Index = Products_Cur.getColumnIndex("Product_GS1");
				int Product_Name_en_Index = Products_Cur.getColumnIndex("Product_Name_en");
				int Product_Image_Index = Products_Cur.getColumnIndex("Product_Image");

				// Here you use them to actually retrieve the value from the
				// database with your Cursor
				Prod.setCategory_Id(Products_Cur.getInt(Category_Id_Index));
				Prod.setProduct_Id(Products_Cur.getInt(Product_Id_Index));
				Prod.setProduct_Name(Products_Cur.getString(Product_Name_Index));
				Prod.setProduct_Name_en(Products_Cur.getString(Product_Name_en_Index));
				Prod.setProduct_GS1(Products_Cur.getString(Product_GS1_Index));
				// The raw image bytes are kept as they are; they are decoded only when a cell is
				// shown.
				Prod.setProduct_Image(Products_Cur.getBlob(Product_Image_Index));

				// No filtering here, so every row of the cursor becomes a grid cell.
				ProductList.add(Prod);

			} while (Products_Cur.moveToNext());

		}
		// Both are closed before the constructor returns, so all database reads happen here.
		Products_Cur.close();
		db.close();

	}

	/**
	 * Reads the products of Category_Id that belong to Sub_Category_Id into ProductList.
	 */
	public ProductsAdapter(Context context, Fragment fragment, Integer Category_Id, Integer Sub_Category_Id) {

		this.context = context;

		this.fragment = fragment;

		this.Category_Id = Category_Id;

		// The typeface is loaded before the list is built. The order does not matter, because
		// neither step uses the other's result.
		tsp = new TakSharedPreferences(context);

		if (tsp.getLanguage().equals("fa")) {
			BKoodak = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODB.TTF");
		}

		if (ProductList != null) {

			ProductList.clear();

		} else {

			ProductList = new ArrayList<Product>();

		}

		db = new TakDataBase(context);

		// Fetch Products
		Products_Cur = db.getProducts(Category_Id);

		// get Product fields
		if (Products_Cur.moveToFirst()) {

			do {

				Product Prod = new Product();

				int Category_Id_Index = Products_Cur.getColumnIndex("Category_Id");
				int Product_Id_Index = Products_Cur.getColumnIndex("Product_Id");
				int Product_Name_Index = Products_Cur.getColumnIndex("Product_Name");
				int Product_Name_en_Index = Products_Cur.getColumnIndex("Product_Name_en");
				int Product_GS1_Index = Products_Cur.getColumnIndex("Product_GS1");
				int Product_Image_Index = Products_Cur.getColumnIndex("Product_Image");
				// This constructor also needs the Sub_Category_Id column, which the first
				// constructor never reads.
				int Sub_Category_Id_Index = Products_Cur.getColumnIndex("Sub_Category_Id");

				// Here you use them to actually retrieve the value from the
				// database with your Cursor
				Prod.setCategory_Id(Products_Cur.getInt(Category_Id_Index));
				Prod.setProduct_Id(Products_Cur.getInt(Product_Id_Index));
				Prod.setProduct_Name(Products_Cur.getString(Product_Name_Index));
				Prod.setProduct_Name_en(Products_Cur.getString(Product_Name_en_Index));
				Prod.setProduct_GS1(Products_Cur.getString(Product_GS1_Index));
				Prod.setProduct_Image(Products_Cur.getBlob(Product_Image_Index));
				Prod.setSub_Category_Id(Products_Cur.getInt(Sub_Category_Id_Index));

				// keep only the products of the requested sub category
				if (Prod.getSub_Category_Id().equals(Sub_Category_Id)) {

					// getInt always yields a value, so the getter is never null here. With
					// Sub_Category_Id 3, only rows holding 3 are kept, and a null argument keeps
					// none.
					ProductList.add(Prod);

				}

			} while (Products_Cur.moveToNext());

		}
		Products_Cur.close();
		db.close();

	}

	@Override
	public int getCount() {

		// size() is never negative, so this is just the number of products kept.
		return ProductList.size() <= 0 ? 0 : ProductList.size();

	}

	@Override
	public Object getItem(int position) {

		// Hands back the position rather than the Product; the click listener reads products from
		// ProductList by index.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View gridView = convertView;

		// A new cell has its holder filled and its first values set; a recycled cell only has its
		// holder taken from the tag.
		if (convertView == null) {

			gridView = inflater.inflate(R.layout.product_item, null);

			holder = new ViewHolder();

			Product Prod = ProductList.get(position);

			holder.Product_Name_View = (TextView) gridView.findViewById(R.id.product_label);
			
			if (tsp.getLanguage().equals("fa")) {
				
				holder.Product_Name_View.setTypeface(BKoodak);

				holder.Product_Name_View.setText(Prod.getProduct_Name());
			}
			
			// The binding below sets the name again for both languages, so the text set here is
			// replaced right away.
			if (tsp.getLanguage().equals("en")) {

				holder.Product_Name_View.setText(Prod.getProduct_Name());
			}

			holder.Product_Image_View = (ImageView) gridView.findViewById(R.id.product_image);

			// Only non-empty byte arrays are decoded; otherwise the binding below sets the
			// placeholder.
			if ((Prod.getProduct_Image() != null) && (Prod.getProduct_Image().length > 0)) {

				holder.Product_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(Prod.getProduct_Image(), 0,
						Prod.getProduct_Image().length));

			}

			gridView.setTag(holder);

		} else {

			holder = (ViewHolder) gridView.getTag();

		}

		// Runs for new and recycled cells alike, so each cell shows the product at its current
		// position.
		if (ProductList.size() > 0) {

			temp_product = ProductList.get(position);

			if (tsp.getLanguage().equals("fa")) {
				
				holder.Product_Name_View.setText(temp_product.getProduct_Name());
			
			} else if (tsp.getLanguage().equals("en")) {

				holder.Product_Name_View.setText(temp_product.getProduct_Name_en());
			}

			if ((temp_product.getProduct_Image() != null) && (temp_product.getProduct_Image().length > 0)) {

				holder.Product_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(temp_product.getProduct_Image(), 0,
						temp_product.getProduct_Image().length));

			} else {

				// The placeholder must be set explicitly, otherwise a recycled cell would keep the
				// previous product's picture.
				holder.Product_Image_View.setImageResource(R.drawable.image_placeholder);

			}

			// A new listener is made on every bind, so a recycled cell reports the product at its
			// current position and not the one it was first built for.
			gridView.setOnClickListener(new OnItemClickListener(position));

		}

		return gridView;
	}

	/* *** ClickListener for each item in the grid *** */
	private class OnItemClickListener implements View.OnClickListener

	{

		private int Category_Id, Product_Id;

		private String Product_Name;
		
		private String Product_Name_en;

		private byte[] Product_Image;

		/**
		 * All five values are copied when the listener is built; the image is the same array
		 * reference that the Product holds.
		 */
		OnItemClickListener(int position) {

			this.Category_Id = ProductList.get(position).getCategory_Id();

			this.Product_Id = ProductList.get(position).getProduct_Id();

			this.Product_Name = ProductList.get(position).getProduct_Name();
			
			this.Product_Name_en = ProductList.get(position).getProduct_Name_en();

			this.Product_Image = ProductList.get(position).getProduct_Image();

		}

		/**
		 * Hands the captured values to the fragment in this order: category, product id, Persian
		 * name, English name, image bytes.
		 */
		@Override
		public void onClick(View arg0) {

			/* *** pass the selected product to the ProductsFragment *** */
			((ProductsFragment) fragment).onItemClick(Category_Id, Product_Id, Product_Name, Product_Name_en, Product_Image);

		}

	}

	/**
	 * A class, that can be used to cache the product item views within the
	 * products grid view, avoiding the need to look them up again during
	 * scrolling
	 */
	public static class ViewHolder {

		public TextView Product_Name_View;
		
		public ImageView Product_Image_View;

	}

}
