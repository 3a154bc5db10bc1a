/*
 * Shows a menu of ten USA landmarks with two banner ads and an interstitial ad, and checks the
 * network when it is created. Until a network is active it shows a dialog that cannot be
 * dismissed, which retries or quits the app. Tapping a landmark stores its number (1 to 10) in the
 * static panoramaFlag and opens UsaPlacesStreetView, which reads that field to pick the location.
 * When an interstitial is loaded, the launch waits until the ad closes. InterstitialAdmob must run
 * before any tap, because onClick uses mInterstitialAd without a null check; the GPS helpers need
 * locationManager from onCreate.
 */
package com.jaltario.streetview.panorama.gps.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class UsaActivity extends AppCompatActivity {
/**
 * Static state shared with UsaPlacesStreetView, which reads it in its panorama callback; 0 is the
 * initial value and selects no location there. Each launch from onClick sets it just before
 * startActivity, so the new activity sees the latest tap.
 */
static int panoramaFlag=0;
	
	private AdView adView;
	private InterstitialAd mInterstitialAd;
	
	private AdView adbannerwp1;
	/**
	 * Container for the second banner; the banner's listener shows or hides it as ad events
	 * arrive.
	 */
	private LinearLayout adlayoutwp1;
	 /**
	  * Read only by checkGPSLocation, so that method can only run after onCreate has assigned this
	  * field.
	  */
	 protected LocationManager locationManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usa);
		locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
		
		adView = new AdView(this);
	    adView = findViewById(R.id.adViewWp);
	    AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		// Creates mInterstitialAd and starts its first load; onClick depends on this having run.
		InterstitialAdmob();
		
		checkInternet();
		
		
		adbannerwp1 = new AdView(this);
		adbannerwp1 = findViewById(R.id.adViewwp1);
		adlayoutwp1=findViewById(R.id.adViewWply);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adbannerwp1.loadAd(adRequest1);	
		// Shows the container only while an ad is loaded. It is hidden on load failure, when the
		// user leaves the app through the ad, or when the ad closes, so an empty slot takes no
		// space; opening the ad leaves the visibility as it was.
		adbannerwp1.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {adlayoutwp1.setVisibility(View.VISIBLE);}
			@Override
			public void onAdFailedToLoad(int errorCode) {adlayoutwp1.setVisibility(View.GONE);}
			@Override
			public void onAdOpened() {}
			@Override
			public void onAdLeftApplication() {adlayoutwp1.setVisibility(View.GONE);}
			@Override
			public void onAdClosed() {adlayoutwp1.setVisibility(View.GONE);}});
	}
	
	/**
	 * Returns at once when connected. Otherwise it shows a dialog that cannot be cancelled: Retry
	 * calls this method again, which either returns or shows a fresh dialog, so the prompt repeats
	 * until a network appears or the user picks Cancel. Cancel moves the task back, kills the
	 * process and exits the VM.
	 */
	void checkInternet()
	{
	   if(isNetworkAvailable(UsaActivity.this)){return;}
	    else{
	              
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle("Internet Error");
	        builder.setMessage("Internet is not enabled! ");
	        builder.setCancelable(false);
	        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() 
	        {
	            public void onClick(DialogInterface dialog, int id) 
	            {
	                checkInternet();
	               
	            }
	        });
	        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
	        {
	            public void onClick(DialogInterface dialog, int id) 
	            {
	                dialog.cancel();
	                moveTaskToBack(true);
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
	            }
	        });
	        builder.show();
	        }
	    }

	/**
	 * Returns true only if there is an active network and it reports itself connected. A null
	 * context, a missing active network, or any exception during the lookup returns false, and the
	 * exception is logged. The method is static, so it can be called without an activity instance.
	 */
	public static boolean isNetworkAvailable(Context mContext) {
		if (mContext == null)return false;
	    try {
	    	ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			return  (ni != null) && (ni.isConnected());
	    	
	    }catch (Exception mEx){
	        Log.e("UtilsClass","isNetworkAvailable()::::"+mEx.getMessage());
	            return false;}
	}
	/**
	 * Prompts only when the GPS provider is disabled; with GPS on it does nothing.
	 */
	public void checkGPSLocation() 
	 {  	
	     //Chk GPS Status
	  	 boolean enable=checkForGPS(locationManager);
	  	
	  	 if(!enable){
	  		 buildAlertMessageNoGps();
	     }
	 }
	
	//gps
	 public boolean checkForGPS(LocationManager manager)
	 {
	 // Gives the same result as isProviderEnabled for the GPS provider; manager must not be null.
	 boolean flag=false;
	 if(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
	 flag=true;
	 }
	 return flag;
	 }

	 /**
	  * Builds a dialog that cannot be cancelled. Yes opens the system location settings with
	  * request code 1122; No ends the app the same way as Cancel in checkInternet.
	  */
	 private void buildAlertMessageNoGps() {
		 final AlertDialog.Builder dialog = new AlertDialog.Builder(this);  	  
		 dialog.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false)
		 .setPositiveButton("Yes", 
		 new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int id) {
		 dialog.cancel();
		   
		 Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		 startActivityForResult(intent, 1122);
		  
		}})
		 .setNegativeButton("No", new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int id) {
			 dialog.cancel();
			 moveTaskToBack(true);
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		 }
		});
		 final AlertDialog alert = dialog.create();
		 alert.show();
		}
	 
	 /**
	  * Each branch maps a view id to a flag from 1 to 10, in the same order as the LatLng
	  * constants in UsaPlacesStreetView. For example, tapping goldengate with no ad loaded sets 3
	  * and opens at once. With an ad loaded, the ad is shown instead, and flag 3 is set only when
	  * the ad closes.
	  */
	 public void onClick(View v) {
			
			if(v.getId()==R.id.disneyland){
		    	if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();}
				else{
					panoramaFlag=1;
					startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}
		    	// Installed after show() but still catches the close, because the close happens
		    	// later, on user action. It replaces the listener from InterstitialAdmob and any
		    	// earlier tap's listener, so only the latest tap decides which landmark opens. It
		    	// also requests a new ad, as the original listener did.
		    	mInterstitialAd.setAdListener(new AdListener(){
		    		@Override
					public void onAdClosed() {
		    			requestNewInterstitial();
		    			panoramaFlag=1;
						startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}});}
			
			else if(v.getId()==R.id.epoct){
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();}
				else{
					panoramaFlag=2;
					startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}
		    	mInterstitialAd.setAdListener(new AdListener(){
		    		@Override
					public void onAdClosed() {
		    			requestNewInterstitial();
		    			panoramaFlag=2;
						startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}});}
			
			else if(v.getId()==R.id.goldengate){
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();}
				else{
					panoramaFlag=3;
					startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}
		    	mInterstitialAd.setAdListener(new AdListener(){
		    		@Override
					public void onAdClosed() {
		    			requestNewInterstitial();
		    			panoramaFlag=3;
						startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}});}
			
			else if(v.getId()==R.id.hawaiianisland){
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();}
				else{
					panoramaFlag=4;
					startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}
		    	mInterstitialAd.setAdListener(new AdListener(){
		    		@Override
					public void onAdClosed() {
		    			requestNewInterstitial();
		    			panoramaFlag=4;
						startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}});}
			
			else if(v.getId()==R.id.Hooverdam){
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();}
				else{
					panoramaFlag=5;
					startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}
		    	mInterstitialAd.setAdListener(new AdListener(){
		    		@Override
					public void onAdClosed() {
		    			requestNewInterstitial();
		    			panoramaFlag=5;
						startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}});}
			
			else if(v.getId()==R.id.joshuapark){
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();}
				else{
					panoramaFlag=6;
					startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}
		    	mInterstitialAd.setAdListener(new AdListener(){
		    		@Override
					public void onAdClosed() {
		    			requestNewInterstitial();
		    			panoramaFlag=6;
						startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}});}
			
			else if(v.getId()==R.id.laketahoe){
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();}
				else{
					panoramaFlag=7;
					startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}
		    	mInterstitialAd.setAdListener(new AdListener(){
		    		@Override
					public void onAdClosed() {
		    			requestNewInterstitial();
		    			panoramaFlag=7;
						startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}});}
			
			else if(v.getId()==R.id.lasvegas){
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();}
				else{
					panoramaFlag=8;
					startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}
		    	mInterstitialAd.setAdListener(new AdListener(){
		    		@Override
					public void onAdClosed() {
		    			requestNewInterstitial();
		    			panoramaFlag=8;
						startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}});}
			
			else if(v.getId()==R.id.losangelesbeach){
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();}
				else{
					panoramaFlag=9;
					startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}
		    	mInterstitialAd.setAdListener(new AdListener(){
		    		@Override
					public void onAdClosed() {
		    			requestNewInterstitial();
		    			panoramaFlag=9;
						startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}});}
			
			else if(v.getId()==R.id.statueofliberty){
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();}
				else{panoramaFlag=10;
					startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}
		    	mInterstitialAd.setAdListener(new AdListener(){
		    		@Override
					public void onAdClosed() {
		    			requestNewInterstitial();
		    			panoramaFlag=10;
						startActivity(new Intent(UsaActivity.this, UsaPlacesStreetView.class));}});}
		}
	 
	 /**
	  * The close listener loads a fresh ad after every close, so a later tap can show another
	  * interstitial. The listeners that onClick puts in its place reload the same way.
	  */
	 public void InterstitialAdmob() {
		 // One interstitial per activity instance; its ad unit id comes from string resources.
		 mInterstitialAd = new InterstitialAd(this);
		 mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ID));
		 mInterstitialAd.setAdListener(new AdListener() {
		public void onAdClosed() {requestNewInterstitial();}});
		 requestNewInterstitial();
	 }
		 /**
		  * Starts a new load with a default request. Until it finishes, isLoaded is false, so a
		  * tap in that gap takes the branch that launches at once.
		  */
		 protected void requestNewInterstitial() {
		 AdRequest adRequest = new AdRequest.Builder().build();
		 mInterstitialAd.loadAd(adRequest);
	 }
	    /**
	     * Ends this activity directly instead of calling the default back handling.
	     */
	    public void onBackPressed() {
	        finish();
	    }

}
