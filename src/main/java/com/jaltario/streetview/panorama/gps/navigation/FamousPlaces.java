/*
 * Shows a screen of place buttons alongside five banner ads, and sends each button tap through an
 * optional full-screen interstitial ad before opening FamousPlacesStreetViewActivity. onCreate
 * loads the top banner, prepares the interstitial through InterstitialAdmob, runs the Internet
 * check and then loads four more banners. Each of those banners shows or hides its own container
 * layout from its load, failure and close callbacks. onClick maps each button id to a number from
 * 1 to 25 and stores it in the static panoramaFlag before starting the street view activity. That
 * happens at once when no interstitial is ready, or from the interstitial's close callback after
 * the ad has been shown. The Internet and GPS checks each show a dialog that cannot be dismissed,
 * and refusing in either one ends the whole process.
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

/**
 * Keeps the ad views and their layouts as fields so that the anonymous listeners created in
 * onCreate can still reach them when their callbacks fire later.
 */
public class FamousPlaces extends AppCompatActivity {
    /**
     * Top banner, taken from R.id.adViewFP and loaded once in onCreate with no listener, so its
     * visibility is never changed here.
     */
    private AdView adView ;
    /**
     * The four extra banners; banner n is paired with adlayoutn, and only its own listener changes
     * that layout's visibility.
     */
    private AdView adbanner1,adbanner2,adbanner3,adbanner4;
    /**
     * Containers for the four banners; a container is made visible only when its banner reports a
     * loaded ad.
     */
    private LinearLayout adlayout1,adlayout2,adlayout3,adlayout4;
    /**
     * Set in onCreate and read by checkGPSLocation, so the GPS check is only meaningful after
     * onCreate has run.
     */
    protected LocationManager locationManager;
    /**
     * One interstitial per activity, reused for every tap; it is reloaded after each close by
     * whichever listener is installed at the time.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Static, so the last chosen number outlives this activity instance and any class in the
     * package can read it; it starts at 0, and onClick only ever writes values 1 to 25.
     */
    static int panoramaFlag = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups would return
        // null and the loadAd calls would throw.
        setContentView(R.layout.activity_famous_places);

        // Only stored here; nothing in onCreate checks GPS.
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        adView =  new AdView(this);
        // The AdView that receives the ad request is the one declared in the layout.
        adView =  findViewById(R.id.adViewFP);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Creates mInterstitialAd before any tap can reach onClick, which calls isLoaded on it
        // without a null check.
        InterstitialAdmob();


        // The check only shows a dialog and does not return early, so the banner requests below
        // are still sent when the device is offline.
        checkInternet();




        adbanner1 = new AdView(this);
        adbanner2 = new AdView(this);
        adbanner3 = new AdView(this);
        adbanner4 = new AdView(this);
        // The layout views are the ones whose listeners and ads are set below.
        adbanner1 =  findViewById(R.id.adViewfp1);
        adbanner2 =  findViewById(R.id.adViewfp2);
        adbanner3 =  findViewById(R.id.adViewfp3);
        adbanner4 =  findViewById(R.id.adViewfp4);


        // Looked up once here so the listeners below capture these fields rather than searching
        // the view tree on each callback.
        adlayout1 = findViewById(R.id.adLayoutfp1);
        adlayout2 = findViewById(R.id.adLayoutfp2);
        adlayout3 = findViewById(R.id.adLayoutfp3);
        adlayout4 = findViewById(R.id.adLayoutfp4);



