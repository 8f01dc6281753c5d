/*
 * Plain holder for one item's strings: ID, heading, content, image name, date, type and three
 * general-purpose fields. Each field has a getter and a setter that store the value exactly as
 * given, with no checks. The fields are package-private, so classes in this package can also read
 * them directly. In CustomAdapter, Empty1 fills the date view, Empty2 the location view and Empty3
 * the gospelRef view.
 */
package com.caltato.vocapp;

public class Discover {

    	String ID;
        String Heading;
        String Content;
        String ImageName;
        String Date;
        String Type;
        String Empty1;
        String Empty2;
        String Empty3;

    public String getID() {
        return this.ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getHeading() {
        return this.Heading;
    }

    public void setHeading(String heading) {
        this.Heading = heading;
    }

    public String getContent() { return this.Content; }

    public void setContent(String content) { this.Content = content; }

    public String getImageName() {
        return this.ImageName;
    }

    public void setImageName(String imageName) {
        this.ImageName = imageName;
    }

    public String getDate() {
        return this.Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String type) {
        this.Type = type;
    }
    public String getEmpty1() {
        return this.Empty1;
    }

    public void setEmpty1(String value) {
        this.Empty1 = value;
    }

    public String getEmpty2() {
        return this.Empty2;
    }

    public void setEmpty2(String value) {
        this.Empty2 = value;
    }

    public String getEmpty3() {
        return this.Empty3;
    }

    public void setEmpty3(String value) {
        this.Empty3 = value;
    }

}
