/*
 * Mutable static state shared across the app: Twitter keys and login flag, location and device
 * identifiers, all read and written without an instance.
 */
package com.zenverix;

public class Share {
	 // Twitter API KEYS
    public static final String twitter_consumer_key = "YOUR_TWITTER_CONSUMER_KEY"; 
    public static final String twitter_secret_key = "YOUR_TWITTER_SECRET_KEY";

    // twitter authentication state
    public static boolean twitter_authenticated = false;

    public static final String CALLBACK_URL = "twitterapp://connect";
    public static String youtube_id ="";
    public static Integer previous = 1;
    public static boolean detail = false;
    /**
     * Boxed values start at 0.0 rather than null, so unboxing them before any assignment yields
     * zero.
     */
    public static Double lat = 0.0 ;
    public static Double lng = 0.0 ;
    public static String regi_id = "";
    public static String device_token = ""; 
	
	public Share(){
	}

}