        // Each banner gets its own request object; the listener is attached right after loadAd,
        // and its callbacks are delivered later.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adbanner1.loadAd(adRequest1);
        adbanner1.setAdListener(new AdListener() {
            // Opening the ad changes nothing; the layout stays as it is until the ad is closed or
            // the user leaves the app.
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                // Hides the whole container, not just the banner, once the user follows the ad out
                // of the app.
                adlayout1.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                // A closed ad is not reloaded, so the container stays hidden for the rest of this
                // activity's life.
                adlayout1.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // On any error code the container is hidden, so an empty ad slot never takes up
                // screen space.
                adlayout1.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // The only place layout 1 is made visible, so it appears only after a successful
                // load.
                adlayout1.setVisibility(View.VISIBLE);
            }
        });





        // Same show-and-hide pattern as banner 1, applied to banner 2 and adlayout2.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adbanner2.loadAd(adRequest2);
        adbanner2.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                adlayout2.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                adlayout2.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                adlayout2.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adlayout2.setVisibility(View.VISIBLE);
            }
        });

        // Same pattern for banner 3 and adlayout3.
        AdRequest adRequest3 = new AdRequest.Builder().build();
        adbanner3.loadAd(adRequest3);
        adbanner3.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                adlayout3.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                adlayout3.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                adlayout3.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adlayout3.setVisibility(View.VISIBLE);
            }
        });


        // Same pattern for banner 4 and adlayout4.
        AdRequest adRequest4 = new AdRequest.Builder().build();
        adbanner4.loadAd(adRequest4);
        adbanner4.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                adlayout4.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                adlayout4.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                adlayout4.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adlayout4.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * When no network is active, shows a blocking dialog with two choices: Retry runs this same
     * check again, and Cancel ends the process.
     */
    void checkInternet(){

        // When online, the empty branch means the method simply returns and shows nothing.
        if (isNetworkAvailable(FamousPlaces.this))
        {

        }
        else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(FamousPlaces.this);
            alertDialog.setTitle("Internet Error");
            alertDialog.setMessage("Internet is not enabled! ");
            // Not cancelable, so pressing back or touching outside the dialog cannot dismiss it;
            // the user must press one of the two buttons.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Retry",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The button press closes this dialog, and the recursive call builds a
                            // new one if the device is still offline, so the user can retry any
                            // number of times.
                            checkInternet();
                        }
                    });
            alertDialog.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancels the dialog, sends the task to the background and kills this
                            // app's process, so nothing after these calls in the app keeps
                            // running.
                            dialog.cancel();
                            FamousPlaces.this.moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    });

            alertDialog.show();
        }
    }

    /**
     * Returns true only when a context is given and the active network exists and reports itself
     * connected; every other outcome returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context cannot reach the system service, so the answer is false rather than an
        // exception.
        if (context == null) return false;
        try {
            // Any exception from the service lookup or the query is caught below, which turns the
            // failure into a false result.
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // getActiveNetworkInfo returns null when there is no active network, so the null test
            // comes before isConnected is called.
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            // Logs the failure under the "UtilsClass" tag and falls through to return false.
            Log.e("UtilsClass", "isNetworkAvailable()::::" + e.getMessage());
        }
        return false;
    }

    /**
     * Shows the GPS dialog only when the GPS provider is off, and does nothing when it is on.
     */
    public void checkGPSLocation()
    {
        // Depends on locationManager having been set in onCreate.
        if (!checkForGPS(locationManager))
        {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Reports whether the GPS provider is enabled on the given manager; lm must not be null,
     * because the method calls into it directly.
     */
    public boolean  checkForGPS(LocationManager lm)
    {
        boolean status=false;
        if(lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            status=true;
        }
        return status;
    }

    /**
     * Builds a dialog that cannot be dismissed and offers two outcomes: open the system location
     * settings, or end the process.
     */
    private void buildAlertMessageNoGps()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        // Opens the system location settings screen with request code 1122; any
                        // result comes back to this activity under that code.
                        startActivityForResult( new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),1122);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Refusing GPS has the same effect as refusing Internet: the process is
                        // killed.
                        dialog.cancel();
                        FamousPlaces.this.moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Handles taps on the place buttons and does nothing for any other view id. Each matched id
     * gets a fixed number that is written to panoramaFlag before FamousPlacesStreetViewActivity
     * starts. For example, a tap on R.id.ben with no interstitial ready sets the flag to 3 and
     * starts the activity at once; with an ad ready, the ad is shown instead, and on close a new
     * ad is requested, the flag is set to 3 and the activity starts.
     */
    public void onClick(View view) {
        // Ids are compared one at a time in this chain, so a tap on an id not listed falls through
        // every branch and has no effect.
        if(view.getId()== R.id.abbey)
        {

            // Only one of the two paths runs: either the ad is shown now and the street view opens
            // when the ad closes, or the street view opens immediately.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                // Written before startActivity so the value is already in place when the new
                // activity is created.
                panoramaFlag = 1;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            // Calling setAdListener here replaces the listener installed in InterstitialAdmob.
            // From this click on, closing the interstitial requests a new ad and opens the street
            // view screen. The same holds for every branch below.
            mInterstitialAd.setAdListener(new AdListener(){
                // The next ad is requested first, so it can load while the user is on the street
                // view screen and be ready for the next tap.
                public void onAdClosed() {
                    requestNewInterstitial();

                    // The number is set again inside the callback because this path skips the else
                    // branch above, where it would otherwise be set.
                    panoramaFlag = 1;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.arc)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                // Same two-path flow as the first branch, with number 2.
                panoramaFlag = 2;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 2;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.ben)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                // Same flow with number 3; every later branch follows the same pattern, adding one
                // to the number each time.
                panoramaFlag = 3;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 3;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.burjArab)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 4;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 4;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.canyon)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 5;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 5;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.cathedral)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 6;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 6;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.colosseum1)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 7;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 7;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.edinburgh)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                // Number 8 is used both for the immediate start and for the close callback; the
                // two values must match, or the screen would differ depending on whether an ad was
                // ready.
                panoramaFlag = 8;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 8;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.eftower)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 9;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 9;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.empirestate)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 10;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 10;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.gibraltar)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 11;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 11;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.gizapyramid)
        {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                // Number 12, set in both places just as in the other branches.
                panoramaFlag = 12;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 12;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.stliberty)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 13;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 13;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.litmermaid)
        {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 14;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 14;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.moai){

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 15;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 15;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.niagarafall)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                // Number 16, set in both places.
                panoramaFlag = 16;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 16;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.pisa)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 17;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 17;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.rushmore)
        {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 18;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 18;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.sagradafamilia)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 19;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 19;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.sphinx)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                // Number 20, set in both places.
                panoramaFlag = 20;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 20;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.tajmahal)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 21;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 21;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.trevi)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 22;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 22;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.uluru)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 23;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 23;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.vesuvio)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 24;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    panoramaFlag = 24;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId()== R.id.wallchina)
        {

            // Last branch in the chain; 25 is the highest value panoramaFlag takes in this class.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag = 25;
                Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                startActivity(i);
            }


            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed() {
                    requestNewInterstitial();

                    // Matches the 25 used in the immediate path above.
                    panoramaFlag = 25;
                    Intent i = new Intent(FamousPlaces.this, FamousPlacesStreetViewActivity.class);
                    startActivity(i);
                }
            });
        }

    }

    //---------------Initialize Interstitial Ad-----------------------

    public void InterstitialAdmob(){
        // Creates the single interstitial shared by every tap; it must exist before onClick and
        // requestNewInterstitial are used.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the string resource interstitial_ID.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ID));
        // The initial listener only reloads the ad after it closes; the first tap in onClick
        // replaces it with a listener that also opens the street view.
        mInterstitialAd.setAdListener(new AdListener(){
            public void onAdClosed(){
                requestNewInterstitial();
            }
        });
        // Requests the first ad right away so that isLoaded can be true by the time the user taps
        // a button.
        requestNewInterstitial();
    }

    /**
     * Sends a fresh request into the existing interstitial; mInterstitialAd must already have been
     * created by InterstitialAdmob.
     */
    protected void requestNewInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Calling this again only asks for a new ad, and the listener installed at that moment is
        // the one that receives its events.
        mInterstitialAd.loadAd(adRequest);
    }



    /**
     * Adds nothing to the base behaviour; the Internet and GPS checks are not repeated when the
     * user returns to this screen.
     */
    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity directly rather than calling super, so only this screen
        // closes and the process keeps running.
        finish();
    }

}
