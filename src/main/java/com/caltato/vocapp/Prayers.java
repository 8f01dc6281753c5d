/*
 * Plain mutable holder of one prayer row as six Strings; Prayers_Fragment reads ID, Heading, Type
 * and ImageName from the list the database helper returns.
 */
package com.caltato.vocapp;

public class Prayers
{
	String ID;
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getHeading() {
		return Heading;
	}
	public void setHeading(String heading) {
		Heading = heading;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	/**
	 * ImageName is a bare file name: Prayers_Fragment prefixes the external cache directory and
	 * appends ".png" to find the picture.
	 */
	public String getImageName() {
		return ImageName;
	}
	public void setImageName(String imageName) {
		ImageName = imageName;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	String Heading;
	String Content;
	String ImageName;
	String Date;
	String Type;
}
