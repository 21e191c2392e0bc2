/*
 * Shows one location received through intent extras: its name and description as text, a marker at
 * its coordinates on a map, and a button that opens its web link. onCreate reads the extras and
 * wires the views, then calls setUpMapIfNeeded. That method gets the map and calls setUpMap only
 * when the map is available. setUpMap draws a blue marker from the last cached fix, registers
 * MyLocationListener with every enabled provider, places the location marker and moves the camera
 * to it. Both GetCurrentLocation and the listener write the device position into Share.lat and
 * Share.lng. Navigation buttons start other screens for result with request code 10, and the back
 * area finishes this screen.
 */
package com.zenverix;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class LocationDetail  extends FragmentActivity implements  GoogleMap.OnInfoWindowClickListener, View.OnClickListener{

	Button btn_sonnet_locDetail, btn_map_locDetail, btn_library_locDetail, btn_about_locDetail;
	Button btn_moreOnWeb_locDetail;
	
	LocationManager lm;
	GoogleMap googleMap;
	
	MarkerOptions markerOptions;

	TextView tv_lovationName_locDetail, tv_lovationDetail_locDetail;
	LinearLayout layout_back_locDetail;
	
	
	/**
	 * Filled from the extras in onCreate. Latitude and Longitude stay strings until setUpMap
	 * parses them.
	 */
	String LocationName = "";
	String LocationDescription = "";
	String LinkToSite = "";
	String Latitude = "";
	String Longitude = "";
	double _lat = 0, _long = 0;
	
	public static ArrayList<String> lat = new ArrayList<String>();
	public static ArrayList<String> lng= new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_detail);
		// Any key missing from the bundle yields null. The description is read under the key
		// LocationDetail.
		Bundle extras = getIntent().getExtras(); 
		LocationName = extras.getString("LocationName");
		LocationDescription = extras.getString("LocationDetail");
		LinkToSite = extras.getString("LinkToSite");
		Latitude = extras.getString("Latitude");
		Longitude = extras.getString("Longitude");
		
		Log.e("", "Lat::" + Latitude);
		
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Verdana.ttf");
		Typeface face_bold = Typeface.createFromAsset(getAssets(), "fonts/Verdana_Bold.ttf");
		
		btn_sonnet_locDetail = (Button)findViewById(R.id.btn_sonnet_locDetail);
		btn_map_locDetail = (Button)findViewById(R.id.btn_map_locDetail);
		btn_library_locDetail = (Button)findViewById(R.id.btn_library_locDetail);
		btn_about_locDetail = (Button)findViewById(R.id.btn_about_locDetail);
		tv_lovationName_locDetail = (TextView)findViewById(R.id.tv_lovationName_locDetail);
		tv_lovationDetail_locDetail = (TextView)findViewById(R.id.tv_lovationDetail_locDetail);
		layout_back_locDetail = (LinearLayout)findViewById(R.id.layout_back_locDetail);
		tv_lovationName_locDetail.setText(LocationName);
		tv_lovationDetail_locDetail.setText(LocationDescription);
		btn_moreOnWeb_locDetail = (Button)findViewById(R.id.btn_moreOnWeb_locDetail);
		btn_moreOnWeb_locDetail.setOnClickListener(this);
		
		btn_sonnet_locDetail.setOnClickListener(this);
		btn_map_locDetail.setOnClickListener(this);
		btn_library_locDetail.setOnClickListener(this);
		btn_about_locDetail.setOnClickListener(this);
		layout_back_locDetail.setOnClickListener(this);
		
		tv_lovationName_locDetail.setTypeface(face_bold);
		tv_lovationDetail_locDetail.setTypeface(face);	
		
		btn_moreOnWeb_locDetail.setTypeface(face_bold);
		
		// Map setup runs last, because it needs Latitude and Longitude to be filled in already.
		setUpMapIfNeeded();
	}	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
	    	
	    	btn_moreOnWeb_locDetail.setBackgroundResource(R.drawable.site_btn_back);
	    	
	    }else{
	    	btn_moreOnWeb_locDetail.setBackgroundResource(R.drawable.site_btn_back_landscap);
	    }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A display as wide as it is tall fails width < height and gets the landscape drawable.
		Display getOrient = getWindowManager().getDefaultDisplay();
	    if(getOrient.getWidth() < getOrient.getHeight()){
	    	btn_moreOnWeb_locDetail.setBackgroundResource(R.drawable.site_btn_back);	    	
	    }	    
	    else{
	    	btn_moreOnWeb_locDetail.setBackgroundResource(R.drawable.site_btn_back_landscap);
	    }		
	}	
	
	/**
	 * If getMap gives null, googleMap stays null and no markers or listeners are set up. This
	 * method is called only from onCreate, so nothing retries it.
	 */
	private void setUpMapIfNeeded() {
		// Do a null check to confirm that we have not already instantiated the
		// map.

		if (googleMap == null) {
			// Try to obtain the map from the SupportMapFragment.
			googleMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map_locDetail)).getMap();

			// Check if we were successful in obtaining the map.
			if (googleMap != null) {
				googleMap.setOnInfoWindowClickListener(this);
				// The Map is verified. It is now safe to manipulate the map.

				setUpMap();
			}
		}
	}

	
	private void setUpMap(){
		// The blue marker comes from a cached fix taken before live updates are requested. It
		// appears at once when such a fix exists, and later updates never move it.
		GetCurrentLocation();
		lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		// Zero minimum time and distance request every update. One listener is shared by all
		// enabled providers, so removing it on the first fix stops all of them.
		for (String provider : lm.getProviders(true))
			lm.requestLocationUpdates(provider, 0, 0, locListener);
		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		// Both extras must parse as decimal numbers. A null or non-numeric Latitude or Longitude
		// makes parseDouble throw here.
		googleMap.addMarker(new MarkerOptions().position(
				new LatLng(Double.parseDouble(Latitude), Double
						.parseDouble(Longitude))).icon(
				BitmapDescriptorFactory.fromResource(R.drawable.marker)));
		
	
		// The camera centres on the same point as the location marker, at zoom level 5.
		googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
				new LatLng(Double.parseDouble(Latitude), Double
						.parseDouble(Longitude)), 5));
				
		
	}
	
	private void GetCurrentLocation() {
		double[] coords = getlocation(); 
		
		// When no provider has a cached fix, Share.lat and Share.lng keep their values and no blue
		// marker is drawn.
		if (coords == null) return;
		// Index 0 holds the latitude and index 1 the longitude, matching the array built in
		// getlocation.
		Share.lat = coords[0];
		Share.lng = coords[1];
		googleMap.addMarker(new MarkerOptions().position(
				new LatLng(Share.lat, Share.lng)).title("Current Location")
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.dot_blue)));
	}
	@Override
	public void onClick(View v) {
		// The back area finishes without calling setResult, so the caller receives
		// RESULT_CANCELED.
		if(v==layout_back_locDetail){
			finish();
		}
		else if(v==btn_moreOnWeb_locDetail){
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(LinkToSite));
			startActivity(i);
		}
		
		else if(v==btn_sonnet_locDetail){
						
			// Share.detail is set only on the sonnet path. No button on this screen writes
			// Share.previous.
			Share.detail = true;
				Intent sonnet_activity = new Intent(LocationDetail.this, Sonnet.class);
				startActivityForResult(sonnet_activity, 10);
		}
		else if(v==btn_map_locDetail){
			Intent map_activity = new Intent(LocationDetail.this, Map.class);
			startActivityForResult(map_activity, 10);
		}
				
		else if(v==btn_library_locDetail){
				Intent library_activity = new Intent(LocationDetail.this, Library.class);
				startActivityForResult(library_activity, 10);
		}
		else if(v==btn_about_locDetail){
			Intent about_activity = new Intent(LocationDetail.this, About.class);
			startActivityForResult(about_activity, 10);
	}
	}
	
	
	@Override
	public void onInfoWindowClick(Marker marker) {
	}
	
	 private LocationListener locListener = new MyLocationListener();
	 
	 /**
	  * Returns {latitude, longitude} from the first enabled provider, in getProviders order, that
	  * has a cached fix. No new fix is requested, and the result is null when none exists.
	  */
	 public double[] getlocation(){
		    // A local LocationManager is fetched here because the field lm is still unassigned
		    // when GetCurrentLocation first calls this method from setUpMap.
		    LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE); 
		    List<String> providers = lm.getProviders(true);

		    /* Take the last known location of the first enabled provider that has one */ 
		    Location l = null;

		    // With two enabled providers where only the second has a cached fix, the first lookup
		    // returns null and the loop moves on to the second.
		    for (int i=0; i<providers.size(); i++) {
		        l = lm.getLastKnownLocation(providers.get(i));
		        if (l != null) break;
		    }

		    if (l == null) return null;
		    double[] gps = new double[2];
		    gps[0] = l.getLatitude();
		    gps[1]= l.getLongitude();

		    return gps;
		}
    
     /**
      * Receives live fixes from every provider registered in setUpMap. It stores only the first
      * non-null fix, then unregisters itself.
      */
     class MyLocationListener implements LocationListener {

        public void onLocationChanged(Location location) {
        	
        	// listensers receive location update
        	
            if (location != null) {

                // Removing the listener
                lm.removeUpdates(locListener);

                // New coordinates go only into Share. The map markers stay where they were drawn.
                Share.lat = location.getLatitude();
        		Share.lng = location.getLongitude();
            }
        }

        /**
         * Provider enable, disable and status events are ignored, and registration stays as
         * setUpMap left it.
         */
        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
     
   
}
