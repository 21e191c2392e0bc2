package com.zenverix;

import android.app.Activity;
import android.os.Bundle;

/**
 * Top-level "Sonnet" tab screen. The field sonnet = 1 is this screen's position among the tab
 * screens and is used to choose the slide animation.
 */
public class Sonnet extends Activity {

	/**
	 * This screen's tab index. It is compared with Share.previous on entry.
	 */
	int sonnet = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Arriving from a lower-numbered screen uses the left slide. Equal or higher uses the
		// right slide.
		if(sonnet > Share.previous)
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		else
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
}
