/*
 * Shows the user's favorite recipes in a grid, each cell with a name, a picture and a delete
 * button. SetUp_Fav_List reads all favorites from TakDataBase, looks up each one's recipe image,
 * and refills MyFavoriteList. It runs from the constructor and again from the overridden
 * notifyDataSetChanged, so every change notice reloads from the database. getView binds cells
 * through a ViewHolder, and a tap on a cell sends the favorite's recipe and product ids to the
 * MyFavoriteFragment.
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

import net.quavelin.takmakaron.MyFavoriteFragment;
import net.quavelin.takmakaron.R;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.TakDataBase;

public class MyFavoriteAdapter extends BaseAdapter {
	private ArrayList<Favorite> MyFavoriteList;	
	private Context context;
	private Cursor MyFavorite_Cur;
	private Typeface BKoodak;
	/**
	 * Holds the favorite last bound by getView, and it is read only within that same call.
	 */
	private Favorite temp_favorite;
	private Fragment fragment;
	TakSharedPreferences tsp;
	private TakDataBase db;


	public MyFavoriteAdapter(Context context , Fragment fragment) {
		
		this.context=context;
		this.fragment = fragment;
		
		   // This call must happen here because it also creates tsp and, for "fa", the typeface,
		   // and getView uses both.
		   SetUp_Fav_List();
		
	}

	private void SetUp_Fav_List() {
		
		if(MyFavoriteList!=null)
        {
        	MyFavoriteList.clear();
        }
        else
        {
        	MyFavoriteList=new ArrayList<Favorite>();
        }
		
		tsp = new TakSharedPreferences( context);
		db = new TakDataBase( context );
		MyFavorite_Cur = db.getAllFavorites();
		
		if( tsp.getLanguage().equals("fa"))
		{
			BKoodak = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODB.TTF");
		}
		else if( tsp.getLanguage().equals("en"))
		{
		}	
		
		if (MyFavorite_Cur .moveToFirst()) {
			do {
				Favorite F = new Favorite();
				int Recipe_Id_Index 		= MyFavorite_Cur.getColumnIndex("Recipe_Id");
				int Product_Id_Index 		= MyFavorite_Cur.getColumnIndex("Product_Id");
				int Recipe_Name_Index 		= MyFavorite_Cur.getColumnIndex("Recipe_Name");
				int Recipe_Name_en_Index 	= MyFavorite_Cur.getColumnIndex("Recipe_Name_en");


				F.setRecipe_Id(MyFavorite_Cur.getInt(Recipe_Id_Index));
				F.setProduct_Id(MyFavorite_Cur.getInt(Product_Id_Index));
				F.setRecipe_Name(MyFavorite_Cur.getString(Recipe_Name_Index));
				F.setRecipe_Name_en(MyFavorite_Cur.getString(Recipe_Name_en_Index));
				// The picture is the recipe's own, found by the favorite's recipe and product ids.
				Cursor Recipe_Cur = db.getRecipe(F.getRecipe_Id(), F.getProduct_Id());
				// When no recipe row matches, the image stays null and the cell later shows the
				// placeholder.
				if (Recipe_Cur.moveToFirst())
					F.setFavorite_Image(Recipe_Cur.getBlob(Recipe_Cur.getColumnIndex("Recipe_Image")));
				Recipe_Cur.close();
				MyFavoriteList.add(F);
				
			} while (MyFavorite_Cur.moveToNext());
		}	
		MyFavorite_Cur.close();
		db.close();
	}
	

	@Override
	public int getCount() {
		return MyFavoriteList.size() <= 0 ? 0 : MyFavoriteList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, and not the Favorite at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
		
	}
	
	static public class ViewHolder {
		public TextView Favorite_Name_View;
		public ImageView Favorite_Image_View;
		public ImageView Favorite_Delete_View;
	}

	
	@Override
	 public View getView(final int position, View convertView, ViewGroup parent ) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = convertView;
		ViewHolder holder ;
		  
		// A fresh cell is inflated and its views are stored in a ViewHolder kept as the view's
		// tag. The typeface and the delete listener are attached only here, so recycled cells keep
		// both, and the listener finds its row from the tag instead.
		if(convertView == null ) {
		
			gridView = inflater.inflate(R.layout.myfavorite_item, parent, false);
			holder = new ViewHolder( );
			Favorite Fav = MyFavoriteList.get(position);
			 
			holder.Favorite_Name_View = (TextView)gridView.findViewById(R.id.myfavorite_label);
		    if( tsp.getLanguage().equals("fa"))
			{
				holder.Favorite_Name_View.setTypeface(BKoodak);
		    	holder.Favorite_Name_View.setText(Fav.getRecipe_Name());
	    		}
			else if( tsp.getLanguage().equals("en"))
			{
				holder.Favorite_Name_View.setText(Fav.getRecipe_Name_en());
			}	
			   
			   holder.Favorite_Image_View = (ImageView)gridView.findViewById(R.id.myfavorite_image);

			   if(( Fav.getFavorite_Image() != null) && (Fav.getFavorite_Image().length > 0 )) 
			   {
				   holder.Favorite_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(Fav.getFavorite_Image(),0,Fav.getFavorite_Image().length));	
			   }
			   
			   // Delete Button
			   holder.Favorite_Delete_View = (ImageView)gridView.findViewById(R.id.delete_favorite_btn);
			   // Deletes the favorite with the ids found at the position the cell shows now (kept in
			   // the button's tag by each bind), then reloads through notifyDataSetChanged so the grid
			   // drops the row.
			   holder.Favorite_Delete_View.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int Recipe_Id = MyFavoriteList.get((Integer) v.getTag()).getRecipe_Id();
					int Product_Id = MyFavoriteList.get((Integer) v.getTag()).getProduct_Id();
					TakDataBase db = new TakDataBase(context);
					// For example, deleting the favorite at position 2 of 5 leaves 4 rows, and the
					// cell that showed position 3 is rebound to position 2 with a new tag.
					db.DeleteFavorite(context , Recipe_Id, Product_Id);
					notifyDataSetChanged();
					
						}
					});
			   
			   gridView.setTag(holder);
		} 
		
		else {   holder = (ViewHolder)gridView.getTag();  }
		
    	// This part runs on every call, for new and recycled cells alike. It rebinds the name and
    	// image, puts the placeholder in place of an old picture when there are no image bytes,
    	// and renews the click listener and delete tag with the current position.
    	if ( MyFavoriteList.size() > 0) {
			
			temp_favorite = MyFavoriteList.get(position);
			
			if( tsp.getLanguage().equals("fa")) 
			{
				holder.Favorite_Name_View.setText(temp_favorite.getRecipe_Name()); 
			} 
			else if( tsp.getLanguage().equals("en"))
			{
				holder.Favorite_Name_View.setText(temp_favorite.getRecipe_Name_en());		
			}
			
			if (( temp_favorite.getFavorite_Image() != null) && (temp_favorite.getFavorite_Image().length > 0)) 
			{
				holder.Favorite_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(temp_favorite.getFavorite_Image(), 0, temp_favorite.getFavorite_Image().length));
			}	
			else
			{
				holder.Favorite_Image_View.setImageResource(R.drawable.image_placeholder);
			}
			// A new listener is made on each bind and captures the ids at this position, so after
			// a reload the cell opens whichever favorite it now shows.
			gridView.setOnClickListener(new OnItemClickListener(position));
			holder.Favorite_Delete_View.setTag(position);
            
		}
   	
		return gridView;
		}
	
	@Override
	public void notifyDataSetChanged() {
		// The reload must come before super, because super tells the grid to redraw, and getView
		// then reads the refreshed list.
		SetUp_Fav_List();
		super.notifyDataSetChanged();
	}
	
	private class OnItemClickListener implements View.OnClickListener  {
		private int Recipe_Id ;
		private int Product_Id ;

		OnItemClickListener(final int position) {
			Recipe_Id = MyFavoriteList.get(position).getRecipe_Id();
			Product_Id = MyFavoriteList.get(position).getProduct_Id();
		}

		@Override
		public void onClick(View arg0) {
			// The fragment given to the constructor must be a MyFavoriteFragment, or this cast
			// throws ClassCastException on the click.
			MyFavoriteFragment fgm = (MyFavoriteFragment)fragment;
			fgm.onItemClick(Recipe_Id , Product_Id);
		}
	}
}
