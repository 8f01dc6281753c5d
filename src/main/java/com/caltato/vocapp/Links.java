/*
 * Plain holder for one link row: id, link text, image file name and version number, all strings.
 */
package com.caltato.vocapp;

public class Links {
	
	String LinkID;
	String Link;
	String ImageName;
	String VerNum;
	
	public String getLinkID() {
		return LinkID;
	}
	/**
	 * Named setID but stores into LinkID, the field getLinkID returns.
	 */
	public void setID(String ID) {
		this.LinkID = ID;
	}
	public String getLink() {
		return Link;
	}
	public void setLink(String link) {
		this.Link = link;
	}
	public String getVerNum() {
		return VerNum;
	}
	public void setVerNum(String verNum) {
		this.VerNum = verNum;
	}
	public String getImageName() {
		return ImageName;
	}
	public void setImageName(String imageName) {
		this.ImageName = imageName;
	}
		


}
