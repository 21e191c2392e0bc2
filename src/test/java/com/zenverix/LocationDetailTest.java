/*
 * Drives the location detail screen from intent extras for one named place and checks its texts,
 * the map markers and camera, the device position shared in Share, the web link, the back area,
 * the tabs and the orientation backgrounds. GPS is enabled before each test, and the shadow
 * location manager is kept in a field so a test can give a last known fix or push updates. The map
 * is the stub GoogleMap, which only records what it is given, so markers and camera are read back
 * from it.
 */
package com.zenverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationDetailTest {

	/**
	 * Shadow of the app's location manager, assigned again before each test.
	 */
	private ShadowLocationManager locations;

	@Before
	public void enableGps() {
		LocationManager lm = (LocationManager)RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		locations = shadowOf(lm);
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	/**
	 * Builds a GPS fix at the given coordinates; only latitude and longitude are set.
	 */
	private static Location fix(double lat, double lng) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		return l;
	}

	private ActivityController<LocationDetail> controller() {
		// Coordinates travel as strings, so the screen has to parse "40.7" and "-74.0" into the
		// place position checked later.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationDetail.class)
				.putExtra("LocationName", "Central Park")
				.putExtra("LocationDetail", "Sonnet 18 by the lake.")
				.putExtra("LinkToSite", "http://www.poem-films.example/park")
				.putExtra("Latitude", "40.7")
				.putExtra("Longitude", "-74.0");
		// Returned unstarted so a test can set qualifiers first and later push a configuration
		// change.
		return Robolectric.buildActivity(LocationDetail.class, intent);
	}

	private LocationDetail start() {
		return controller().setup().get();
	}

	@Test
	public void showsNameAndDescriptionInTheirFonts() {
		LocationDetail detail = start();
		assertEquals("Central Park", detail.tv_lovationName_locDetail.getText().toString());
		assertEquals("Sonnet 18 by the lake.", detail.tv_lovationDetail_locDetail.getText().toString());
		assertNotSame(detail.tv_lovationName_locDetail.getTypeface(), detail.tv_lovationDetail_locDetail.getTypeface());
	}

	@Test
	public void mapShowsTheDeviceThenTheLocation() {
		// Set before start so the fix is already known when the screen builds its map.
		locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(51.5, -0.1));
		GoogleMap map = start().googleMap;
		List<Marker> markers = map.getMarkers();
		// Markers come back in the order added: the device marker titled Current Location with the
		// blue dot first, then the place with the marker icon.
		assertEquals(2, markers.size());
		assertEquals("Current Location", markers.get(0).getTitle());
		assertEquals(R.drawable.dot_blue, markers.get(0).getIcon().resourceId);
		assertEquals(51.5, markers.get(0).getPosition().latitude, 0);
		assertEquals(-0.1, markers.get(0).getPosition().longitude, 0);
		// The device fix is also copied into Share.lat and Share.lng.
		assertEquals(51.5, Share.lat, 0);
		assertEquals(-0.1, Share.lng, 0);
		assertEquals(R.drawable.marker, markers.get(1).getIcon().resourceId);
		assertEquals(40.7, markers.get(1).getPosition().latitude, 0);
		assertEquals(-74.0, markers.get(1).getPosition().longitude, 0);
		assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
		// The camera centres on the place, not on the device, at zoom 5.
		assertEquals(40.7, map.getCamera().target.latitude, 0);
		assertEquals(-74.0, map.getCamera().target.longitude, 0);
		assertEquals(5f, map.getCamera().zoom, 0);
	}

	@Test
	public void withoutAFixNoDeviceMarkerAndSharedPositionKept() {
		// Preset to 1.0 because Share is static: with no last known fix the screen adds no device
		// marker and must leave these values as they were.
		Share.lat = 1.0;
		Share.lng = 1.0;
		List<Marker> markers = start().googleMap.getMarkers();
		assertEquals(1, markers.size());
		assertEquals(R.drawable.marker, markers.get(0).getIcon().resourceId);
		assertEquals(1.0, Share.lat, 0);
		assertEquals(1.0, Share.lng, 0);
	}

	@Test
	public void moreOnTheWebOpensTheLink() {
		LocationDetail detail = start();
		detail.btn_moreOnWeb_locDetail.performClick();
		Intent opened = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://www.poem-films.example/park", opened.getDataString());
	}

	@Test
	public void backAreaFinishesWithNoResult() {
		LocationDetail detail = start();
		detail.layout_back_locDetail.performClick();
		assertTrue(detail.isFinishing());
		// RESULT_CANCELED is also the Activity default, so this holds whether the back area sets
		// it or sets no result at all.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
	}

	@Test
	public void tabsStartTheirScreens() {
		// Cleared first, so reading true after each click shows that the click set it.
		Share.detail = false;
		LocationDetail detail = start();
		View[] tabs = { detail.btn_sonnet_locDetail, detail.btn_map_locDetail, detail.btn_library_locDetail, detail.btn_about_locDetail };
		Class<?>[] screens = { Sonnet.class, Map.class, Library.class, About.class };
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].performClick();
			ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
			assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
			// Every tab uses request code 10, as on the About screen.
			assertEquals(10, started.requestCode);
			assertEquals(true, Share.detail);
		}
	}

	@Test
	public void moreOnTheWebBackgroundFollowsTheOrientation() {
		// Runs landscape then portrait, the reverse of the About check, so both directions of a
		// change are covered.
		RuntimeEnvironment.setQualifiers("land");
		ActivityController<LocationDetail> controller = controller().setup();
		LocationDetail detail = controller.get();
		assertEquals(R.drawable.site_btn_back_landscap, AboutTest.background(detail.btn_moreOnWeb_locDetail));
		RuntimeEnvironment.setQualifiers("port");
		controller.configurationChange(detail.getResources().getConfiguration());
		assertEquals(R.drawable.site_btn_back, AboutTest.background(detail.btn_moreOnWeb_locDetail));
	}

	@Test
	public void keepsOnlyTheFirstLocationUpdate() {
		start();
		// simulateLocation hands the fix to registered listeners; idling the main looper runs any
		// work they posted before the asserts.
		locations.simulateLocation(fix(48.9, 2.3));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(48.9, Share.lat, 0);
		assertEquals(2.3, Share.lng, 0);
		// A second fix must not move the shared position, so only the first update is kept.
		locations.simulateLocation(fix(35.7, 139.7));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(48.9, Share.lat, 0);
		assertEquals(2.3, Share.lng, 0);
	}
}
