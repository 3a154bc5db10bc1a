/*
 * Holds a shared static location and list of map points, both null until other code assigns them.
 */
package com.jaltario.streetview.panorama.gps.navigation.LibClasses;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class Constants
{
	public static Location location = null;
	public static ArrayList<LatLng> points = null;

}
