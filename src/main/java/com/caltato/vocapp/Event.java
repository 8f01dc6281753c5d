/*
 * Groups a heading and three text strings into one value. The constructor sets all four, and the
 * public fields and setters let any caller change them afterwards.
 */
package com.caltato.vocapp;

public class Event {
 
    public String Head;  
    public String Text1;
    public String Text2;
    public String Text3;
    
    public String getHead() {
		return Head;
	}
	public void setHead(String head) {
		Head = head;
	}
	public String getText1() {
		return Text1;
	}
	public void setText1(String text1){
		Text1 = text1;
	}
	public String getText2() {
		return Text2;
	}
	public void setText2(String text2){
		Text2 = text2;
	}
	public String getText3() {
		return Text3;
	}
	public void setText3(String text3){
		Text3 = text3;
	}
	
	public Event(String head, String text1, String text2, String text3) {
		Head = head;
		Text1 = text1;
		Text2 = text2;
		Text3 = text3;

	}
	
	
}
