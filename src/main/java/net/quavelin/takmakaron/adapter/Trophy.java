/*
 * Plain data holder for one trophy: an id, text in two languages and the image as raw bytes, with
 * getters and setters and no checks. TrophyAdapter fills it from database rows and leaves the
 * English text field unset.
 */
package net.quavelin.takmakaron.adapter;

public class Trophy {
	private Integer Trophy_Id;
	private String Trophy_Text;
	private String Trophy_Text_en;
	private byte[] Trophy_Image;
	
	public Trophy() {
	}

	public Trophy(Integer trophy_Id, String trophy_Text, String trophy_Text_en, byte[] trophy_Image) {
		Trophy_Id = trophy_Id;
		Trophy_Text = trophy_Text;
		Trophy_Text_en = trophy_Text_en;
		Trophy_Image = trophy_Image;
	}

	public Integer getTrophy_Id() {
		return Trophy_Id;
	}

	public void setTrophy_Id(Integer trophy_Id) {
		this.Trophy_Id = trophy_Id;
	}

	public String getTrophy_Text() {
		return Trophy_Text;
	}

	public void setTrophy_Text(String trophy_Text) {
		this.Trophy_Text = trophy_Text;
	}
	
	public String getTrophy_Text_en() {
		return Trophy_Text_en;
	}

	public void setTrophy_Text_en(String trophy_Text_en) {
		this.Trophy_Text_en = trophy_Text_en;
	}

	public byte[] getTrophy_Image() {
		return Trophy_Image;
	}

	public void setTrophy_Image(byte[] trophy_Image) {
		this.Trophy_Image = trophy_Image;
	}
}
