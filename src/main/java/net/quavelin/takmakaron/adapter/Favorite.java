/*
 * Holds one favorite recipe: the recipe and product ids that together identify it, the recipe name
 * in two languages, and an image. MyFavoriteAdapter fills the image from the matching recipe row,
 * and it uses the id pair both to open and to delete the favorite.
 */
package net.quavelin.takmakaron.adapter;

public class Favorite {
	
	private int Recipe_Id ;
	private int Product_Id ;
	private String Recipe_Name;
	private String Recipe_Name_en;
	/**
	 * This stays null when no recipe row matches the id pair, and the grid then shows a
	 * placeholder instead.
	 */
	private byte[] Favorite_Image;
	
	public Favorite() { }
	public Favorite( int Recipe_Id , int Product_Id , String Recipe_Name , String Recipe_Name_en , byte[] Favorite_Image ){
		
		this.Recipe_Id = Recipe_Id;
		this.Product_Id = Product_Id;
		this.Recipe_Name = Recipe_Name;
		this.Recipe_Name_en = Recipe_Name_en;
		this.Favorite_Image = Favorite_Image;
	}
	public int getRecipe_Id() {
		return Recipe_Id;
	}
	public void setRecipe_Id(int recipe_Id) {
		Recipe_Id = recipe_Id;
	}
	public int getProduct_Id() {
		return Product_Id;
	}
	public void setProduct_Id(int product_Id) {
		Product_Id = product_Id;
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
	public byte[] getFavorite_Image() {
		return Favorite_Image;
	}
	public void setFavorite_Image(byte[] favorite_Image) {
		Favorite_Image = favorite_Image;
	}
}
