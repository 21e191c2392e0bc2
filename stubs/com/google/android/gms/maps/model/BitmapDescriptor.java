package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK's BitmapDescriptor: the drawable resource it was made from. */
public final class BitmapDescriptor {

	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
