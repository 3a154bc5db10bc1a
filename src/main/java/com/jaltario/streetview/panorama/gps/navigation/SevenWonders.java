/*
 * Screen with seven landmark buttons. Tapping one sets a shared index and opens a Street View
 * activity for it, after checking network and GPS, and may show an interstitial ad first. onCreate
 * loads two banner ads, creates and preloads the interstitial, and checks connectivity once. If
 * there is no network, a blocking Retry/Cancel dialog appears. If GPS is off, a dialog offers to
 * open location settings or end the process. Each tap re-attaches the interstitial's close
 * listener, so dismissing the ad reloads it and then opens the landmark tapped. Back navigation
 * goes explicitly to MainActivity.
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

public class SevenWonders extends AppCompatActivity {

    private AdView adView;
    /**
     * Created once in InterstitialAdmob and reused for the life of the activity; its ad listener
     * is swapped on every qualifying tap in onClick.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Set to 1 through 7 just before WondersStreetViewActivity is started, one value per button
     * (petra 1, pyramidsgiza 2, and so on up to tajmahal 7). It is static and package-private, so
     * it can be read without an instance or an Intent extra.
     */
    static int panoramaFlag;
    private AdView adbannerwp1;
    private LinearLayout adlayoutwp1,adViewWply;
    /**
     * Assigned in onCreate; checkForGPS calls it with no null test, so click handling depends on
     * onCreate having run first.
     */
    protected LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_wonders);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        adView = new AdView(this);
            // The AdView taken from the layout is the one kept and loaded, so the banner shown is
            // the one declared in activity_seven_wonders.
            adView = findViewById(R.id.adViewWp);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Must run before any tap, because onClick calls isLoaded and setAdListener on
        // mInterstitialAd.
        InterstitialAdmob();
        // Runs once at startup. If offline, a non-cancelable dialog blocks the screen until Retry
        // finds a network or Cancel ends the app.
        checkInternet();

        adbannerwp1 = new AdView(this);
        adbannerwp1 = findViewById(R.id.adViewwp1);
        adlayoutwp1 = findViewById(R.id.adLayoutwp1);
        AdRequest adRequestbannerwp1 = new AdRequest.Builder().build();
        adbannerwp1.loadAd(adRequestbannerwp1);
        // The container adlayoutwp1 is shown only after a successful load. It is hidden on a
        // failed load, when the user leaves the app through the ad, or when the ad closes;
        // onAdOpened leaves it unchanged.
        adbannerwp1.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adlayoutwp1.setVisibility(LinearLayout.VISIBLE);
            }

            public void onAdFailedToLoad(int errorCode) {
                adlayoutwp1.setVisibility(LinearLayout.GONE);
            }

            public void onAdOpened() {
            }



            public void onAdLeftApplication() {
                adlayoutwp1.setVisibility(LinearLayout.GONE);
            }



            public void onAdClosed() {
                adlayoutwp1.setVisibility(LinearLayout.GONE);
            }
        });
        adViewWply = findViewById(R.id.adViewWply);
    }
    void checkInternet()
    {
        // Only the offline case acts; when a network is available the method returns without
        // showing anything.
        if(isNetworkAvailable(SevenWonders.this)) {

        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Internet Error");
            builder.setMessage("Internet is not enabled! ");
            builder.setCancelable(false);
            // Retry runs the whole check again, so while still offline each press shows a fresh
            // dialog; once online it simply ends.
            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    checkInternet();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog
                    dialog.cancel();

                    // Cancel sends the task to the back and then ends the process, so the app
                    // cannot continue past this dialog without a network.
                    moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }
            });

            builder.show();
        }


    }

    /**
     * Static helper usable from any Context. It returns true only when an active network exists
     * and reports connected. A null context, no active network, a disconnected network, or any
     * exception while querying all give false; an exception is also logged under the "UtilsClass"
     * tag.
     */
    public static boolean isNetworkAvailable(Context context) {

        if (context == null)
            return false;

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.isConnected()) {
                    return true;
                }

            }
        } catch (Exception e) {
            Log.e("UtilsClass", "isNetworkAvailable()::::" + e.getMessage());
            return false;
        }
        return false;
    }

    /**
     * Acts only when GPS is off; with GPS on it returns without showing anything.
     */
    public void checkGPSLocation() {

        boolean gpsConnection = checkForGPS(locationManager);
        if (gpsConnection == false) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Returns exactly what isProviderEnabled reports for the GPS provider alone, so location from
     * the network provider does not count as enabled here.
     */
    public boolean checkForGPS(LocationManager locationManager) {
        if (locationManager.isProviderEnabled(locationManager.GPS_PROVIDER) == true) {
            return true;
        } else {

            return false;
        }

    }

    /**
     * Non-cancelable, so the user must choose Yes or No to dismiss it.
     */
    private void buildAlertMessageNoGps() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                // Opens the system location settings with request code 1122. The
                                // dialog is not shown again afterwards, so GPS is only rechecked
                                // on the next tap.
                                startActivityForResult(new Intent(
                                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                        1122);
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            // No ends the process in the same way as the internet dialog's Cancel.
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                moveTaskToBack(true);
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(1);
                            }
                        });
        final android.app.AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * All seven branches follow one pattern. If an interstitial is loaded, it is shown and the
     * wonder opens from onAdClosed. Otherwise the wonder opens at once. Network and GPS must both
     * be available: offline the internet check runs, and with GPS off the GPS check.
     */
    public void onClick(View view){

        if(view.getId() == R.id.petra) {

            try {

                // Trace: online with GPS on, a loaded ad is shown and the flag is set later in
                // onAdClosed, while an unloaded ad sets the flag to 1 and starts the activity at
                // once. Online with GPS off, this test fails, isNetworkAvailable is queried again
                // and returns true, so the GPS dialog appears. Offline, && short-circuits so GPS
                // is never checked and checkInternet runs.
                if(isNetworkAvailable(SevenWonders.this) && checkForGPS(locationManager))
                {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        panoramaFlag = 1;
                        Intent petra = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                        startActivity(petra);
                    }

                    // Replaces the listener set in InterstitialAdmob or on an earlier tap, so
                    // closing the ad opens the wonder tapped most recently. onAdClosed fires only
                    // when the user dismisses the ad, which is after this line has run, so the
                    // listener is in place in time.
                    mInterstitialAd.setAdListener(new AdListener() {

                        public void onAdClosed() {
                            // Reloading first lets a fresh ad be ready for the next tap; this
                            // listener stays attached until the next tap replaces it.
                            requestNewInterstitial();
                            panoramaFlag = 1;
                            Intent petra = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                            startActivity(petra);
                        }
                    });



                }
                else if(isNetworkAvailable(SevenWonders.this))
                {
                    checkGPSLocation();
                }
                else
                {
                    checkInternet();
                }
            }
            catch (Exception e)
            {
                // Any exception in this branch, for example from mInterstitialAd or
                // locationManager, is only logged, and the tap has no other effect.
                Log.e("Null","Some Values are null"+e.getMessage());
            }
        }
        else if(view.getId() == R.id.pyramidsgiza) {

            try {

                // Same flow as the petra branch, with panoramaFlag 2.
                if(isNetworkAvailable(SevenWonders.this) && checkForGPS(locationManager))
                {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        panoramaFlag = 2;
                        Intent pyramidsgiza = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                        startActivity(pyramidsgiza);
                    }

                    mInterstitialAd.setAdListener(new AdListener() {

                        public void onAdClosed() {
                            requestNewInterstitial();
                            panoramaFlag = 2;
                            Intent pyramidsgiza = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                            startActivity(pyramidsgiza);
                        }
                    });



                }
                else if(isNetworkAvailable(SevenWonders.this))
                {
                    checkGPSLocation();
                }
                else
                {
                    checkInternet();
                }
            }
            catch (Exception e)
            {
                Log.e("Null","Some Values are null"+e.getMessage());
            }
        }
        else if(view.getId() == R.id.christ_the_redeemer) {

            try {

                // Same flow, with panoramaFlag 3.
                if(isNetworkAvailable(SevenWonders.this) && checkForGPS(locationManager))
                {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        panoramaFlag = 3;
                        Intent christ_the_redeemer = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                        startActivity(christ_the_redeemer);
                    }

                    mInterstitialAd.setAdListener(new AdListener() {

                        public void onAdClosed() {
                            requestNewInterstitial();
                            panoramaFlag = 3;
                            Intent christ_the_redeemer = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                            startActivity(christ_the_redeemer);
                        }
                    });



                }
                else if(isNetworkAvailable(SevenWonders.this))
                {
                    checkGPSLocation();
                }
                else
                {
                    checkInternet();
                }
            }
            catch (Exception e)
            {
                Log.e("Null","Some Values are null"+e.getMessage());
            }
        }
        else if(view.getId() == R.id.colosseum) {

            try {

                // Same flow, with panoramaFlag 4.
                if(isNetworkAvailable(SevenWonders.this) && checkForGPS(locationManager))
                {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        panoramaFlag = 4;
                        Intent colosseum = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                        startActivity(colosseum);
                    }

                    mInterstitialAd.setAdListener(new AdListener() {

                        public void onAdClosed() {
                            requestNewInterstitial();
                            panoramaFlag = 4;
                            Intent colosseum = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                            startActivity(colosseum);
                        }
                    });



                }
                else if(isNetworkAvailable(SevenWonders.this))
                {
                    checkGPSLocation();
                }
                else
                {
                    checkInternet();
                }
            }
            catch (Exception e)
            {
                Log.e("Null","Some Values are null"+e.getMessage());
            }
        }
        else if(view.getId() == R.id.chinawall) {

            try {

                // Same flow, with panoramaFlag 5.
                if(isNetworkAvailable(SevenWonders.this) && checkForGPS(locationManager))
                {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        panoramaFlag = 5;
                        Intent chinawall = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                        startActivity(chinawall);
                    }

                    mInterstitialAd.setAdListener(new AdListener() {

                        public void onAdClosed() {
                            requestNewInterstitial();
                            panoramaFlag = 5;
                            Intent chinawall = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                            startActivity(chinawall);
                        }
                    });



                }
                else if(isNetworkAvailable(SevenWonders.this))
                {
                    checkGPSLocation();
                }
                else
                {
                    checkInternet();
                }
            }
            catch (Exception e)
            {
                Log.e("Null","Some Values are null"+e.getMessage());
            }
        }
        else if(view.getId() == R.id.machupicchu) {

            try {

                // Same flow, with panoramaFlag 6.
                if(isNetworkAvailable(SevenWonders.this) && checkForGPS(locationManager))
                {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        panoramaFlag = 6;
                        Intent machupicchu = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                        startActivity(machupicchu);
                    }

                    mInterstitialAd.setAdListener(new AdListener() {

                        public void onAdClosed() {
                            requestNewInterstitial();
                            panoramaFlag = 6;
                            Intent machupicchu = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                            startActivity(machupicchu);
                        }
                    });



                }
                else if(isNetworkAvailable(SevenWonders.this))
                {
                    checkGPSLocation();
                }
                else
                {
                    checkInternet();
                }
            }
            catch (Exception e)
            {
                Log.e("Null","Some Values are null"+e.getMessage());
            }
        }
        else if(view.getId() == R.id.tajmahal) {

            try {

                // Same flow, with panoramaFlag 7.
                if(isNetworkAvailable(SevenWonders.this) && checkForGPS(locationManager))
                {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        panoramaFlag = 7;
                        Intent tajmahal = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                        startActivity(tajmahal);
                    }

                    mInterstitialAd.setAdListener(new AdListener() {

                        public void onAdClosed() {
                            requestNewInterstitial();
                            panoramaFlag = 7;
                            Intent tajmahal = new Intent(SevenWonders.this, WondersStreetViewActivity.class);
                            startActivity(tajmahal);
                        }
                    });



                }
                else if(isNetworkAvailable(SevenWonders.this))
                {
                    checkGPSLocation();
                }
                else
                {
                    checkInternet();
                }
            }
            catch (Exception e)
            {
                Log.e("Null","Some Values are null"+e.getMessage());
            }
        }
    }
    /**
     * Builds the interstitial, reads its unit id from resources, and attaches a default close
     * listener that only reloads. It then starts the first load; onClick later swaps in a listener
     * that also opens a wonder.
     */
    public void InterstitialAdmob()
    {
        mInterstitialAd = new InterstitialAd(this);
        // Defined in res/values/strings.xml
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ID));

        mInterstitialAd.setAdListener(new AdListener() {

            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

    }

    /**
     * Each call starts a new load on the same InterstitialAd. isLoaded turns true only when that
     * load finishes, so taps before then open the wonder directly without an ad.
     */
    protected void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity explicitly and finishes this screen, instead of the default back
        // behaviour of returning to whatever activity lies beneath.
        Intent intentback = new Intent(SevenWonders.this,MainActivity.class);
        startActivity(intentback);
        finish();
    }
}
