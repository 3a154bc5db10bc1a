/*
 * Lists ten underwater places. A tap on one stores that place's number, 1 to 10, in the static
 * panoramaFlag and opens UnderWaterStreetView, which reads UnderWater.panoramaFlag to choose its
 * coordinate. onCreate creates and loads an interstitial ad; a tap either shows that ad and delays
 * the launch until it closes, or launches at once when no ad is ready. onCreate also loads two
 * banners and checks the network, showing a dialog that must be answered, whose Cancel ends the
 * process. GPS helpers build a similar dialog that can open the system location settings.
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

public class UnderWater extends AppCompatActivity {

    private AdView adView;
    /**
     * Created once in InterstitialAdmob and reloaded after each close; onClick reads it, and
     * onCreate creates it before any tap can happen.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adbannerwp1;
    /**
     * Holds the second banner; that banner's listener switches its visibility.
     */
    private LinearLayout adlayoutwp1;
    protected LocationManager locationManager;
    /**
     * Static so that UnderWaterStreetView can read it; it holds the last chosen place number, 1 to
     * 10. Before the first tap it is 0, which the street view matches to no place.
     */
    static int panoramaFlag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_water);
        // Used by checkGPSLocation through checkForGPS; it must be set before that method is
        // called.
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        //Banner AdMob
        adView = new AdView(this);
        // The view found in the layout is the one that loads the request below.
        adView = findViewById(R.id.adViewWp);
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //For Interstitial Ad.
        InterstitialAdmob();

        //checking for Network Connection.
        checkInternet();
        //Second banner, its layout is shown only while an ad is loaded
        adbannerwp1 = new AdView(this);
        adbannerwp1 = findViewById(R.id.adViewwp1);
        // Found before the listener is attached, because every callback below changes its
        // visibility.
        adlayoutwp1 = findViewById(R.id.adLayoutwp1);
        AdRequest adRequest1= new AdRequest.Builder().build();
        adbannerwp1.loadAd(adRequest1);
        adbannerwp1.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adlayoutwp1.setVisibility(View.VISIBLE);
            }

            public void onAdFailedToLoad(int errorCode) {
                // GONE removes the container from the layout, so a failed load leaves no blank
                // space.
                adlayoutwp1.setVisibility(View.GONE);
            }

            // Opening the ad leaves the container as it is; it is hidden only when the user leaves
            // the app or closes the ad.
            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
                adlayoutwp1.setVisibility(View.GONE);
            }

            public void onAdClosed() {
                adlayoutwp1.setVisibility(View.GONE);
            }
        });
    }

    //Checking for Internet Connection...
    void checkInternet()
    {
        // With a connected network nothing happens; the dialog is built only when the device is
        // offline.
        if (isNetworkAvailable(this))
        {
            // Device is Connected With Network
        } else {
            // Device is Not Connected With Network
            AlertDialog.Builder builder_inside = new AlertDialog.Builder(UnderWater.this);
            builder_inside.setTitle("Internet Error");
            // Add the buttons
            builder_inside.setMessage("Internet is not enabled! ");
            // The dialog cannot be cancelled, so back presses and outside taps do not close it;
            // the user must pick Retry or Cancel.
            builder_inside.setCancelable(false);
            builder_inside.setPositiveButton("Retry",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {

                            // Retry checks again: if the device is now online nothing more
                            // happens, otherwise a new dialog is shown. The loop goes on until the
                            // user connects or picks Cancel.
                            checkInternet();
                        }
                    });
            builder_inside.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Cancel closes the dialog, sends the task to the background and ends
                            // this app's process, so the screen cannot be used offline.
                            dialog.cancel();
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    });
            builder_inside.show();
        }
    }//Ending check Internet Function.

    /**
     * Static, so it works from any Context. It returns true only when an active network exists and
     * reports itself connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context gives false instead of an exception.
        if (context == null)
            return false;
        try {
            final ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // When no network is active, this is null and the method falls through to false.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected())
                return true;
        } catch (Exception e) {
            // Any exception while querying is logged, and the method reports no network.
            Log.e("UtilsClass", "isNetworkAvailable()::::" + e.getMessage());
        }
        return false;
    }

    //GPS Location Methods...
    public void checkGPSLocation()
    {
        // Shows the GPS dialog only when the GPS provider is off; it relies on locationManager
        // having been set in onCreate.
        if(!checkForGPS(locationManager))
        {
            // Show an error dialog that GPS is disabled...
            buildAlertMessageNoGps();
        }
    }
    //Checking for GPS
    public boolean checkForGPS(LocationManager lm)
    {
        // True only for the GPS provider itself; other location providers being on does not count.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    private void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        // Opens the system location settings screen; request code 1122 marks this
                        // request if a result comes back to this activity.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),1122);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        // No ends the app the same way Cancel does in the internet dialog.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
    //Ending GPS Functions


    public void onClick(View view) {
        // The ten views map to flag values 1 to 10 in the order of the branches; a view with any
        // other id does nothing.
        if(view.getId() == R.id.humpback_whales)
        {
            // When an interstitial is ready, it is shown instead of opening the street view; the
            // street view then opens from onAdClosed, after the user has seen the ad.
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            else {
                // The flag is stored before startActivity because UnderWaterStreetView reads it
                // when its panorama becomes ready.
                panoramaFlag=1;
                Intent intent = new Intent(UnderWater.this, UnderWaterStreetView.class);
                startActivity(intent);
            }
            // This replaces the listener from InterstitialAdmob. After any click, closing the ad
            // requests a new interstitial and opens the street view for the last clicked place.
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    // Asking for the next ad on close lets a later tap show an interstitial again;
                    // the listener set by the next tap replaces this one.
                    requestNewInterstitial();
                    panoramaFlag=1;
                    Intent i = new Intent(UnderWater.this, UnderWaterStreetView.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId() == R.id.sea_turtles)
        {
            // Example: tapping sea_turtles with an ad ready shows the ad, and when it closes the
            // flag becomes 2 and the street view opens at seaturtles. With no ad ready, the flag
            // is set to 2 and the street view opens at once.
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag=2;
                Intent intent = new Intent(UnderWater.this, UnderWaterStreetView.class);
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    requestNewInterstitial();
                    panoramaFlag=2;
                    Intent i = new Intent(UnderWater.this, UnderWaterStreetView.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId() == R.id.blue_waters)
        {
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag=3;
                Intent intent = new Intent(UnderWater.this, UnderWaterStreetView.class);
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    requestNewInterstitial();
                    panoramaFlag=3;
                    Intent i = new Intent(UnderWater.this, UnderWaterStreetView.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId() == R.id.jacques_cousteau)
        {
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag=4;
                Intent intent = new Intent(UnderWater.this, UnderWaterStreetView.class);
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    requestNewInterstitial();
                    panoramaFlag=4;
                    Intent i = new Intent(UnderWater.this, UnderWaterStreetView.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId() == R.id.manta_rays)
        {
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag=5;
                Intent intent = new Intent(UnderWater.this, UnderWaterStreetView.class);
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    requestNewInterstitial();
                    panoramaFlag=5;
                    Intent i = new Intent(UnderWater.this, UnderWaterStreetView.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId() == R.id.wilson_island)
        {
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag=6;
                Intent intent = new Intent(UnderWater.this, UnderWaterStreetView.class);
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    requestNewInterstitial();
                    panoramaFlag=6;
                    Intent i = new Intent(UnderWater.this, UnderWaterStreetView.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId() == R.id.sea_lions)
        {
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag=7;
                Intent intent = new Intent(UnderWater.this, UnderWaterStreetView.class);
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    requestNewInterstitial();
                    panoramaFlag=7;
                    Intent i = new Intent(UnderWater.this, UnderWaterStreetView.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId() == R.id.the_abyss)
        {
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag=8;
                Intent intent = new Intent(UnderWater.this, UnderWaterStreetView.class);
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    requestNewInterstitial();
                    panoramaFlag=8;
                    Intent i = new Intent(UnderWater.this, UnderWaterStreetView.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId() == R.id.brightly_colored)
        {
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag=9;
                Intent intent = new Intent(UnderWater.this, UnderWaterStreetView.class);
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    requestNewInterstitial();
                    panoramaFlag=9;
                    Intent i = new Intent(UnderWater.this, UnderWaterStreetView.class);
                    startActivity(i);
                }
            });
        }
        else if(view.getId() == R.id.nurse_sharks)
        {
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            else {
                panoramaFlag=10;
                Intent intent = new Intent(UnderWater.this, UnderWaterStreetView.class);
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    requestNewInterstitial();
                    panoramaFlag=10;
                    Intent i = new Intent(UnderWater.this, UnderWaterStreetView.class);
                    startActivity(i);
                }
            });
        }
    }

    //For Interstitial AdMob.
    public void InterstitialAdmob()
    {
        // One interstitial object is reused for every load; its ad unit id comes from the
        // interstitial_ID string resource.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ID));
        // This listener only reloads after a close; the first tap in onClick replaces it with one
        // that also opens the street view.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // The first load starts at once. Until it completes, isLoaded returns false and taps open
        // the street view directly.
        requestNewInterstitial();
    }// Ending Interstitial ADMOB Fucntion.
    //For Interstitial AdMob
    protected void requestNewInterstitial()
    {

        // Each load uses a fresh default request; loading is asynchronous, and isLoaded becomes
        // true only when it completes.
        AdRequest adRequestY = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestY);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity.
        finish();
    }
}
