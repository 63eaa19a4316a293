/*
 * Holds one nutrition fact for a product: the product and fact ids, the fact's name and unit each
 * in a base form and an _en form, and its value. It is filled either through the full constructor
 * or through the no-arg constructor and setters, with no checks on the values.
 */
package net.quavelin.takmakaron.adapter;

public class Nutrition {
		
		private Integer Product_Id;
		private Integer Fact_Id;
		private String Fact_Name;
		private String Fact_Name_en;
		private String Fact_Measure ;
		private String Fact_Measure_en;
		/**
		 * The value is kept as text, so a caller must parse it before doing any arithmetic, and a
		 * non-numeric entry passes through unchanged.
		 */
		private String Fact_Value;

		public Integer getProduct_Id () {
			return Product_Id;
		}
		
		public void setProduct_Id (Integer product_Id ) {
			this.Product_Id = product_Id ;
		}
		
		public Integer getFact_Id () {
			return Fact_Id;
		}
		
		public void setFact_Id (Integer fact_Id) {
			this.Fact_Id = fact_Id;
		}
		
		public String getFact_Name () {
			return Fact_Name;
		}
		
		public void setFact_Name (String fact_Name) {
			this.Fact_Name = fact_Name;
		}
		
		public String getFact_Name_en () {
			return Fact_Name_en;
		}
		
		public void setFact_Name_en (String fact_Name_en) {
			this.Fact_Name_en = fact_Name_en;
		}
		
		public String getFact_Measure () {
			return Fact_Measure;
		}
		
		public void setFact_Measure(String fact_Measure) {
			this.Fact_Measure = fact_Measure;
		}
		
		public String getFact_Measure_en () {
			return Fact_Measure_en;
		}
		
		public void setFact_Measure_en (String fact_Measure_en ) {
			this.Fact_Measure_en = fact_Measure_en;
		}
		
		public String getFact_Value () {
			return Fact_Value;
		}
		
		public void setFact_Value (String fact_Value) {
			this.Fact_Value = fact_Value;
		}
		
		public Nutrition () { }
		/**
		 * Arguments follow field order, and the six String parameters share a type, so swapping
		 * two of them still compiles but puts text in the wrong field.
		 */
		public  Nutrition ( Integer product_Id , Integer fact_Id , String fact_Name , String fact_Name_en, String fact_Measure, String fact_Measure_en,
					String fact_Value ) 
		{
			this.Product_Id = product_Id;
			this.Fact_Id = fact_Id;
			this.Fact_Name = fact_Name;
			this.Fact_Name_en = fact_Name_en;
			this.Fact_Measure = fact_Measure;
			this.Fact_Measure_en = fact_Measure_en;
			this.Fact_Value = fact_Value;
		}
		
		
	}
