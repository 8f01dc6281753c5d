package com.caltato.vocapp;

/**
 * The "media" entry of a tweet's entities (TwitterEntities). Nothing in the app reads its
 * contents, so it holds no fields.
 */
public class TwitterMedia {
}
