/*
 * Shows a grid of African country buttons with two banner ads and an interstitial ad, and opens
 * the Street View screen for the tapped country. A tap stores a number from 1 to 8 in the static
 * panoramaFlag, and AfricaPlacesStreetView reads that number to choose its panorama position, so
 * the flag must be set before that activity starts. When an interstitial is loaded, the tap shows
 * it first and the country screen opens from the ad's close callback. onCreate loads the ads and
 * then checks for network access, offering a retry loop or ending the process.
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

public class AfricaActivity extends AppCompatActivity {


    /**
     * Top banner, looked up from the layout and loaded once with no listener, so its visibility
     * stays as the layout sets it.
     */
    private AdView adView;
    private AdView adbannerwp1;
    /**
     * Container whose visibility follows adbannerwp1: shown when the ad loads, hidden when it
     * fails, when the user leaves the app through it, or when it closes.
     */
    private LinearLayout adlayoutwp1;


    /**
     * Set in onCreate and read only by checkGPSLocation, so checkGPSLocation must be called after
     * onCreate.
     */
    protected LocationManager locationManager;
    /**
     * Created by InterstitialAdmob in onCreate; onClick relies on it being non-null, and each
     * country tap replaces its listener.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Static so AfricaPlacesStreetView can read it without an Intent extra; 1 to 8 stand for
     * botswana, egypt, kenya, morocco, namibia, southafrica, uganda and zambia in that order. It
     * is 0 until the first tap and keeps the last tapped value across activity instances in the
     * same process.
     */
    static int panoramaFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_africa);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        adView = new AdView(this);
        adView = findViewById(R.id.adViewWp);
        AdRequest adRequestawp = new AdRequest.Builder().build();
        adView.loadAd(adRequestawp);

        // The interstitial is created and its first load requested before the network check, so
        // the ad starts loading even while the error dialog is showing.
        InterstitialAdmob();
        // Returns at once when a connection exists; otherwise it only shows a dialog and does not
        // block the rest of onCreate.
        checkInternet();

        //banner ads on bottom of relative layout
            adbannerwp1 = new AdView(this);
            adbannerwp1 = findViewById(R.id.adViewwp1);
            adlayoutwp1 = findViewById(R.id.adViewWply);
            AdRequest adRequestawp1 = new AdRequest.Builder().build();
            adbannerwp1.loadAd(adRequestawp1);

            // Ties the bottom container to the ad's lifecycle so an empty ad slot does not take
            // space; onAdOpened leaves visibility unchanged.
            adbannerwp1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adlayoutwp1.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    adlayoutwp1.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {
                    adlayoutwp1.setVisibility(View.GONE);
                }

                @Override
                public void onAdClosed() {
                    adlayoutwp1.setVisibility(View.GONE);
                }
            });
    }

    //CHECK INTERNET IS AVAILABLE OR NOT//
    void checkInternet() {
        // Retry calls this method again, so each press re-tests the network and shows a new dialog
        // for as long as the device stays offline.
        if (!isNetworkAvailable(this)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Internet Error");
            builder.setMessage("Internet is not enabled! ");
            // Not cancelable, so back or an outside tap cannot dismiss it; only Retry or Cancel
            // closes it.
            builder.setCancelable(false);
            builder.setPositiveButton("Retry",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkInternet();
                        }
                    });
            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Cancel ends the app's process instead of only finishing this
                            // activity, so no other screen of the app stays running.
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    });
            builder.show();
        }
    }

    /**
     * Returns false for a null context, when there is no active network, when the active network
     * is not connected, and when the lookup throws; the exception is logged and not rethrown.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected();
        } catch (Exception e) {
            Log.e("UtilsClass", "isNetworkAvailable()::::" + e.getMessage());
        }
        return false;
    }

    /**
     * Shows the GPS dialog only when the GPS provider is off, using the locationManager field set
     * in onCreate.
     */
    public void checkGPSLocation() {
        if (!checkForGPS(locationManager)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Checks only GPS_PROVIDER, so a device with only network-based location turned on counts as
     * disabled.
     */
    public boolean checkForGPS(LocationManager lm) {
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            return false;
        }
    }

    private void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        // The dialog is cancelled before the system location settings screen
                        // opens, so it is already gone when the user returns.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1122);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // No ends the whole process, in the same way as Cancel in the network
                        // dialog.
                        dialog.cancel();
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Handles the country buttons by view id; any other id does nothing. Every branch follows one
     * pattern: if an interstitial is loaded, it shows the ad and leaves navigation to the close
     * callback; otherwise it sets the flag and opens the panorama at once. For example, tapping
     * kenya with no ad loaded sets panoramaFlag to 3 and starts AfricaPlacesStreetView right away.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.botswana) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                // The flag is written before startActivity so the new screen reads this country
                // and not the previous one.
                panoramaFlag = 1;
                Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                startActivity(byIntent);
            }
            // Replaces the listener from InterstitialAdmob. From now on, closing the ad requests a
            // new interstitial and opens the panorama for the last tapped country. Setting
            // it after show() still works, since the close event arrives only after the user
            // dismisses the ad.
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 1;
                    Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                    startActivity(byIntent);
                }
            });
        }  else if (view.getId() == R.id.egypt) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 2;
                Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                startActivity(byIntent);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 2;
                    Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                    startActivity(byIntent);
                }
            });
        } else if (view.getId() == R.id.kenya) {
            // Same pattern as botswana, with flag value 3 in both the direct path and the close
            // callback.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 3;
                Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                startActivity(byIntent);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 3;
                    Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                    startActivity(byIntent);
                }
            });
        }
        else if (view.getId() == R.id.morocco) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 4;
                Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                startActivity(byIntent);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 4;
                    Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                    startActivity(byIntent);
                }
            });
        }
        else if (view.getId() == R.id.namibia) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 5;
                Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                startActivity(byIntent);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 5;
                    Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                    startActivity(byIntent);
                }
            });
        }
        else if (view.getId() == R.id.southafrica) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 6;
                Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                startActivity(byIntent);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 6;
                    Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                    startActivity(byIntent);
                }
            });
        }
        else if (view.getId() == R.id.uganda) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 7;
                Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                startActivity(byIntent);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 7;
                    Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                    startActivity(byIntent);
                }
            });
        }
        else if (view.getId() == R.id.zambia) {
            // Last branch: zambia maps to 8, the highest value AfricaPlacesStreetView handles.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 8;
                Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                startActivity(byIntent);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 8;
                    Intent byIntent = new Intent(AfricaActivity.this, AfricaPlacesStreetView.class);
                    startActivity(byIntent);
                }
            });
        }
    }

    /**
     * Builds the interstitial with the ad unit id from string resources, sets a listener that only
     * reloads after a close, and starts the first load. That listener stays in place until the
     * first country tap replaces it.
     */
    public void InterstitialAdmob() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ID));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    /**
     * A shown interstitial must be loaded again before isLoaded returns true, so each close
     * triggers a new request to have an ad ready for the next tap.
     */
    protected void requestNewInterstitial() {
        AdRequest adRequestinMain = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestinMain);
    }

    /**
     * Back starts CountryStreetView and finishes this activity, so this screen is removed from the
     * back stack instead of being returned to later.
     */
    @Override
    public void onBackPressed() {
        Intent byIntent = new Intent(AfricaActivity.this, CountryStreetView.class);
        startActivity(byIntent);
        finish();
    }
}
