package com.caltato.vocapp;

import com.google.gson.annotations.SerializedName;

/**
 * One tweet, an element of Twitter. The database helper fills it from the Twitter table; the
 * field names follow a timeline's JSON keys, as TwitterEntities does for "media".
 */
public class Tweet {

    @SerializedName("id_str")
    private String Id;

    @SerializedName("created_at")
    private String DateCreated;

    @SerializedName("text")
    private String Text;

    // The account name, which a timeline's JSON keeps in its "user" object, not on the tweet.
    private String Name;

    public void setId(String id) {
        Id = id;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setName(String name) {
        Name = name;
    }
}
