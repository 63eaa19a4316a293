/*
 * Feeds an expandable list with shopping lists read from TakDataBase. Each group is one list
 * header showing its date and recipe name, and its children are ingredient rows with an amount, a
 * measure and a check box. SetUpList loads all headers with one cursor, then runs one more query
 * per header to fill that header's items. The constructor and every notifyDataSetChanged call run
 * SetUpList, so the in-memory ShoppingList is rebuilt from the database each time. The delete
 * icon, the check box and the row click write to the database first, then call
 * notifyDataSetChanged to reload and redraw.
 */
package net.quavelin.takmakaron.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

import net.quavelin.takmakaron.R;
import net.quavelin.takmakaron.language.TakSharedPreferences;
import net.quavelin.takmakaron.utility.TakDataBase;

public class ShoppingListAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * Group data in adapter order; the positions passed to the getters index straight into it, and
	 * SetUpList clears and refills the same list after the first load.
	 */
	private ArrayList<ShoppingHeader> ShoppingList;
	/**
	 * Loaded only when the language is "fa"; for any other language it stays null and is still
	 * passed to setTypeface in the views.
	 */
	Typeface BKoodak;
	/**
	 * Kept from the last SetUpList so the view methods can branch on the language; a language that
	 * is neither "fa" nor "en" leaves the recipe name, ingredient name and measure text views
	 * unset.
	 */
	TakSharedPreferences tsp;
	public ShoppingListAdapter(Context context) {
		this.context = context;		
		SetUpList();
	}
	
	/**
	 * Rebuilds ShoppingList in two passes, headers first and then each header's items, closing
	 * every cursor and then the database. It must finish before counts are asked for, since
	 * getGroupCount and getChildrenCount read the list directly.
	 */
	private void SetUpList(){
		if(ShoppingList != null)
			ShoppingList.clear();
		else
			ShoppingList = new ArrayList<ShoppingHeader>();
		// This one handle serves both passes and is closed only after the item loop.
		TakDataBase db = new TakDataBase(context);
		Cursor Shopping_Cur = db.getAllShoppingList();
		
		tsp = new TakSharedPreferences(context);
		if (tsp.getLanguage().equals("fa"))
		{BKoodak = Typeface.createFromAsset(context.getAssets(),"fonts/BKOODB.TTF");}
		else if (tsp.getLanguage().equals("en"))
		{}
		// moveToFirst is false on an empty result, which leaves ShoppingList empty and skips the
		// loop.
		if (Shopping_Cur.moveToFirst()) {
		    do {
		    	ShoppingHeader shoppingHeader = new ShoppingHeader();
		    	
				// Column indices are looked up by name, so each name here must match a column
				// returned by getAllShoppingList.
				int List_Id_Index = Shopping_Cur.getColumnIndex("List_Id");
				int Create_Date_Index = Shopping_Cur.getColumnIndex("Create_Date");
				int Product_Id_Index = Shopping_Cur.getColumnIndex("Product_Id");
				int Product_Name_Index = Shopping_Cur.getColumnIndex("Product_Name");
				int Product_Name_en_Index = Shopping_Cur.getColumnIndex("Product_Name_en");
				int Recipe_Id_Index = Shopping_Cur.getColumnIndex("Recipe_Id");
				int Recipe_Name_Index = Shopping_Cur.getColumnIndex("Recipe_Name");
				int Recipe_Name_en_Index = Shopping_Cur.getColumnIndex("Recipe_Name_en");					
				
				// The list id stored here is the key for the item query and for the delete and
				// check writes.
				shoppingHeader.setList_Id(Shopping_Cur.getInt(List_Id_Index));
				shoppingHeader.setProduct_Name(Shopping_Cur.getString(Product_Name_Index));
				shoppingHeader.setProduct_Name_en(Shopping_Cur.getString(Product_Name_en_Index));
				shoppingHeader.setCreate_Date(Shopping_Cur.getString(Create_Date_Index));						
				Log.e("mos",""+Shopping_Cur.getString(Create_Date_Index));
				shoppingHeader.setRecipe_Name(Shopping_Cur.getString(Recipe_Name_Index));
				shoppingHeader.setRecipe_Name_en(Shopping_Cur.getString(Recipe_Name_en_Index));
				shoppingHeader.setProduct_Id(Shopping_Cur.getInt(Product_Id_Index));
				shoppingHeader.setRecipe_Id(Shopping_Cur.getInt(Recipe_Id_Index));
				ShoppingList.add(shoppingHeader);
								
		    } while (Shopping_Cur.moveToNext());

		}
		Shopping_Cur.close();
		
		// Fill the shopping items
		if(ShoppingList != null)
			for (ShoppingHeader shoppingHeader : ShoppingList) {
				if (shoppingHeader.getShoppingItems() == null)
					shoppingHeader.setShoppingItems(new ArrayList<ShoppingDetail>());
				else
					shoppingHeader.getShoppingItems().clear();
				// One query per header; items are matched by the list id read in the first pass.
				Cursor Shopping_Items_Cur = db.getShoppingListItems(shoppingHeader.getList_Id()); 
				if (Shopping_Items_Cur.moveToFirst()) {
				    do {
				    	ShoppingDetail shoppingDetail = new ShoppingDetail();										
						int List_Id_Index = Shopping_Items_Cur.getColumnIndex("List_Id");
						int Ingredient_Id_Index = Shopping_Items_Cur.getColumnIndex("Ingredient_Id");
						int Ingredient_Name_Index = Shopping_Items_Cur.getColumnIndex("Ingredient_Name");
						int Ingredient_Name_en_Index = Shopping_Items_Cur.getColumnIndex("Ingredient_Name_en");
						int Measure_Name_Index = Shopping_Items_Cur.getColumnIndex("Measure_Name");
						int Measure_Name_en_Index = Shopping_Items_Cur.getColumnIndex("Measure_Name_en");
						int Ingredient_Amount_Index = Shopping_Items_Cur.getColumnIndex("Ingredient_Amount");
						int Ingredient_Checked_Index = Shopping_Items_Cur.getColumnIndex("Ingredient_Checked");
						
						shoppingDetail.setList_Id(Shopping_Items_Cur.getInt(List_Id_Index));
						shoppingDetail.setIngredient_Id(Shopping_Items_Cur.getInt(Ingredient_Id_Index));
						shoppingDetail.setIngredient_Name(Shopping_Items_Cur.getString(Ingredient_Name_Index));
						shoppingDetail.setMeasure_Name(Shopping_Items_Cur.getString(Measure_Name_Index));
						shoppingDetail.setIngredient_Name_en(Shopping_Items_Cur.getString(Ingredient_Name_en_Index));
						shoppingDetail.setMeasure_Name_en(Shopping_Items_Cur.getString(Measure_Name_en_Index));
						// getChildView shows a zero amount as an empty field.
						shoppingDetail.setIngredient_Amount(Shopping_Items_Cur.getFloat(Ingredient_Amount_Index));
						// Stored as an integer flag: any non-zero value counts as checked.
						shoppingDetail.setIngredient_Checked(Shopping_Items_Cur.getInt(Ingredient_Checked_Index) != 0);
						shoppingHeader.getShoppingItems().add(shoppingDetail);
				    } while (Shopping_Items_Cur.moveToNext());
				}
				Shopping_Items_Cur.close();
			}
		db.close();
	}
	
	/**
	 * Inflates a fresh header view on every call and ignores convertView, so no view state carries
	 * over between groups.
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parentView) {
		
		final ShoppingHeader shoppingHeader = (ShoppingHeader) getGroup(groupPosition);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View result_view = inflater.inflate(R.layout.shopping_list_header,parentView,false);
		
		TextView Shopping_List_Create_Date = (TextView) result_view.findViewById(R.id.Shopping_List_Create_Date);
		Shopping_List_Create_Date.setText(shoppingHeader.getCreate_Date());
		Shopping_List_Create_Date.setTypeface(BKoodak);
		TextView Shopping_List_Recipe_Name = (TextView) result_view.findViewById(R.id.Shopping_List_Recipe_Name);	
		if(tsp.getLanguage().equals("fa"))
		{
			Shopping_List_Recipe_Name.setText(shoppingHeader.getRecipe_Name());
			Shopping_List_Recipe_Name.setTypeface(BKoodak);
		}
		else if(tsp.getLanguage().equals("en"))
		Shopping_List_Recipe_Name.setText(shoppingHeader.getRecipe_Name_en());
		
		ImageView delete_shopping_btn = (ImageView)result_view.findViewById(R.id.delete_shopping_btn);
		delete_shopping_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Deletes by the list id at the groupPosition captured when this view was built.
				// notifyDataSetChanged then reloads, so the deleted list drops out and later
				// groups move up one position.
				TakDataBase db = new TakDataBase(context);
				db.DeleteShoppingList(ShoppingList.get(groupPosition).getList_Id());
				Toast.makeText(context, "Selected List was deleted", Toast.LENGTH_LONG).show();
				notifyDataSetChanged();
			}
		});
		return result_view;
	}

	/**
	 * Builds a fresh row on every call, like getGroupView.
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parentView) {

		ShoppingHeader shoppingHeader = (ShoppingHeader)getGroup(groupPosition);
		ShoppingDetail shoppingDetail = (ShoppingDetail)getChild(groupPosition, childPosition);		
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View result_view = inflater.inflate(R.layout.shopping_list_row,parentView,false);
		
		if (tsp.getLanguage().equals("fa")){
			((TextView)result_view.findViewById(R.id.Shopping_Ingredient_Name)).setText(shoppingDetail.getIngredient_Name());
		}
		else if (tsp.getLanguage().equals("en")){
			((TextView)result_view.findViewById(R.id.Shopping_Ingredient_Name)).setText(shoppingDetail.getIngredient_Name_en());			
		}
		
		// Amounts print with up to three fraction digits and '/' as the decimal separator. For
		// example, 1.5 becomes "1/5", 2.25 becomes "2/25", 2.0 becomes "2" and 1.23456 rounds to
		// "1/235".
		DecimalFormatSymbols DFS = new DecimalFormatSymbols();
		DFS.setDecimalSeparator('/');
		DecimalFormat myFormatter = new DecimalFormat("####.###");
		myFormatter.setDecimalFormatSymbols(DFS);
		String output = myFormatter.format(shoppingDetail.getIngredient_Amount());
		// A zero amount leaves the field blank instead of showing "0".
		if(shoppingDetail.getIngredient_Amount() == 0)
			((TextView)result_view.findViewById(R.id.Shopping_Ingredient_Amount)).setText("");
		else
			((TextView)result_view.findViewById(R.id.Shopping_Ingredient_Amount)).setText(output);
		
		// The measure text follows the same language choice as the ingredient name.
		if (tsp.getLanguage().equals("fa"))
		{((TextView)result_view.findViewById(R.id.Shopping_Measure_Name)).setText("" + shoppingDetail.getMeasure_Name());}
		if (tsp.getLanguage().equals("en"))
		{((TextView)result_view.findViewById(R.id.Shopping_Measure_Name)).setText("" + shoppingDetail.getMeasure_Name_en());}
		
		
		// The box starts from the loaded flag. On a click the CheckBox has already toggled itself,
		// and the new state is written to the database and reloaded into the model by
		// notifyDataSetChanged.
		CheckBox Shopping_Ingredient_Check = (CheckBox)result_view.findViewById(R.id.Shopping_Ingredient_Check);
		Shopping_Ingredient_Check.setChecked(shoppingDetail.isIngredient_Checked());
		Shopping_Ingredient_Check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Ids are read from the current list at click time, using the positions captured
				// when the row was built.
				int List_Id = ShoppingList.get(groupPosition).getList_Id();
				int Ingredient_Id = ShoppingList.get(groupPosition).getShoppingItems().get(childPosition).getIngredient_Id();
				boolean Is_Checked = ((CheckBox)v).isChecked();				
				TakDataBase db = new TakDataBase(context);
				db.SetShoppingItemCheck(List_Id, Ingredient_Id, Is_Checked);
				notifyDataSetChanged();
			}
		});
		
		// The click lands on the row, not on the box, so the box is flipped by hand. The in-memory
		// flag is updated too, and the same value is stored in the database.
		result_view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int List_Id = ShoppingList.get(groupPosition).getList_Id();
				int Ingredient_Id = ShoppingList.get(groupPosition).getShoppingItems().get(childPosition).getIngredient_Id();
				CheckBox cb = (CheckBox)v.findViewById(R.id.Shopping_Ingredient_Check);				
				// Negated from the box's current state, so a checked box yields false.
				boolean Is_Checked = !cb.isChecked();
				cb.setChecked(Is_Checked);
				ShoppingList.get(groupPosition).getShoppingItems().get(childPosition).setIngredient_Checked(Is_Checked);
				TakDataBase db = new TakDataBase(context);
				db.SetShoppingItemCheck(List_Id, Ingredient_Id, Is_Checked);
				notifyDataSetChanged();
			}
		});
		return result_view;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Relies on the group's item list being set, which SetUpList does for every header.
		return ShoppingList.get(groupPosition).getShoppingItems().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are the child positions within their group.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int result = 0;
		// A null item list counts as zero children.
		if (ShoppingList.get(groupPosition).getShoppingItems() != null)
			result = ShoppingList.get(groupPosition).getShoppingItems().size();
		return result;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return ShoppingList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// Zero when the list has not been built yet.
		return ShoppingList == null ? 0 : ShoppingList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The list's own id, so an expanded list stays with its list when a delete shifts positions.
		return ShoppingList.get(groupPosition).getList_Id();
	}

	@Override
	public void notifyDataSetChanged() {
		SetUpList();
		super.notifyDataSetChanged();
	}
	
	@Override
	public boolean isEmpty() {
		// Reports empty both before the first load and when the database holds no lists.
		return ShoppingList == null || ShoppingList.isEmpty();
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		// Group ids come from list ids; see getGroupId.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
