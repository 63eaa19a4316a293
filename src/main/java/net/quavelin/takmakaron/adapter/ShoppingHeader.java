/*
 * Holds one shopping list's header: its id, its creation date as text, the product and recipe it
 * refers to with names in two languages, a checked flag, and the ShoppingDetail lines under it. It
 * has only getters and setters, and no logic of its own.
 */
package net.quavelin.takmakaron.adapter;

import java.util.ArrayList;

public class ShoppingHeader {

	private Integer List_Id;

	private String Create_Date;

	private Integer Product_Id;
	private String Product_Name;
	private String Product_Name_en;

	private Integer Recipe_Id;
	private String Recipe_Name;
	private String Recipe_Name_en;
	
	private boolean List_Checked;

	/**
	 * Neither constructor sets this or List_Checked, so they start as null and false until their
	 * setters run.
	 */
	private ArrayList<ShoppingDetail> ShoppingItems;

	public ShoppingHeader() {
	};

	public ShoppingHeader(Integer list_Id, String create_Date,
			String create_Date_en, Integer product_Id, String product_Name,
			String product_Name_en, Integer recipe_Id, String recipe_Name,
			String recipe_Name_en) {

		this.List_Id = list_Id;
		this.Create_Date = create_Date;
		this.Product_Id = product_Id;
		this.Product_Name = product_Name;
		this.Product_Name_en = product_Name_en;
		this.Recipe_Id = recipe_Id;
		this.Recipe_Name = recipe_Name;
		this.Recipe_Name_en = recipe_Name_en;
	}

	public Integer getList_Id() {
		return List_Id;
	}

	public void setList_Id(Integer list_Id) {
		List_Id = list_Id;
	}

	public String getCreate_Date() {
		return Create_Date;
	}

	public void setCreate_Date(String create_Date) {
		Create_Date = create_Date;
	}

	public Integer getProduct_Id() {
		return Product_Id;
	}

	public void setProduct_Id(Integer product_Id) {
		Product_Id = product_Id;
	}

	public String getProduct_Name() {
		return Product_Name;
	}

	public void setProduct_Name(String product_Name) {
		Product_Name = product_Name;
	}

	public String getProduct_Name_en() {
		return Product_Name_en;
	}

	public void setProduct_Name_en(String product_Name_en) {
		Product_Name_en = product_Name_en;
	}

	public Integer getRecipe_Id() {
		return Recipe_Id;
	}

	public void setRecipe_Id(Integer recipe_Id) {
		Recipe_Id = recipe_Id;
	}

	public String getRecipe_Name() {
		return Recipe_Name;
	}

	public void setRecipe_Name(String recipe_Name) {
		Recipe_Name = recipe_Name;
	}

	public String getRecipe_Name_en() {
		return Recipe_Name_en;
	}

	public void setRecipe_Name_en(String recipe_Name_en) {
		Recipe_Name_en = recipe_Name_en;
	}

	public boolean isList_Checked() {
		return List_Checked;
	}

	public void setList_Checked(boolean list_Checked) {
		List_Checked = list_Checked;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this header.
	 */
	public ArrayList<ShoppingDetail> getShoppingItems() {
		return ShoppingItems;
	}

	/**
	 * Keeps the caller's list rather than a copy.
	 */
	public void setShoppingItems(ArrayList<ShoppingDetail> shoppingItems) {
		ShoppingItems = shoppingItems;
	}
	
	

}
