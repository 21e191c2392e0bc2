/*
 * Unlike the Maps SDK class, which has getPosition, getTitle and getIcon, this stub has no
 * getters, so Marker reads these fields directly.
 */
package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK's MarkerOptions. */
public final class MarkerOptions {

	LatLng position;
	String title;
	BitmapDescriptor icon;

	public MarkerOptions position(LatLng latLng) {
		position = latLng;
		return this;
	}

	public MarkerOptions title(String text) {
		title = text;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor descriptor) {
		icon = descriptor;
		return this;
	}
}
