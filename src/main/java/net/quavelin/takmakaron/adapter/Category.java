/*
 * Holds one category row as read from the database: an id, a name, an image blob and a cooking
 * note, each text kept in a base form and an _en form. CategoryAdapter builds one per cursor row
 * through the no-arg constructor and setters, and it stores the name and note for the chosen
 * language in the base fields.
 */
package net.quavelin.takmakaron.adapter;

public class Category {
	
	private Integer Category_Id;
	/**
	 * CategoryAdapter fills this from the Category_Name_en column when the language is "en", so it
	 * does not always hold the base-language text.
	 */
	private String Category_Name;
	private String Category_Name_en;
	private byte[] Category_Image;
	private String Cooking_Note;
	private String Cooking_Note_en;

	public Integer getCategory_Id () {
		return Category_Id;
	}
	public void setCategory_Id (Integer category_Id ) {
		this.Category_Id = category_Id ;
	}
	public String getCategory_Name () {
		return Category_Name;
	}
	public void setCategory_Name (String category_Name) {
		this.Category_Name = category_Name;
	}
	public String getCategory_Name_en () {
		return Category_Name_en;
	}
	public void setCategory_Name_en (String category_Name_en) {
		this.Category_Name_en = category_Name_en;
	}
	public byte[]  getCategory_Image () {
		return Category_Image;
	}
	public void setCategory_Image (byte[] category_Image) {
		this.Category_Image = category_Image;
	}
	public String getCooking_Note () {
		return Cooking_Note;
	}
	public void setCooking_Note ( String cooking_Note ) {
		this.Cooking_Note = cooking_Note ;
	}
	public String getCooking_Note_en () {
		return Cooking_Note_en ;
	}
	public void setCooking_Note_en ( String cooking_Note_en ) {
		this.Cooking_Note_en = cooking_Note_en ;
	}
	public Category () { }
	public  Category( Integer category_Id , String category_Name , String category_Name_en,  byte[] category_Image , String cooking_Note ,
			String cooking_Note_en ) {
		this.Category_Id = category_Id;
		this.Category_Name = category_Name;
		this.Category_Name_en = category_Name_en;
		this.Category_Image = category_Image;
		this.Cooking_Note = cooking_Note;
		this.Cooking_Note_en = cooking_Note_en;
	}
	
	
}
