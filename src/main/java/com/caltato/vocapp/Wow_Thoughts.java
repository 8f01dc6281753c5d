/*
 * Holds one thought record in five string fields, each read and written through a plain getter and
 * setter with no checks or conversion, so IDs and dates stay text.
 */
package com.caltato.vocapp;

public class Wow_Thoughts {
	/**
	 * Fields are package-private, so same-package code can set them without the setters.
	 */
	String ThoughtID;
	String Thought;
	String DateCreated;
	String DateUpdated;
	String CategoryID;
	
	public String getThoughtID() {
		return ThoughtID;
	}
	public void setThoughtID(String thoughtID) {
		ThoughtID = thoughtID;
	}
	public String getThought() {
		return Thought;
	}
	public void setThought(String thought) {
		Thought = thought;
	}
	public String getDateCreated() {
		return DateCreated;
	}
	public void setDateCreated(String dateCreated) {
		DateCreated = dateCreated;
	}
	public String getDateUpdated() {
		return DateUpdated;
	}
	public void setDateUpdated(String dateUpdated) {
		DateUpdated = dateUpdated;
	}
	public String getCategoryID() {
		return CategoryID;
	}
	public void setCategoryID(String categoryID) {
		CategoryID = categoryID;
	}
	
	
}
