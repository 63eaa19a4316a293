/*
 * Lists the products of one sub-category as list cells, each with a name and a picture. The
 * constructor reads product rows from TakDataBase, keeps those whose sub-category id matches the
 * argument, and then closes the cursor and database. getView builds a new cell or reuses an old
 * one through a ViewHolder and fills it from ProductList. The language in TakSharedPreferences
 * picks which name is shown and whether the Persian font is loaded. getCount and getItem use the
 * adapter's own list rather than ArrayAdapter's storage.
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

public class LongLineAdapter extends ArrayAdapter<Product>  {
	private Cursor Products_Cur;
	private ArrayList<Product> ProductList;
	private LayoutInflater mInflater;
	/**
	 * The font is loaded only when the language is "fa"; for any other language it stays null and
	 * is never applied to a cell.
	 */
	Typeface BKoodak;
	private TakSharedPreferences tsp;
	private Context context;
	private Fragment fragment;
	private TakDataBase db;
	
	
	public LongLineAdapter(Context context, Fragment fragment, Integer Sub_Category_Id) {
		// getView is overridden and inflates long_line_item itself, so the cells are built by that
		// code.
		super(context, R.layout.long_line_item);
		this.context=context;
		this.fragment = fragment;
		
		if (ProductList != null) {
			ProductList.clear();
		} else {
			ProductList = new ArrayList<Product>();
		}
		
		db = new TakDataBase(context);
		// Products are fetched with the fixed argument 1 and then filtered in the loop below by
		// Sub_Category_Id, so only rows of that sub-category enter ProductList. If no row matches,
		// the list stays empty and getCount returns 0.
		Products_Cur = db.getProducts(1);
		tsp = new TakSharedPreferences( context);
		
		if( tsp.getLanguage().equals("fa"))
		{
			BKoodak = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODB.TTF");
		}
		else if( tsp.getLanguage().equals("en"))
		{
		}	
		
		if (Products_Cur.moveToFirst()) {
			do {
				Product Prod = new Product();
				int Category_Id_Index = Products_Cur.getColumnIndex("Category_Id");
				int Product_Id_Index = Products_Cur.getColumnIndex("Product_Id");
				int Product_Name_Index = Products_Cur.getColumnIndex("Product_Name");
				int Product_Name_en_Index = Products_Cur.getColumnIndex("Product_Name_en");
				int Product_GS1_Index = Products_Cur.getColumnIndex("Product_GS1");
				int Product_Image_Index = Products_Cur.getColumnIndex("Product_Image");
				int Sub_Category_Id_Index = Products_Cur.getColumnIndex("Sub_Category_Id");
				
				Prod.setCategory_Id(Products_Cur.getInt(Category_Id_Index));
				Prod.setProduct_Id(Products_Cur.getInt(Product_Id_Index));
				Prod.setProduct_Name(Products_Cur.getString(Product_Name_Index));
				Prod.setProduct_Name_en(Products_Cur.getString(Product_Name_en_Index));
				Prod.setProduct_GS1(Products_Cur.getString(Product_GS1_Index));
				Prod.setProduct_Image(Products_Cur.getBlob(Product_Image_Index));
				Prod.setSub_Category_Id(Products_Cur.getInt(Sub_Category_Id_Index));
				
				if( Prod.getSub_Category_Id() == Sub_Category_Id )
				{
					ProductList.add(Prod);
				}
			} while (Products_Cur.moveToNext());
		}
		Products_Cur.close();
		db.close();

	}
	
	static public class ViewHolder {
		public TextView Product_Name_View;
		public ImageView Product_Image_View;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder;
		// A null convertView means a fresh cell. It is inflated, its views are looked up once and
		// stored in a ViewHolder kept as the view's tag, and the typeface is set only here, so
		// recycled cells keep the font they got when they were inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.long_line_item, parent, false);
			
			holder = new ViewHolder();
			Product product = ProductList.get(position);
			holder.Product_Name_View = (TextView) convertView.findViewById(R.id.product_label);
			
			if( tsp.getLanguage().equals("fa"))
			{
				holder.Product_Name_View.setTypeface(BKoodak);
				holder.Product_Name_View.setText(product.getProduct_Name());
				} 
			else if( tsp.getLanguage().equals("en"))
			{
				holder.Product_Name_View.setText(product.getProduct_Name_en());	
			}	
			
			holder.Product_Image_View = (ImageView) convertView.findViewById(R.id.product_image);
			if (( product.getProduct_Image() != null) && (product.getProduct_Image().length > 0)) 
			{
				holder.Product_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(product.getProduct_Image(), 0, product.getProduct_Image().length));
			}
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// This part runs on every call, for new and recycled cells alike, so a reused cell shows
		// the product at the current position. When this product has no image bytes, the
		// placeholder replaces any picture left over from before.
		if ( ProductList.size() > 0) {
			
			Product product = ProductList.get(position);
			
			if( tsp.getLanguage().equals("fa")) 
			{
				holder.Product_Name_View.setText(product.getProduct_Name()); 
			} 
			else if( tsp.getLanguage().equals("en"))
			{
				holder.Product_Name_View.setText(product.getProduct_Name_en());		
			}	
			
			if (( product.getProduct_Image() != null) && (product.getProduct_Image().length > 0)) 
			{
				holder.Product_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(product.getProduct_Image(), 0, product.getProduct_Image().length));
			}	
			else
			{
				holder.Product_Image_View.setImageResource(R.drawable.image_placeholder);
			}
            
            
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return ProductList.size() <= 0 ? 0 : ProductList.size();
	}

	@Override
	public Product getItem(int position) {
		return ProductList.get(position);
	}
	
	@Override
	public long getItemId(final int position) {
		return position;
	}
	
	/**
	 * Captures the category and product ids when it is built, so a click reports the product that
	 * was at that position then and hands it to the fragment's onItemClick. The fragment must be a
	 * LongLineFragment, or the cast throws.
	 */
	private class OnItemClickListener implements View.OnClickListener {
		private int Category_Id ;
		private int Product_Id ;

		OnItemClickListener(final int position) {
			Category_Id = ProductList.get(position).getCategory_Id();
			Product_Id = ProductList.get(position).getProduct_Id();
		}

		@Override
		public void onClick(View arg0) {
			LongLineFragment fgm = (LongLineFragment)fragment;
			fgm.onItemClick(Category_Id , Product_Id);
			
		}
	}



}
