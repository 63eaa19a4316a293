/*
 * Holds one ingredient line of a recipe: which recipe and ingredient it is, its name and unit of
 * measure each in a base form and an _en form, an amount, an image blob and a checked flag. It is
 * filled either all at once by the full constructor or piece by piece through the no-arg
 * constructor and setters. Nothing here checks or converts the values.
 */
package net.quavelin.takmakaron.adapter;

public class Ingredient {
	
	/**
	 * After the no-arg constructor, the Integer ids may be null, while the primitive amount and
	 * flag start at 0.0 and false.
	 */
	private Integer Recipe_Id;
	private Integer Ingredient_Id;
	private String Ingredient_Name;
	private String Ingredient_Name_en;
	private Integer Measure_Id;
	private String Measure_Name;
	private String Measure_Name_en;
	/**
	 * The amount is a float, so fractional quantities such as 0.5 of a measure can be kept,
	 * subject to float rounding.
	 */
	private float Ingredient_Amount ;
	private byte[] Ingredient_Image;
	private boolean Ingredient_Checked;

	public Integer getRecipe_Id () {
		return Recipe_Id;
	}
	
	public void setRecipe_Id (Integer recipe_Id ) {
		this.Recipe_Id = recipe_Id ;
	}
	
	public Integer getIngredient_Id () {
		return Ingredient_Id;
	}
	
	public void setIngredient_Id (Integer ingredient_Id) {
		this.Ingredient_Id = ingredient_Id;
	}
	
	public String getIngredient_Name () {
		return Ingredient_Name;
	}
	
	public void setIngredient_Name (String ingredient_Name) {
		this.Ingredient_Name = ingredient_Name;
	}
	
	public String getIngredient_Name_en () {
		return Ingredient_Name_en;
	}
	
	public void setIngredient_Name_en (String ingredient_Name_en) {
		this.Ingredient_Name_en = ingredient_Name_en;
	}
	
	public Integer getMeasure_Id () {
		return Measure_Id;
	}
	
	public void setMeasure_Id (Integer measure_Id ) {
		this.Measure_Id = measure_Id ;
	}
	
	public String getMeasure_Name () {
		return Measure_Name;
	}
	
	public void setMeasure_Name (String measure_Name) {
		this.Measure_Name = measure_Name;
	}
	
	public String getMeasure_Name_en () {
		return Measure_Name_en;
	}
	public void setMeasure_Name_en (String measure_Name_en) {
		this.Measure_Name_en = measure_Name_en;
	}
	
	public float getIngredient_Amount () {
		return Ingredient_Amount ;
	}
	
	public void setIngredient_Amount ( float ingredient_Amount ) {
		this.Ingredient_Amount = ingredient_Amount ;
	}

	public byte[]  getIngredient_Image () {
		return Ingredient_Image;
	}
	
	public void setIngredient_Image (byte[] ingredient_Image) {
		this.Ingredient_Image = ingredient_Image;
	}
	public boolean isIngredient_Checked()
	{
		return Ingredient_Checked;
	}
	
	public void setIngredient_Checked (boolean ingredient_Checked) {
		this.Ingredient_Checked = ingredient_Checked;
	}
	public Ingredient () { }
	/**
	 * Arguments are taken in field order, and several share a type, so swapping the two measure
	 * names or two of the Integer ids still compiles but fills the wrong fields.
	 */
	public  Ingredient ( Integer recipe_Id , Integer ingredient_Id , String ingredient_Name , String ingredient_Name_en, Integer measure_Id , String measure_Name ,
						String measure_Name_en , float ingredient_Amount ,
						byte[] ingredient_Image , boolean ingredient_Checked  ) 
	{
		this.Recipe_Id = recipe_Id;
		this.Ingredient_Id = ingredient_Id;
		this.Ingredient_Name = ingredient_Name;
		this.Ingredient_Name_en = ingredient_Name_en;
		this.Measure_Id = measure_Id;
		this.Measure_Name = measure_Name;
		this.Measure_Name_en = measure_Name_en;
		this.Ingredient_Amount = ingredient_Amount;
		this.Ingredient_Image = ingredient_Image;
		this.Ingredient_Checked = ingredient_Checked;
	}
	
	
}
