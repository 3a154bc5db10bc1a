/*
 * Shows one fixed point on a Google map, picked by the static AmazingFind.panoramaFlag value, with
 * a banner ad below. onCreate inflates the layout, locks portrait, asks the map fragment for its
 * map asynchronously and starts the banner request. onMapReady later maps the flag to a
 * coordinate, places a marker and zooms in. The flag is shared state that must be set before the
 * map becomes ready, since it is read only at that moment.
 */
package com.jaltario.streetview.panorama.gps.navigation;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class AmazingFindsMap extends FragmentActivity implements OnMapReadyCallback {

	/**
	 * Set only in onMapReady and null until the map fragment calls back, so nothing here touches
	 * it earlier.
	 */
	private GoogleMap mMap;
	/**
	 * Stays null unless the flag is 1 to 25; the null check below then skips the marker and the
	 * camera moves.
	 */
	LatLng findLocation;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amazing_finds_map);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The cast and getMapAsync assume the layout holds a SupportMapFragment with id mapAf;
		// without it this line throws before the banner is requested.
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.mapAf);
		// Passes this activity as the callback, so onMapReady runs once the map is usable.
		mapFragment.getMapAsync(this);
		BannerAdmobBelow();
	}


	@Override
	public void onMapReady(GoogleMap googleMap) {
		mMap = googleMap;

		// Each flag value from 1 to 25 picks one hard-coded coordinate and switches to satellite
		// imagery; for example flag 3 gives (48.825183, 2.1985795) on a satellite map.
		if (AmazingFind.panoramaFlag== 1) {
			findLocation = new LatLng(32.150188, -110.835859);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		} else if(AmazingFind.panoramaFlag== 2){
			findLocation = new LatLng(41.8418275, -89.4858178);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 3){
			findLocation = new LatLng(48.825183, 2.1985795);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 4){
			findLocation = new LatLng(-19.949067, -69.633772);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 5){
			findLocation = new LatLng(52.497851, 13.453819);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 6){
			findLocation = new LatLng(37.563860, -116.851168);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 7){
			findLocation = new LatLng(44.525095, -110.838180);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 8){
			findLocation = new LatLng(-33.867512, -63.986897);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 9){
			findLocation = new LatLng(41.303921, -81.901693);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 10){
			findLocation = new LatLng(43.645074, -115.993081);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 11){
			findLocation = new LatLng(51.848637, -0.554620);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 12){
			findLocation = new LatLng(33.921277, -118.391674);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 13){
			findLocation = new LatLng(65.476721, -173.511416);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 14){
			findLocation = new LatLng(40.458148, 93.393145);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 15){
			findLocation = new LatLng(32.663367, -111.487618);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 16){
			findLocation = new LatLng(27.380358, 33.632163);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 17){
			findLocation = new LatLng(35.282902, 33.376891);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 18){
			findLocation = new LatLng(-37.660159, -68.177557);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 19){
			findLocation = new LatLng(38.483390, -109.681341);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 20){
			findLocation = new LatLng(51.521690, -0.126009);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 21){
			findLocation = new LatLng(-33.836379, 151.080506);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 22){
			findLocation = new LatLng(51.601307, 4.306103);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 23){
			findLocation = new LatLng(37.401573, -116.867808);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 24){
			findLocation = new LatLng(32.676173, -117.157699);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else if(AmazingFind.panoramaFlag== 25){
			findLocation = new LatLng(50.010629, -110.113437);
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}else {
			// Any other flag value keeps the default map type and shows traffic instead of
			// satellite imagery, with no marker and the camera left where it is.
			mMap.setTrafficEnabled(true);
		}
		// moveCamera centres on the point at once at the current zoom, then animateCamera zooms
		// smoothly to level 16 on the same point, so the marker ends up centred at street-level
		// detail.
		if (findLocation != null) {
			mMap.addMarker(new MarkerOptions().position(findLocation).title("Amazing Finds"));
			mMap.moveCamera(CameraUpdateFactory.newLatLng(findLocation));
			mMap.animateCamera( CameraUpdateFactory.newLatLngZoom( findLocation, 16.0f ));
		}
		// Applied for every flag, including the traffic fallback, so the map can always be panned
		// and zoomed and shows a compass.
		mMap.getUiSettings().setAllGesturesEnabled(true);
		mMap.getUiSettings().setCompassEnabled(true);
	}


	/**
	 * Requests an ad for the banner view adViewAfBelow; it is called from onCreate without waiting
	 * for the map, and the view must exist in the layout or loadAd is called on null.
	 */
	public  void BannerAdmobBelow(){
		AdView adView = findViewById(R.id.adViewAfBelow);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}
