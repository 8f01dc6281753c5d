/*
 * Mutable String holder for one prayer thought; Prayers_Fragment.GetThoughts reads these, shows
 * Thought and the first ten characters of DateUpdated, and keeps ThoughtID to pass to the editor
 * on a tap.
 */
package com.caltato.vocapp;

public class Prayers_Thoughts
{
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
	String ThoughtID;
	String Thought;
	String DateCreated;
	String DateUpdated;
	/**
	 * Used as a key into the Prayers table's ID column to look up the parent prayer's image and
	 * type.
	 */
	String CategoryID;
}
