/*
 * Lets the user pick one of six regions and opens that region's screen, but only when the device
 * is online and GPS is on, sometimes after an interstitial ad. onCreate loads two banners,
 * prepares the interstitial through InterstitialAdmob and checks the network once. Each tap in
 * onClick checks the network with isNetworkAvailable and GPS with checkForGPS. If either check
 * fails, a dialog that cannot be dismissed offers a retry, opens location settings or ends the
 * process. A region number is written to the static panoramaFlag just before the region screen
 * starts, either at once or when the shown interstitial closes, and requestNewInterstitial then
 * loads the next ad.
 */
package com.jaltario.streetview.panorama.gps.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.google.android.gms.ads.MobileAds;

/**
 * Region picker screen. Each region button opens its region's list (AfricaActivity, Australia,
 * ChinaActivity, UAE_Activity, ukActivity, UsaActivity) after setting panoramaFlag, and an
 * interstitial may be shown first if one is loaded.
 */
public class CountryStreetView extends AppCompatActivity {
    /**
     * Second banner; its container adlayoutwp1 is shown or hidden by the AdListener set in
     * onCreate, so the space only appears while an ad is loaded.
     */
    private AdView adbannerwp1;
    private LinearLayout adlayoutwp1;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Passed to MobileAds.initialize in onCreate; the ad unit used by the interstitial comes from
     * a string resource instead.
     */
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Created by InterstitialAdmob during onCreate; onClick calls isLoaded and show on it and
     * relies on it being set by then.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Static, so one value is shared by every instance and stays set after this screen finishes.
     * onClick writes 1 to 6 in button order (Africa 1, Australia 2, China 3, UAE 4, UK 5, USA 6),
     * always before starting the matching screen.
     */
    static int panoramaFlag = 0;

    private LinearLayout adViewWply;
    /**
     * Set in onCreate and read by checkForGPS on every region tap; a null value would throw inside
     * onClick's try and only be logged.
     */
    protected LocationManager locationManager;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_street_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must be fetched before any button can be tapped, because every onClick branch passes it
        // straight to checkForGPS.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        //banner
        adView = new AdView(this);
        adView = findViewById(R.id.adViewWp);
        // The first banner is loaded without a listener, so its view stays visible whether or not
        // an ad arrives.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //interstitial
        InterstitialAdmob();

        // Runs after both the banner load and the first interstitial request have already been
        // issued above.
        MobileAds.initialize(this, ADMOB_APP_ID);

        //internet
        checkInternet();

        // The new AdView is replaced at once by the layout's view, so the layout instance is the
        // one that loads and gets the listener.
        adbannerwp1 = new AdView(this);
        adbannerwp1 = findViewById(R.id.adViewwp1);
        adlayoutwp1 = findViewById(R.id.adLayoutwp1);

