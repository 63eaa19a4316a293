/*
 * Holds one product row: its ids, Persian and English names, a GS1 code string and the image as
 * raw bytes, all reached through getters and setters. The adapters build it with the no-argument
 * constructor and fill it column by column through the setters. The six-argument constructor sets
 * every field except Sub_Category_Id, which then stays null.
 */
package net.quavelin.takmakaron.adapter;

public class Product {

	private Integer Category_Id;

	private Integer Product_Id;

	private String Product_Name;

	private String Product_Name_en;

	private String Product_GS1;

	/**
	 * The array reference is stored and returned as is, so a change made through one holder of it
	 * shows through the other.
	 */
	private byte[] Product_Image;

	/**
	 * Null until setSub_Category_Id is called. The filtering adapters call equals on it, which
	 * works only because they set it first from the cursor.
	 */
	private Integer Sub_Category_Id;
	
	
	public Product() {

	}

	public Product(Integer Category_Id, Integer Product_Id, String Product_Name, String Product_Name_en,
			String Product_GS1, byte[] Product_Image) {

		this.Category_Id = Category_Id;

		this.Product_Id = Product_Id;

		this.Product_Name = Product_Name;

		this.Product_Name_en = Product_Name_en;

		this.Product_GS1 = Product_GS1;

		this.Product_Image = Product_Image;
	}

	public Integer getCategory_Id() {

		return Category_Id;

	}

	public void setCategory_Id(Integer Category_Id) {

		this.Category_Id = Category_Id;

	}

	public Integer getProduct_Id() {

		return Product_Id;

	}

	public void setProduct_Id(Integer Product_Id) {

		this.Product_Id = Product_Id;

	}

	public String getProduct_Name() {

		return Product_Name;

	}

	public void setProduct_Name(String Product_Name) {

		this.Product_Name = Product_Name;

	}

	public String getProduct_Name_en() {

		return Product_Name_en;

	}

	public void setProduct_Name_en(String Product_Name_en) {

		this.Product_Name_en = Product_Name_en;

	}

	public String getProduct_GS1() {

		return Product_GS1;

	}

	public void setProduct_GS1(String Product_GS1) {

		this.Product_GS1 = Product_GS1;

	}

	public byte[] getProduct_Image() {

		return Product_Image;

	}

	public void setProduct_Image(byte[] Product_Image) {

		this.Product_Image = Product_Image;
	}

	public Integer getSub_Category_Id() {
		return Sub_Category_Id;
	}

	public void setSub_Category_Id(Integer Sub_Category_Id) {
		
		this.Sub_Category_Id = Sub_Category_Id;
	}
}
