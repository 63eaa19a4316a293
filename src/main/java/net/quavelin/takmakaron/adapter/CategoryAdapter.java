/*
 * Reads every category from TakDataBase once, in the constructor, into CategoryList, and gives
 * them to the cover-flow base class. getCount returns the size of that list, and createBitmap
 * decodes a row's image blob when it is asked for. The name and cooking note shown are picked by
 * the language in TakSharedPreferences at load time, so a later language change reaches only a new
 * adapter. The cursor and database are closed before the constructor returns, so nothing stays
 * open afterwards.
 */
package net.quavelin.takmakaron.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.quavelin.takmakaron.AbstractCoverFlowImageAdapter;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.TakDataBase;

public class CategoryAdapter extends AbstractCoverFlowImageAdapter {
	
	public ArrayList<Category> CategoryList;
	
	private static int Category_LIST_SIZE = 0;
	private final Context context;
	TakDataBase db;
	private final Map<Integer, WeakReference<Bitmap>> bitmapMap = new HashMap<Integer, WeakReference<Bitmap>>();
	private Cursor Category_Cur;

	public CategoryAdapter(Context context ) {

		this.context = context;

		 if(CategoryList!=null)
	        {
	        	CategoryList.clear();
	        }
	        else
	        {
	        	CategoryList=new ArrayList<Category>();
	        }
		 		 
		db = new TakDataBase( context );
		TakSharedPreferences tsp = new TakSharedPreferences(context);
		Category_Cur = db.getCategories();
		// looping through the Category_list
		if (Category_Cur .moveToFirst()) {
			do {
				Category C = new Category();
				int Category_Id_Index = Category_Cur.getColumnIndex("Category_Id");
				int Category_Name_Index = Category_Cur.getColumnIndex("Category_Name");
				int Category_Name_en_Index = Category_Cur.getColumnIndex("Category_Name_en");
				int Category_Image_Index = Category_Cur.getColumnIndex("Category_Image");
				int Cooking_Note_Index = Category_Cur.getColumnIndex("Cooking_Note");
				int Cooking_Note_en_Index = Category_Cur.getColumnIndex("Cooking_Note_en");

				C.setCategory_Id(Category_Cur.getInt(Category_Id_Index));
				// This is the default name, and it is kept when the language is neither "fa" nor
				// "en"; in that case the cooking note below stays null.
				C.setCategory_Name(Category_Cur.getString(Category_Name_Index));
				
				// For example, with the language "en", a row whose Category_Name_en is "Pasta"
				// ends with "Pasta" in both name fields.
				if( tsp.getLanguage().equals("fa"))
				{
					C.setCategory_Name(Category_Cur.getString(Category_Name_Index));
				}
				else if( tsp.getLanguage().equals("en"))
				{
					C.setCategory_Name(Category_Cur.getString(Category_Name_en_Index));

				}
				C.setCategory_Name_en(Category_Cur.getString(Category_Name_en_Index));
				
				C.setCategory_Image(Category_Cur.getBlob(Category_Image_Index));
				
				if( tsp.getLanguage().equals("fa"))
				{
					C.setCooking_Note(Category_Cur.getString(Cooking_Note_Index));
				}
				else if( tsp.getLanguage().equals("en"))
				{
					C.setCooking_Note(Category_Cur.getString(Cooking_Note_en_Index));	
				}	

				CategoryList.add(C);
			} while (Category_Cur.moveToNext());
		}
		Category_Cur.close();
		db.close();
	}

	@Override
	public synchronized int getCount() {
		return CategoryList == null ? 0 : CategoryList.size();
	}

	@Override
	protected Bitmap createBitmap(final int position)  {
		byte[] Img = CategoryList.get(position).getCategory_Image();
		// decodeByteArray returns null when the bytes are not a decodable image, and that null
		// goes back to the caller unchanged.
		Bitmap bitmap = BitmapFactory.decodeByteArray(Img, 0, Img.length);
		return bitmap;
	}
	
	@Override
	public String toString()
	{
		return "Category";
	}
	
}
