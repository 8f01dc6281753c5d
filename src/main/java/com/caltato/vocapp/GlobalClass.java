/*
 * Keeps navigation state in memory for the whole process, shared between screens.
 * Discover_Fragment writes the article ID, category, thought ID, thought category and origin
 * screen here before it starts another activity, and that activity can read them from the
 * application context. Every value starts null.
 */
package com.caltato.vocapp;

import android.app.Application;

/**
 * The casts from getApplicationContext() in Discover_Fragment succeed only when the manifest names
 * this class as the application.
 */
public class GlobalClass extends Application{
	
	public String TabSelected;
	public String WowImageName;
	/**
	 * GetThoughts sets this to "Discover_Fragment" before opening EditThought.
	 */
	public String fromWhere;
	public String thoughtCategory;
	public String thoughtID; 
	public String categoryID;
	/**
	 * Set to the tapped row's ID just before NewArticles starts.
	 */
	public String artID;
	
	
	public String getTabSelected() {
		return TabSelected;
	}
	public void setTabSelected(String tabSelected) {
		TabSelected = tabSelected;
	}
	public String getWowImageName() {
		return WowImageName;
	}
	public void setWowImageName(String wowImageName) {
		WowImageName = wowImageName;
	}
	public String getFromWhere() {
		return fromWhere;
	}
	public void setFromWhere(String fromwhere) {
		fromWhere = fromwhere;
	}
	public String getThoughtCategory() {
		return thoughtCategory;
	}
	public void setThoughtCategory(String thoughtcategory) {
		thoughtCategory = thoughtcategory;
	}
	public String getThoughtID() {
		return thoughtID;
	}
	public void setThoughtID(String thoughtID) {
		this.thoughtID = thoughtID;
	}
	public String getCategoryID() {
		return categoryID;
	}
	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}
	public String getArtID() {
		return artID;
	}
	public void setArtID(String artID) {
		this.artID = artID;
	}
	
}
