/*
 * Lists ten destinations as buttons and opens AustraliaPlacesStreetView for the one tapped,
 * passing the choice through the static panoramaFlag field. On start it loads two banner ads and
 * an interstitial, then checks for a network connection and blocks with a dialog when offline.
 * When an interstitial is ready, a tap shows it and the street view opens from the ad's close
 * callback; otherwise the street view opens at once. Closing the interstitial requests the next
 * one, so later taps can show an ad again. GPS helpers build a similar dialog that leads to
 * location settings or ends the process.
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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Australia extends AppCompatActivity {
	/**
	 * Obtained in onCreate and used only by checkForGPS through checkGPSLocation.
	 */
	protected LocationManager locationManager;
	/**
	 * Created once by InterstitialAdmob in onCreate; onClick dereferences it without a null check,
	 * so it must exist before any tap.
	 */
	private InterstitialAd mInterstitialAd;
	private AdView adView;
	private AdView adbannerwp1;
	/**
	 * Container of the second banner; its visibility follows that banner's load and close events.
	 */
	private LinearLayout adlayoutwp1;
	/**
	 * Static so AustraliaPlacesStreetView can read the choice after startActivity; values 1 to 10
	 * follow the button order in onClick, and it keeps its last value across activity instances.
	 */
	static int panoramaFlag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_australia);
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		adView = new AdView(this);
		adView = findViewById(R.id.adViewWp);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		InterstitialAdmob();
		// Runs after the ad requests are issued, so ads are requested even when the offline dialog
		// appears.
		checkInternet();

		adbannerwp1 = new AdView(this);
		adbannerwp1 = findViewById(R.id.adViewwp1);
		adlayoutwp1 = findViewById(R.id.adViewWply);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adbannerwp1.loadAd(adRequest1);
		// Shows the second banner's container only once an ad has loaded, and hides it on load
		// failure, when the user leaves the app through the ad, or when the ad is closed.
		adbannerwp1.setAdListener(new AdListener(){

			public void onAdLoaded(){
				adlayoutwp1.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				adlayoutwp1.setVisibility(View.GONE);//to hide banner
			}
			public void onAdLeftApplication() {
				adlayoutwp1.setVisibility(View.GONE);
			}

			public void onAdOpened() {
			}

			public void onAdClosed() {
				adlayoutwp1.setVisibility(View.GONE);
			}
		});
	}

	//internet
	void checkInternet(){
		// Does nothing when online; otherwise shows a non-cancelable dialog, so the user must pick
		// Retry or Cancel.
		if(isNetworkAvailable(this)){

		}else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Internet Error");
			builder.setMessage("Internet is not enabled! ");
			builder.setCancelable(false);
			builder.setPositiveButton("Retry",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Retry re-runs the whole check, showing a fresh dialog if still
							// offline.
							checkInternet();
						}
					});
			builder.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							// Cancel sends the task to the background and then kills this process,
							// ending the app rather than just this screen.
							moveTaskToBack(true);
							android.os.Process.killProcess(android.os.Process.myPid());
							System.exit(1);
						}
					});
			builder.show();
		}
	}

	//is Internet
	public static boolean isNetworkAvailable(Context context) {
		// A null context counts as offline.
		if (context == null)
			return false;

		try {
			// Any exception here, including a null manager being dereferenced, is logged and
			// reported as offline.
			ConnectivityManager manager= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo=  manager.getActiveNetworkInfo();

			// Requires an active network that is actually connected; one that is still connecting
			// returns false.
			if(networkInfo!=null && networkInfo.isConnected())
				return true;
			else
				return false;
		} catch (Exception e) {
			Log.e("UtilsClass", "isNetworkAvailable()::::" + e.getMessage());
			return false;
		}
	}

	//GPS check
	public void checkGPSLocation(){
		if(!checkForGPS(locationManager)){
			buildAlertMessageNoGps();
		}
	}
	/**
	 * True only for the GPS provider; an enabled network location provider alone still returns
	 * false.
	 */
	public boolean checkForGPS(LocationManager locationmanager) {
		 if (locationmanager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            return true;
		 return false;
	}

	//GPS ALert
	private void buildAlertMessageNoGps() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(Australia.this);
		builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.cancel();
						// Yes opens the system location settings screen with request code 1122.
						startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),1122);
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();
				// No ends the app the same way as the offline dialog's Cancel.
				moveTaskToBack(true);
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(1);
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}


	/**
	 * Branches differ only in the button id and the flag they set: with a loaded interstitial the
	 * ad is shown and navigation waits for onAdClosed, otherwise the flag is set and the street
	 * view starts at once. Example: tapping graz while an ad is ready shows it; closing it
	 * requests a new ad, sets panoramaFlag to 2 and opens the graz view.
	 */
	public void onClick(View view) {
		if(view.getId() == R.id.badgastein) {
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 1;
				Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
				startActivity(intent);
			}
			// Replaces the listener from InterstitialAdmob or an earlier tap, so closing the ad
			// opens the place tapped last while keeping the reload step for the next ad.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 1;
					Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
					startActivity(intent);
				}
			});
		}
		else if(view.getId() == R.id.graz){
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 2;
				Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
				startActivity(intent);
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 2;
					Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
					startActivity(intent);
				}
			});
		}
		else if(view.getId() == R.id.innsbruck){
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 3;
				Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
				startActivity(intent);
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 3;
					Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
					startActivity(intent);
				}
			});
		}
		else if(view.getId() == R.id.salzburg){
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 4;
				Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
				startActivity(intent);
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 4;
					Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
					startActivity(intent);
				}
			});
		}
		else if(view.getId() == R.id.salzkammergut){
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 5;
				Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
				startActivity(intent);
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 5;
					Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
					startActivity(intent);
				}
			});
		}
		else if(view.getId() == R.id.stanton){
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 6;
				Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
				startActivity(intent);
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 6;
					Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
					startActivity(intent);
				}
			});
		}
		else if(view.getId() == R.id.vienna){
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 7;
				Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
				startActivity(intent);
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 7;
					Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
					startActivity(intent);
				}
			});
		}
		else if(view.getId() == R.id.wachau){
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 8;
				Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
				startActivity(intent);
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 8;
					Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
					startActivity(intent);
				}
			});
		}
		else if(view.getId() == R.id.worthersee){
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 9;
				Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
				startActivity(intent);
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 9;
					Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
					startActivity(intent);
				}
			});
		}
		else if(view.getId() == R.id.zellamsee){
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 10;
				Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
				startActivity(intent);
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 10;
					Intent intent = new Intent(Australia.this, AustraliaPlacesStreetView.class);
					startActivity(intent);
				}
			});
		}

	}

	//ADMOB Interstitial
	public void InterstitialAdmob(){
		// The ad unit id comes from the interstitial_ID string resource; this first listener only
		// reloads after a close, until a tap replaces it.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ID));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		// Starts loading the first interstitial right away so an early tap can find it loaded.
		requestNewInterstitial();
	}
	/**
	 * Builds a fresh AdRequest on each call and starts loading it into the shared interstitial.
	 */
	protected void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}


	/**
	 * Only finishes this activity, without calling the superclass.
	 */
	public void onBackPressed() {
		finish();
	}

}
