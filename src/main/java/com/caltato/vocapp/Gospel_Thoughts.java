/*
 * Plain holder for one saved thought: its id, text, created and updated times, and category id,
 * all as strings that the database helper fills for Gospel_Fragment.
 */
package com.caltato.vocapp;

public class Gospel_Thoughts {
	
	String ThoughtID;
	String Thought;
	String DateCreated;
	String DateUpdated;
	/**
	 * Gospel_Fragment matches this value against the ID column of the Gospel table.
	 */
	String CategoryID;
	
	
	public String getThoughtID() {
		return ThoughtID;
	}
	public void setThoughtID(String thoughtID) {
		this.ThoughtID = thoughtID;
	}	
	public String getThought() {
		return Thought;
	}
	public void setThought(String thought) {
		this.Thought = thought;
	}	
	public String getDateCreated() {
		return DateCreated;
	}
	public void setDateCreated(String dateCreated) {
		this.DateCreated = dateCreated;
	}
	public String getDateUpdated() {
		return DateUpdated;
	}
	public void setDateUpdated(String dateUpdated) {
		this.DateUpdated = dateUpdated;
	}
	public String getCategoryID() {
		return CategoryID;
	}

	public void setCategoryID(String categoryID) {
		this.CategoryID = categoryID;
	}

}
