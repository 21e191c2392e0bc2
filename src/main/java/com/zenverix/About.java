/*
 * Shows a fixed about screen with styled text and three external web links, and lets the user move
 * to the sonnet, map and library screens. Before starting one of those screens, it writes this
 * screen's value into Share.previous and starts the screen for result under request code 10.
 * onCreate compares the same shared value to pick a slide direction. When a started screen returns
 * RESULT_OK, this screen also sets RESULT_OK and finishes, so that result passes on to its own
 * caller. The three link buttons swap between portrait and landscape backgrounds, both on resume
 * and on orientation change.
 */
package com.zenverix;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class About extends Activity implements View.OnClickListener {

	Button btn_sonnet_about, btn_map_about, btn_library_about, btn_about_about;
	Button btn_son_pjt_web_about, btn_nysx_web_about, btn_support_son_pjt_about;
	/**
	 * Value for this screen, written to Share.previous before each in-app navigation and compared
	 * with Share.previous in onCreate to choose the slide direction.
	 */
	int about = 4;
	TextView tv_text1_about, tv_text2_about, tv_text3_about, tv_text4_about;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Verdana.ttf");
		Typeface face_bold = Typeface.createFromAsset(getAssets(), "fonts/Verdana_Bold.ttf");
		
		
		// With Share.previous at 2, 4 > 2 and the left slide plays. With Share.previous at 4 or
		// higher, the comparison fails and the right slide plays.
		if(about > Share.previous)
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		else
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		
		btn_sonnet_about = (Button)findViewById(R.id.btn_sonnet_about);
		btn_map_about = (Button)findViewById(R.id.btn_map_about);
		btn_library_about = (Button)findViewById(R.id.btn_library_about);
		btn_about_about = (Button)findViewById(R.id.btn_about_about);
		tv_text1_about = (TextView)findViewById(R.id.tv_text1_about);
		tv_text2_about = (TextView)findViewById(R.id.tv_text2_about);
		tv_text3_about = (TextView)findViewById(R.id.tv_text3_about);
		tv_text4_about = (TextView)findViewById(R.id.tv_text4_about);
		Spanned marked_up = Html.fromHtml("The Sonnet Project is a public access exploration of Shakespeare&apos;s great poems. In the year leading up to Shakespeare&apos;s 450th birthday Stage Collective will release a new sonnet film every 2-3 days.");
		// fromHtml turns the &apos; entities into apostrophes. toString then drops any spans, so
		// only plain text is set.
		tv_text1_about.setText(marked_up.toString(), TextView.BufferType.SPANNABLE);
		tv_text2_about.setText("154 locations. 154 actors. 154 films.");
		tv_text3_about.setText("154 SONNETS.");
		tv_text4_about.setText("The Sonnet Project is a public access program of Stage Collective, a 501(c)(3) nonprofit organization.");
		
		// The body paragraphs get the regular face and the two short headline lines get the bold
		// face.
		tv_text1_about.setTypeface(face);
		tv_text2_about.setTypeface(face_bold);
		tv_text3_about.setTypeface(face_bold);
		tv_text4_about.setTypeface(face);
		
		btn_son_pjt_web_about = (Button)findViewById(R.id.btn_son_pjt_web_about);
		btn_nysx_web_about = (Button)findViewById(R.id.btn_nysx_web_about);
		btn_support_son_pjt_about = (Button)findViewById(R.id.btn_support_son_pjt_about);
		
		// All seven buttons share this activity as their listener, and onClick tells them apart by
		// comparing references.
		btn_son_pjt_web_about.setOnClickListener(this);
		btn_nysx_web_about.setOnClickListener(this);
		btn_support_son_pjt_about.setOnClickListener(this);
		btn_sonnet_about.setOnClickListener(this);
		btn_map_about.setOnClickListener(this);	
		btn_library_about.setOnClickListener(this);	
		btn_about_about.setOnClickListener(this);
	}	
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
	    	btn_son_pjt_web_about.setBackgroundResource(R.drawable.location_btn_back);
			btn_nysx_web_about.setBackgroundResource(R.drawable.btn_orange_back);
			btn_support_son_pjt_about.setBackgroundResource(R.drawable.btn_green_back);
	    }
	    else{
	    	btn_son_pjt_web_about.setBackgroundResource(R.drawable.location_btn_back_landscap);
			btn_nysx_web_about.setBackgroundResource(R.drawable.btn_orange_back_landscap);
			btn_support_son_pjt_about.setBackgroundResource(R.drawable.btn_green_back_landscap);
	    }
	}
	
	
	@Override
	protected void onResume() {
	    super.onResume();
		// Orientation is inferred from the display size here, not from the configuration. A
		// display exactly as wide as it is tall fails width < height and gets the landscape
		// drawables.
		Display getOrient = getWindowManager().getDefaultDisplay();
	    if(getOrient.getWidth() < getOrient.getHeight()){
	    	btn_son_pjt_web_about.setBackgroundResource(R.drawable.location_btn_back);
			btn_nysx_web_about.setBackgroundResource(R.drawable.btn_orange_back);
			btn_support_son_pjt_about.setBackgroundResource(R.drawable.btn_green_back);
	    }	
	    else{
	    	btn_son_pjt_web_about.setBackgroundResource(R.drawable.location_btn_back_landscap);
			btn_nysx_web_about.setBackgroundResource(R.drawable.btn_orange_back_landscap);
			btn_support_son_pjt_about.setBackgroundResource(R.drawable.btn_green_back_landscap);
	    }
	}
	
	
	
	@Override
	public void onClick(View v) {
			// Each link button sends an ACTION_VIEW intent with a fixed address, so the system
			// chooses which app opens it.
			if(v==btn_son_pjt_web_about){
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("http://www.poem-films.example/"));
				startActivity(i);
			}
			else if(v==btn_nysx_web_about){
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("http://www.stage-collective.example/"));
				startActivity(i);
			}			
			else if(v==btn_support_son_pjt_about){
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://secure.qgiv.com/for/stage-collective/"));
				startActivity(i);
			}		
			else if(v==btn_sonnet_about){
				// Each in-app navigation stores this screen's value first, then starts the target
				// with request code 10, which is the code onActivityResult checks.
				Share.previous = about;
				Intent sonnet_activity = new Intent(About.this, Sonnet.class);
				startActivityForResult(sonnet_activity, 10);
			}
			else if(v==btn_map_about){
				Share.previous = about;
				Intent map_activity = new Intent(About.this, Map.class);
				startActivityForResult(map_activity, 10);
			}
					
			else if(v==btn_library_about){
				Share.previous = about;
				Intent library_activity = new Intent(About.this, Library.class);
				startActivityForResult(library_activity, 10);
			}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			 // Both conditions must hold. A cancelled result, or any other request code, leaves
			 // this screen open. Otherwise it forwards RESULT_OK to its caller and closes.
			 if (resultCode == RESULT_OK && requestCode == 10) {
			        setResult(RESULT_OK);
					finish();
			    }
	}
	
	
}
