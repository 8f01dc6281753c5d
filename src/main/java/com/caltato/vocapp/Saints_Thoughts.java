/*
 * Plain holder for one saved thought, read by Saints_Fragment.GetThoughts. That method treats
 * CategoryID as the ID of a Saints row and takes the first ten characters of DateUpdated as the
 * shown date.
 */
package com.caltato.vocapp;

public class Saints_Thoughts 
	{
	/**
	 * All five fields are package-visible strings and stay null until their setters are called.
	 */
	String ThoughtID,Thought,DateCreated,DateUpdated,CategoryID;
	
	public String getThoughtID()
		{
		return ThoughtID;
		}

	public void setThoughtID(String thoughtID)
		{
		ThoughtID = thoughtID;
		}

	public  String getThought()
		{
		return Thought;
		}

	public  void setThought(String thought)
		{
		Thought = thought;
		}

	public  String getDateCreated()
		{
		return DateCreated;
		}

	public void setDateCreated(String dateCreated)
		{
		DateCreated = dateCreated;
		}

	public String getDateUpdated()
		{
		return DateUpdated;
		}

	public  void setDateUpdated(String dateUpdated)
		{
		DateUpdated = dateUpdated;
		}

	public  String getCategoryID()
		{
		return CategoryID;
		}

	public  void setCategoryID(String categoryID)
		{
		CategoryID = categoryID;
		}

	}
