/*
 * Shows trophies in a grid. The constructor reads every trophy row once from TakDataBase into
 * TrophyList, picks the Persian or English text by the saved language, then closes the cursor and
 * the database. getView binds a trophy's text and image to a trophy_item view and reuses recycled
 * views through a ViewHolder stored as the view's tag. The list is never reloaded after
 * construction, so showing changes needs a new adapter.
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

import net.quavelin.takmakaron.R;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.TakDataBase;

public class TrophyAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Trophy> TrophyList;
	private TakDataBase db;
	private Cursor Trophy_Cur;
	private Typeface BKoodak;
	private Trophy temp_trophy;
	private Fragment fragment;
	/**
	 * TrophyList is always null at this point, so a new list is created.
	 */
	public TrophyAdapter(Context _context, Fragment _fragment) {
		context = _context;
		fragment = _fragment;
		if(TrophyList != null)
			TrophyList.clear();
		else
			TrophyList = new ArrayList<Trophy>();

		db = new TakDataBase(context);
		Trophy_Cur = db.getTrophies();

		TakSharedPreferences tsp = new TakSharedPreferences(context);
		if (tsp.getLanguage().equals("fa"))
		{BKoodak = Typeface.createFromAsset(context.getAssets(),"fonts/BKOODB.TTF");}
		else if (tsp.getLanguage().equals("en"))
		{}

		if (Trophy_Cur.moveToFirst()) {
			do {
				Trophy trophy = new Trophy();
				int Trophy_Id_Index = Trophy_Cur.getColumnIndex("Trophy_Id");
				int Trophy_Text_Index = Trophy_Cur.getColumnIndex("Trophy_Text");
				int Trophy_Text_en_Index = Trophy_Cur.getColumnIndex("Trophy_Text_en");
				int Trophy_Image_Index = Trophy_Cur.getColumnIndex("Trophy_Image");
							
				trophy.setTrophy_Id(Trophy_Cur.getInt(Trophy_Id_Index));
				// Only Trophy_Text is filled, with the text for the current language; for a
				// language other than "fa" or "en" it stays null.
				if (tsp.getLanguage().equals("fa"))
				{ trophy.setTrophy_Text(Trophy_Cur.getString(Trophy_Text_Index));}
				else if (tsp.getLanguage().equals("en"))
				{trophy.setTrophy_Text(Trophy_Cur.getString(Trophy_Text_en_Index));}
				// Image bytes are kept raw and decoded on every bind in getView.
				trophy.setTrophy_Image(Trophy_Cur.getBlob(Trophy_Image_Index));
				TrophyList.add(trophy);

			} while (Trophy_Cur.moveToNext());

		}
		Trophy_Cur.close();
		db.close();

	}

	@Override
	public int getCount() {		
		// Equals the list size, which is zero when no rows were loaded.
		return TrophyList.size() > 0 ? TrophyList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Trophy.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {
		public  ImageView Trophy_Image_View;
		public  TextView Trophy_Name_View;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View gridView = convertView;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder;

		// A new view gets a holder stored in its tag, and a recycled view gets its holder back
		// from the tag, so findViewById runs only once per view.
		if (gridView == null) {
			gridView = inflater.inflate(R.layout.trophy_item, null);
			holder = new ViewHolder();	
			Trophy trophy = TrophyList.get(position);
			holder.Trophy_Name_View = (TextView) gridView.findViewById(R.id.trophy_label);	
			holder.Trophy_Name_View.setTypeface(BKoodak);
			holder.Trophy_Name_View.setText(trophy.getTrophy_Text());
			holder.Trophy_Image_View = (ImageView) gridView.findViewById(R.id.trophy_image);
			
			if (trophy.getTrophy_Image() != null && trophy.getTrophy_Image().length > 0)
				holder.Trophy_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(trophy.getTrophy_Image(), 0, trophy.getTrophy_Image().length));

			gridView.setTag(holder);
		} 
		else {
			holder = (ViewHolder) gridView.getTag();		
		}

			// This binding runs for new and recycled views alike, so a reused view always shows
			// the trophy at this position. The placeholder replaces an image left over from a
			// previous trophy when this trophy has none.
			if (TrophyList.size() > 0){

				temp_trophy = TrophyList.get(position);
				holder.Trophy_Name_View.setText(temp_trophy.getTrophy_Text());
				if (temp_trophy.getTrophy_Image() != null && temp_trophy.getTrophy_Image().length > 0)
					holder.Trophy_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(temp_trophy.getTrophy_Image(), 0, temp_trophy.getTrophy_Image().length));
				else
					holder.Trophy_Image_View.setImageResource(R.drawable.image_placeholder);
			}
		
		return gridView;
	}
}
