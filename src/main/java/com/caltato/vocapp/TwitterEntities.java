/*
 * Holds the media object from a Twitter entities JSON block, which Gson fills from the "media"
 * key.
 */
package com.caltato.vocapp;

import com.google.gson.annotations.SerializedName;

public class TwitterEntities {


    @SerializedName("media")
    private TwitterMedia Media;

    public TwitterMedia getTwitterMedia() {
        return Media;
    }

    public void setTwitterMedia(TwitterMedia media) {
        Media = media;
    }

}
