/*
 * Carries one gospel entry as plain strings: ID, day, text, reference, date, likes and questions.
 * The setters store values as given, and setID also prints the ID to standard output.
 */
package com.caltato.vocapp;

public class Gospel {
 
    String ID;    
    String Day;
    String GospelText;
    String GospelRef;
    String Date;
    String Likes;
    String Questions;
    
    
    public String getID() {
		return ID;
	}
	public void setID(String id) {
		// Prints on every call, so loading many rows writes one line per entry.
		System.out.println("This is the ID " + id);
		ID = id;
	}
	public String getDay() {
		return Day;
	}
	public void setDay(String day) {
		Day = day;
	}
	public String getGospelText() {
		return GospelText;
	}
	public void setGospelText(String gospelText) {
		GospelText = gospelText;
	}
	public String getGospelRef() {
		return GospelRef;
	}
	public void setGospelRef(String gospelRef) {
		GospelRef = gospelRef;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date){
		Date = date;
	}
	public String getLikes() {
		return Likes;
	}
	public void setLikes(String likes) {
		Likes = likes;
	}
	public String getQuestions() {
		return Questions;
	}
	public void setQuestions(String questions) {
		Questions = questions;
	}
}
