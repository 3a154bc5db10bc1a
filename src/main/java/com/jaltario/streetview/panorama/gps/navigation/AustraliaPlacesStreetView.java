/*
 * Shows a Street View panorama at one of ten fixed coordinates, chosen by the static
 * Australia.panoramaFlag set before this activity starts, with a banner ad below. The panorama
 * arrives asynchronously from the layout's fragment, and its callback disables user navigation and
 * sets the start position.
 */
package com.jaltario.streetview.panorama.gps.navigation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

public class AustraliaPlacesStreetView extends AppCompatActivity {
	/**
	 * Assigned only inside the panorama callback and null until then.
	 */
	private StreetViewPanorama mStreetViewPanorama;

	/**
	 * One coordinate per flag value 1 to 10, in the same order as the buttons in
	 * Australia.onClick.
	 */
	private static final LatLng badgastein = new LatLng(47.1142741,13.1363761);
	private static final LatLng graz = new LatLng (47.0713341,15.4382577);
	private static final LatLng innsbruck = new LatLng(47.269325,11.3932743);
	private static final LatLng salzburg = new LatLng(47.7994489,13.0433985);
	private static final LatLng salzkammergut = new LatLng(47.594224,13.9648866);
	private static final LatLng stanton = new LatLng(47.1346923,10.2751823);
	private static final LatLng vienna = new LatLng(48.2082963,16.3666126);
	private static final LatLng wachau = new LatLng(48.3951283,15.4720317);
	private static final LatLng worthersee = new LatLng(46.6182591,14.1639097);
	private static final LatLng zellamsee = new LatLng(47.3233544,12.8135897);

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_australia_places_street_view);

		SupportStreetViewPanoramaFragment streetViewPanoramaFragment =
				(SupportStreetViewPanoramaFragment)
						getSupportFragmentManager().findFragmentById(R.id.streetviewpanoramauw);
		streetViewPanoramaFragment.getStreetViewPanoramaAsync(
				new OnStreetViewPanoramaReadyCallback() {
					@Override
					public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
						mStreetViewPanorama = panorama;
						// Only need to set the position once as the streetview updates the svp automatically
						mStreetViewPanorama.setUserNavigationEnabled(false);
						// The position is set only on a fresh start; when there is saved state,
						// such as after a configuration change, it is not set again.
						if (savedInstanceState == null) {
							// setPosition looks for the nearest panorama within 250 metres of the
							// point. Example: flag 7 selects vienna, (48.2082963, 16.3666126). A
							// flag outside 1 to 10 sets no position at all.
							if(Australia.panoramaFlag==1) {
								mStreetViewPanorama.setPosition(badgastein,250);
							}else if(Australia.panoramaFlag==2){
								mStreetViewPanorama.setPosition(graz,250);
							}else if(Australia.panoramaFlag==3){
								mStreetViewPanorama.setPosition(innsbruck,250);
							}else if(Australia.panoramaFlag==4){
								mStreetViewPanorama.setPosition(salzburg,250);
							}else if(Australia.panoramaFlag==5){
								mStreetViewPanorama.setPosition(salzkammergut,250);
							}else if(Australia.panoramaFlag==6){
								mStreetViewPanorama.setPosition(stanton,250);
							}else if(Australia.panoramaFlag==7){
								mStreetViewPanorama.setPosition(vienna,250);
							}else if(Australia.panoramaFlag==8){
								mStreetViewPanorama.setPosition(wachau,250);
							}else if(Australia.panoramaFlag==9){
								mStreetViewPanorama.setPosition(worthersee,250);
							}else if(Australia.panoramaFlag==10){
								mStreetViewPanorama.setPosition(zellamsee,250);
							}


								}
							}


				});
		// Requested in onCreate, independent of when the panorama becomes ready.
		BannerAdmobBelow();
	}

	/**
	 * Loads one ad into adVieBelowstvwp; that view must be in this activity's layout.
	 */
	public  void BannerAdmobBelow() {
		AdView adView = findViewById(R.id.adVieBelowstvwp);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}
