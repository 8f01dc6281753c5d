/*
 * Holds a token type and an access token as two plain strings.
 */
package com.caltato.vocapp;

public class Authenticated {
	String token_type;
	String access_token;
}
