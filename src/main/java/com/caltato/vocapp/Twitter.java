package com.caltato.vocapp;

import java.util.ArrayList;

/**
*
* Custom class called Twitter to hold list of Tweets
*
*/
public class Twitter extends ArrayList<Tweet> {
	 /**
	  * ArrayList is Serializable, so this fixes the serial version for the subclass.
	  */
	 private static final long serialVersionUID = 1L;
}
