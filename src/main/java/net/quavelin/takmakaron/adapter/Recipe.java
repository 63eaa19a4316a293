/*
 * Holds one recipe row as plain mutable properties: ids, a name and a description in two languages
 * each, raw image bytes, a cooking-time range and a difficulty level. RecipeAdapter fills
 * instances through the no-argument constructor and setters while reading a database cursor. It
 * then reads them back to bind list items and to hand their values to a click handler.
 */
package net.quavelin.takmakaron.adapter;

public class Recipe {
	/**
	 * All numeric properties are boxed, so an instance built with the no-argument constructor
	 * returns null from every getter until its setter runs.
	 */
	private Integer Recipe_Id;
	private Integer Product_Id;
	private String Recipe_Name;
	private String Recipe_Description;
	private String Recipe_Name_en;
	private String Recipe_Description_en;
	private byte[] Recipe_Image;
	private Integer Cooking_Time_Min;
	private Integer Cooking_Time_Max;
	private Integer Dificalty_Level;

	public Recipe() {
	}

	/**
	 * Parameters come in the order name, English name, description, English description, which
	 * differs from the field declaration order; callers must match this sequence, since swapping
	 * two String arguments still compiles.
	 */
	public Recipe(Integer recipe_Id, Integer product_Id, String recipe_Name,String recipe_Name_en,
			String recipe_Description,String recipe_Description_en, byte[] recipe_Image,
			Integer cooking_Time_Min, Integer cooking_Time_Max,
			Integer dificalty_Level) {
		super();
		this.Recipe_Id = recipe_Id;
		this.Product_Id = product_Id;
		this.Recipe_Name = recipe_Name;
		this.Recipe_Description = recipe_Description;
		this.Recipe_Name_en = recipe_Name_en;
		this.Recipe_Description_en = recipe_Description_en;
		this.Recipe_Image = recipe_Image;
		this.Cooking_Time_Min = cooking_Time_Min;
		this.Cooking_Time_Max = cooking_Time_Max;
		this.Dificalty_Level = dificalty_Level;
	}

	public Integer getRecipe_Id() {
		return Recipe_Id;
	}

	public void setRecipe_Id(Integer recipe_Id) {
		Recipe_Id = recipe_Id;
	}

	public Integer getProduct_Id() {
		return Product_Id;
	}

	public void setProduct_Id(Integer product_Id) {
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
	public String getRecipe_Description() {
		return Recipe_Description;
	}

	public void setRecipe_Description(String recipe_Description) {
		Recipe_Description = recipe_Description;
	}
	public String getRecipe_Description_en() {
		return Recipe_Description_en;
	}

	public void setRecipe_Description_en(String recipe_Description_en) {
		Recipe_Description_en = recipe_Description_en;
	}

	/**
	 * Returns the stored array itself, so changes a caller makes to it show up in this recipe.
	 */
	public byte[] getRecipe_Image() {
		return Recipe_Image;
	}

	public void setRecipe_Image(byte[] recipe_Image) {
		Recipe_Image = recipe_Image;
	}

	public Integer getCooking_Time_Min() {
		return Cooking_Time_Min;
	}

	public void setCooking_Time_Min(Integer cooking_Time_Min) {
		Cooking_Time_Min = cooking_Time_Min;
	}

	public Integer getCooking_Time_Max() {
		return Cooking_Time_Max;
	}

	public void setCooking_Time_Max(Integer cooking_Time_Max) {
		Cooking_Time_Max = cooking_Time_Max;
	}

	public Integer getDificalty_Level() {
		return Dificalty_Level;
	}

	public void setDificalty_Level(Integer dificalty_Level) {
		Dificalty_Level = dificalty_Level;
	}

}
