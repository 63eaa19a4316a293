/*
 * Holds one line of a shopping list: the list id, the ingredient id, the ingredient's name and
 * measure in two languages, an amount and a checked flag. It has no logic. The full constructor
 * sets all eight fields, and the empty one leaves the object fields null, the amount 0 and the
 * flag false, ready to be filled through the setters.
 */
package net.quavelin.takmakaron.adapter;

public class ShoppingDetail {

	private Integer List_Id;

	private Integer Ingredient_Id;
	private String Ingredient_Name;
	private String Measure_Name;
	private String Ingredient_Name_en;
	private String Measure_Name_en;

	private float Ingredient_Amount;
	private boolean Ingredient_Checked;
	
	public ShoppingDetail() {
	};

	/**
	 * The unsuffixed name and measure come before the _en pair; all four are Strings, so a swapped
	 * argument order still compiles.
	 */
	public ShoppingDetail(Integer list_Id, Integer ingredient_Id,
			String ingredient_Name, String measure_Name,
			String ingredient_Name_en, String measure_Name_en,
			float ingredient_Amount, boolean ingredient_Checked) {

		this.List_Id = list_Id;
		this.Ingredient_Id = ingredient_Id;
		this.Ingredient_Name = ingredient_Name;
		this.Measure_Name = measure_Name;
		this.Ingredient_Name_en = ingredient_Name_en;
		this.Measure_Name_en = measure_Name_en;
		this.Ingredient_Amount = ingredient_Amount;
		this.Ingredient_Checked = ingredient_Checked;
	}

	public Integer getList_Id() {
		return List_Id;
	}

	public void setList_Id(Integer list_Id) {
		List_Id = list_Id;
	}

	public Integer getIngredient_Id() {
		return Ingredient_Id;
	}

	public void setIngredient_Id(Integer ingredient_Id) {
		Ingredient_Id = ingredient_Id;
	}

	public String getIngredient_Name() {
		return Ingredient_Name;
	}

	public void setIngredient_Name(String ingredient_Name) {
		Ingredient_Name = ingredient_Name;
	}

	public String getIngredient_Name_en() {
		return Ingredient_Name_en;
	}

	public void setIngredient_Name_en(String ingredient_Name_en) {
		Ingredient_Name_en = ingredient_Name_en;
	}

	public String getMeasure_Name() {
		return Measure_Name;
	}

	public void setMeasure_Name(String measure_Name) {
		Measure_Name = measure_Name;
	}

	public String getMeasure_Name_en() {
		return Measure_Name_en;
	}

	public void setMeasure_Name_en(String measure_Name_en) {
		Measure_Name_en = measure_Name_en;
	}

	public float getIngredient_Amount() {
		return Ingredient_Amount;
	}

	public void setIngredient_Amount(float ingredient_Amount) {
		Ingredient_Amount = ingredient_Amount;
	}

	public boolean isIngredient_Checked() {
		return Ingredient_Checked;
	}

	public void setIngredient_Checked(boolean ingredient_Checked) {
		Ingredient_Checked = ingredient_Checked;
	}
	
	
}