        AdRequest adRequest1 = new AdRequest.Builder().build();
        adbannerwp1.loadAd(adRequest1);
        // The listener is attached after loadAd is called, so visibility depends on callbacks that
        // arrive later on the main thread.
        adbannerwp1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adlayoutwp1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load removes the container entirely (GONE), so the layout reclaims the
                // banner's space instead of leaving a gap.
                adlayoutwp1.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the app or closing the ad also hides the container, so a banner that has
                // been used does not reappear on return.
                adlayoutwp1.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                adlayoutwp1.setVisibility(View.GONE);
            }
        });

        adViewWply = findViewById(R.id.adViewWply);

    }


    /**
     * Does nothing when online. Offline, it shows a modal dialog that the user cannot dismiss by
     * tapping outside or pressing back, so the user must choose Retry or Cancel.
     */
    void checkInternet() {
        if (isNetworkAvailable(CountryStreetView.this)) {
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Add the buttons
            builder.setTitle("Internet Error");
            builder.setMessage("Internet is not enabled! ");
            builder.setCancelable(false);
            // Retry calls checkInternet again; if the device is still offline, the same dialog is
            // built and shown once more, and this repeats until a network appears.
            builder.setPositiveButton("Retry",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            checkInternet();
                        }
                    });
            // Cancel sends the task to the background and then kills this process, which ends the
            // app instead of returning to the region list.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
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
     * Static, so it can be called without an instance. Returns false for a null context, for no
     * active network or a disconnected one, and for any exception. For example, a null
     * ConnectivityManager throws a NullPointerException that is caught, logged and turned into
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when no network is active, which the null check
            // below turns into false.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected())
                return true;

        } catch (Exception e) {
            Log.e("UtilsClass", "isNetworkAvailable()::::" + e.getMessage());
        }
        return false;
    }

    /**
     * Shows the GPS dialog only when the GPS provider is off; when GPS is on it returns without
     * doing anything.
     */
    public void checkGPSLocation() {
        if (!checkForGPS(locationManager)) {
            buildAlertMessageNoGps();

        }
    }

    /**
     * Only the GPS provider counts: a device with network location on but GPS off still returns
     * false. The constant is static, so reading it through the parameter does not depend on that
     * instance.
     */
    public boolean checkForGPS(LocationManager locationManager) {
        if (locationManager.isProviderEnabled(locationManager.GPS_PROVIDER)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Built as non-cancelable, so the user must answer Yes or No.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        // Opens the system location settings with request code 1122. The next
                        // region tap checks GPS again, because onClick calls checkForGPS each
                        // time.
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1122);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    // No ends the app the same way as the internet dialog's Cancel: the task moves
                    // to the background and the process is killed.
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        {
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * All six branches follow the same steps and differ only in the panoramaFlag value and the
     * region screen they open. Navigation needs both a network and GPS: offline shows the internet
     * dialog, GPS off the GPS dialog. If an interstitial is already loaded, it is shown and
     * navigation waits for onAdClosed; otherwise the activity starts immediately.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.africa) {
            try {
                if (isNetworkAvailable(CountryStreetView.this)) {
                    if (checkForGPS(locationManager)) {

                        // show only starts the ad; navigation for this branch happens in the
                        // onAdClosed callback installed just below, once the user dismisses it.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            // No ad is ready, so the flag is set and AfricaActivity opens
                            // immediately. The listener below is still installed and replaces any
                            // earlier one, which only matters for the next ad shown.
                            panoramaFlag = 1;
                            startActivity(new Intent(CountryStreetView.this,
                                    AfricaActivity.class));
                        }
                        // setAdListener replaces the listener on the single interstitial, so the
                        // last region tapped decides where closing the ad leads. It is installed
                        // right after show, before the user can close the ad, so the close is
                        // routed to this region.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // Starts the next ad load right away, so a fresh interstitial may
                                // be ready by the time the user returns and taps again.
                                requestNewInterstitial();
                                panoramaFlag = 1;
                                startActivity(new Intent(CountryStreetView.this,
                                        AfricaActivity.class));
                            }
                        });
                    } else {
                        // Reached when online but GPS is off; it shows the GPS dialog and no
                        // screen opens on this tap.
                        checkGPSLocation();
                    }
                } else {
                    // Offline taps only show the internet dialog; GPS is not checked until the
                    // network is back.
                    checkInternet();
                }
            } catch (Exception e) {
                // Any runtime exception in the branch, such as a null mInterstitialAd or
                // locationManager, is logged here and the tap does nothing.
                Log.e("Null", "Some Values are null" + e.getMessage());
            }

        } else if (view.getId() == R.id.australia) {
            // Same steps as the Africa branch, with flag 2 and the Australia screen as the target.
            try {
                if (isNetworkAvailable(CountryStreetView.this)) {
                    if (checkForGPS(locationManager)) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            panoramaFlag = 2;
                            startActivity(new Intent(CountryStreetView.this,
                                    Australia.class));
                        }
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                requestNewInterstitial();
                                panoramaFlag = 2;
                                startActivity(new Intent(CountryStreetView.this,
                                        Australia.class));
                            }
                        });
                    } else {
                        checkGPSLocation();
                    }
                } else {
                    checkInternet();
                }
            } catch (Exception e) {
                Log.e("Null", "Some Values are null" + e.getMessage());
            }

        } else if (view.getId() == R.id.china) {
            // Same steps with flag 3 and ChinaActivity.
            try {
                if (isNetworkAvailable(CountryStreetView.this)) {
                    if (checkForGPS(locationManager)) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            panoramaFlag = 3;
                            startActivity(new Intent(CountryStreetView.this,
                                    ChinaActivity.class));
                        }
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                requestNewInterstitial();
                                panoramaFlag = 3;
                                startActivity(new Intent(CountryStreetView.this,
                                        ChinaActivity.class));
                            }
                        });

                    } else {
                        checkGPSLocation();
                    }
                } else {
                    checkInternet();
                }
            } catch (Exception e) {
                Log.e("Null", "Some Values are null" + e.getMessage());
            }

        } else if (view.getId() == R.id.uae) {
            // Same steps with flag 4 and UAE_Activity.
            try {
                if (isNetworkAvailable(CountryStreetView.this)) {
                    if (checkForGPS(locationManager)) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            panoramaFlag = 4;
                            startActivity(new Intent(CountryStreetView.this,
                                    UAE_Activity.class));
                        }
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                requestNewInterstitial();
                                panoramaFlag = 4;
                                startActivity(new Intent(CountryStreetView.this,
                                        UAE_Activity.class));
                            }
                        });
                    } else {
                        checkGPSLocation();
                    }
                } else {
                    checkInternet();
                }
            } catch (Exception e) {
                Log.e("Null", "Some Values are null" + e.getMessage());
            }

        } else if (view.getId() == R.id.uk) {
            // Same steps with flag 5 and ukActivity.
            try {
                if (isNetworkAvailable(CountryStreetView.this)) {
                    if (checkForGPS(locationManager)) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            panoramaFlag = 5;
                            startActivity(new Intent(CountryStreetView.this,
                                    ukActivity.class));
                        }
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                requestNewInterstitial();
                                panoramaFlag = 5;
                                startActivity(new Intent(CountryStreetView.this,
                                        ukActivity.class));
                            }
                        });
                    } else {
                        checkGPSLocation();
                    }
                } else {
                    checkInternet();
                }
            } catch (Exception e) {
                Log.e("Null", "Some Values are null" + e.getMessage());
            }

        } else if (view.getId() == R.id.usa) {
            // Same steps with flag 6 and UsaActivity.
            try {
                if (isNetworkAvailable(CountryStreetView.this)) {
                    if (checkForGPS(locationManager)) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            panoramaFlag = 6;
                            startActivity(new Intent(CountryStreetView.this,
                                    UsaActivity.class));
                        }
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                requestNewInterstitial();
                                panoramaFlag = 6;
                                startActivity(new Intent(CountryStreetView.this,
                                        UsaActivity.class));
                            }
                        });
                    } else {
                        checkGPSLocation();
                    }
                } else {
                    checkInternet();
                }
            } catch (Exception e) {
                Log.e("Null", "Some Values are null" + e.getMessage());
            }

        }
    }

    /**
     * Creates the interstitial from the interstitial_ID string resource and installs a listener
     * that reloads after each close. It then issues the first load, so the ad can be ready before
     * the first region tap.
     */
    public void InterstitialAdmob() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(
                R.string.interstitial_ID));

        // This default listener is replaced by the first region tap's listener. Both reload on
        // close, so an ad is always requested again after being dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        this.requestNewInterstitial();
    }

    /**
     * Each call starts a new load into the same InterstitialAd object; isLoaded in onClick becomes
     * true only once the load completes.
     */
    protected void requestNewInterstitial() {
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and then finishes this screen, so this screen is closed
        // rather than left behind the new MainActivity.
        startActivity(new Intent(CountryStreetView.this, MainActivity.class));
        finish();
    }
}
