/*
 * Shows a Street View panorama at one of seven fixed world landmarks, with a banner ad at the
 * bottom. When the fragment delivers the panorama asynchronously, the location is chosen from the
 * static SevenWonders.panoramaFlag (values 1 to 7) on a fresh start only.
 */
package com.jaltario.streetview.panorama.gps.navigation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

public class WondersStreetViewActivity extends AppCompatActivity {
	
	
	/**
	 * The constants' declaration order is not the flag order. The callback maps flags as follows:
	 * 1 PETRA, 2 PYRAMID_OF_GIZA, 3 Christ_Redeemer, 4 COLOSEUM, 5 GREAT_WALL, 6 MACHU_PICCHU, 7
	 * TAJ_MAHAL.
	 */
	private static final LatLng GREAT_WALL= new LatLng(40.4325756, 116.5697479);
	private static final LatLng PETRA = new LatLng(30.3290424,35.4424047);
	private static final LatLng Christ_Redeemer = new LatLng(-22.951786,-43.20997);
	private static final LatLng COLOSEUM = new LatLng(41.8897608,12.4909368);
	private static final LatLng PYRAMID_OF_GIZA = new LatLng(29.9769093,31.1358589);
	private static final LatLng MACHU_PICCHU = new LatLng(-13.1648158, -72.5439241);
	private static final LatLng TAJ_MAHAL = new LatLng(27.1738813,78.0423232);
	
	private LinearLayout adViewWply;
	private StreetViewPanorama mStreetViewPanorama;

	    @Override
	    protected void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_wonders_street_view);
	        // The cast assumes the fragment with this id is a SupportStreetViewPanoramaFragment;
	        // if none exists, the async call fails on null.
	        SupportStreetViewPanoramaFragment streetViewPanoramaFragment =
	        (SupportStreetViewPanoramaFragment)
	        getSupportFragmentManager().findFragmentById(R.id.streetviewpanoramawp);
	        streetViewPanoramaFragment.getStreetViewPanoramaAsync(
	        new OnStreetViewPanoramaReadyCallback() {
	        @Override
	        public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
	        mStreetViewPanorama = panorama;
	        // Keeps the user from moving to neighbouring panoramas, so the view stays at the
	        // selected landmark.
	        mStreetViewPanorama.setUserNavigationEnabled(false);
	        // Skipped on recreation, so no position is set from the flag then.
	        if (savedInstanceState == null) {
	        	
	        	
	        	 // Each case searches within 250 metres of its point; a flag outside 1 to 7 leaves
	        	 // the position unset.
	        	 if(SevenWonders.panoramaFlag==1){
	                 mStreetViewPanorama.setPosition(PETRA, 250); }
	        	 else if(SevenWonders.panoramaFlag==2){
	                 mStreetViewPanorama.setPosition(PYRAMID_OF_GIZA, 250); }
	        	 else if(SevenWonders.panoramaFlag==3){
	                 mStreetViewPanorama.setPosition(Christ_Redeemer, 250); }
	        	 else if(SevenWonders.panoramaFlag==4){
	                 mStreetViewPanorama.setPosition(COLOSEUM, 250); }
	        	 else if(SevenWonders.panoramaFlag==5){
	                 mStreetViewPanorama.setPosition(GREAT_WALL, 250); }
	        	 else if(SevenWonders.panoramaFlag==6){
	                 mStreetViewPanorama.setPosition(MACHU_PICCHU, 250); }
	        	 else if(SevenWonders.panoramaFlag==7){
	                 mStreetViewPanorama.setPosition(TAJ_MAHAL, 250); }
	        }}});
	        
	        BannerAdmobBelow();
	        
	    }
	    
	    
	    
	    @Override
	    public void onBackPressed() {
	    	super.onBackPressed();
		finish();}
	    
	    /**
	     * Loads the bottom banner with a default request; the id must exist in
	     * activity_wonders_street_view.
	     */
	    public void BannerAdmobBelow() {//for bottom ad.
			 AdView adViewBelow = findViewById(R.id.adVieBelowstvwp);
			 adViewBelow.loadAd(new AdRequest.Builder().build()); 
	
	}//BannerAdmobBelow
	  
	 
}
