/*
 * Plain mutable holder of five String fields for one thought record, with one getter and setter
 * per field and no validation, so any value, null included, is stored exactly as given.
 */
package com.caltato.vocapp;

public class News_Thoughts
{
	/**
	 * Fields are package-private, so classes in this package can read and write them without going
	 * through the accessors.
	 */
	String ThoughtID;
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
	String Thought;
	String DateCreated;
	String DateUpdated;
	String CategoryID;
}
