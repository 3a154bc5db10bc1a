/*
 * Shows a menu of ten places in China. Tapping one records the choice in the static panoramaFlag
 * (1 to 10) and opens ChinaPlacesStreetView, which reads that flag to choose where its panorama
 * starts. If an interstitial ad is loaded, it is shown first, and its close listener then sets the
 * flag and opens the screen; otherwise the screen opens at once. Two layout banners load in
 * onCreate, and the second banner's container is shown or hidden according to its ad events. A
 * connectivity check on start shows a dialog that only closes when the user retries or exits.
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
import com.google.android.gms.ads.MobileAds;

public class ChinaActivity extends AppCompatActivity {

    /**
     * Shared with ChinaPlacesStreetView, which reads it when its panorama becomes ready. It is 0
     * until a place is chosen, then 1 to 10 in the branch order of onClick (beijing = 1 … yangshuo
     * = 10). It must be set before startActivity so that the new screen sees the new value.
     */
    static int panoramaFlag = 0;
    private AdView adView, adbannerwp1;
    /**
     * Used by checkGPSLocation to ask whether the GPS provider is enabled.
     */
    protected LocationManager locationManager;

    /**
     * The single interstitial shared by all ten place buttons. It is created in InterstitialAdmob
     * during onCreate, so it exists before any click reaches onClick.
     */
    private InterstitialAd mInterstitialAd;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Container around the second banner. Only the listener in onCreate changes its visibility.
     */
    private LinearLayout adlayoutwp1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_china);

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        adView = new AdView(this);
        // The banner that loads is the view declared in the layout, so it shows where the layout
        // puts it.
        adView = findViewById(R.id.adViewWp);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Creates the interstitial and starts its first load, so the ad may be ready by the time
        // the user taps a place.
        InterstitialAdmob();

        MobileAds.initialize(this, ADMOB_APP_ID);

        // The dialog is only shown when offline, and builder.show() returns at once. The banner
        // setup below still runs either way.
        checkInternet();

        adbannerwp1 = new AdView(this);
        adbannerwp1 = findViewById(R.id.adViewwp1);
        adlayoutwp1 = findViewById(R.id.adViewWply);
        AdRequest adRequestSecond = new AdRequest.Builder().build();
        adbannerwp1.loadAd(adRequestSecond);

        // Keeps the second banner's container visible only while an ad is loaded. Failure, leaving
        // the app and closing all hide it. Opening an overlay leaves it as it is.
        adbannerwp1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adlayoutwp1.setVisibility(LinearLayout.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                adlayoutwp1.setVisibility(LinearLayout.GONE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                adlayoutwp1.setVisibility(LinearLayout.GONE);
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                adlayoutwp1.setVisibility(LinearLayout.GONE);
            }
        });
    }

    /**
     * When offline, builds a dialog that cannot be dismissed with back or an outside tap, so only
     * Retry or Cancel closes it. When online, it does nothing.
     */
    void checkInternet() {
        if (!isNetworkAvailable(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Internet Error");
            builder.setMessage("Internet is not enabled! ");
            builder.setCancelable(false);
            builder.setPositiveButton(
                    "Retry",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            // Retry checks again. If the device is still offline, this builds and
                            // shows a new dialog, so the user stays prompted until connected or
                            // until they choose Cancel.
                            checkInternet();
                        }
                    });

            builder.setNegativeButton(
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Cancel ends the app: it moves the task to the background, kills this
                            // process and exits the VM.
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    });
            builder.show();
        }
    }

    /**
     * Returns true only when a context is given and the device has an active network that reports
     * itself connected. A null context gives false. Any exception is logged and also gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("UtilsClass", "isNetworkAvailable()::::" + e.getMessage());
        }
        return false;
    }

    /**
     * Prompts the user to turn on GPS only when the GPS provider is disabled.
     */
    public void checkGPSLocation() {
        if (!checkForGPS(locationManager)) {
            buildAlertMessageNoGps();
        }
    }

    public boolean checkForGPS(LocationManager locationManager) {
        // The result depends only on the GPS provider. Network-based location does not count.
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGPSEnabled) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The dialog cannot be dismissed without a choice. Yes opens the system location settings with
     * request code 1122. No ends the app in the same way as Cancel in checkInternet.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1122);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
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
     * All ten branches follow one pattern with their own flag value. If the interstitial is
     * loaded, it is shown, and the flag and navigation wait for the ad to close. If not, the flag
     * is set and ChinaPlacesStreetView starts right away. In both cases the listener is then
     * replaced. Example: tapping greatwall while an ad is loaded shows the ad. Closing it requests
     * a new ad, sets panoramaFlag to 2 and opens the panorama at the greatwall coordinates.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.beijing) {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 1;
                Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                startActivity(intent);
            }
            // Replaces any earlier listener, including the one from InterstitialAdmob. It still
            // requests a new interstitial on close, so another ad is loading for the next tap. The
            // latest tap's flag is the one used when the ad closes.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    // Code to be executed when the interstitial ad is closed.
                    panoramaFlag = 1;
                    Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                    startActivity(intent);
                }
            });
        } else if (view.getId() == R.id.greatwall) {

            // Same flow as beijing, with flag 2.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 2;
                Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    // Code to be executed when the interstitial ad is closed.
                    panoramaFlag = 2;
                    Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                    startActivity(intent);
                }
            });
        } else if (view.getId() == R.id.hangzhou) {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 3;
                Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    // Code to be executed when the interstitial ad is closed.
                    panoramaFlag = 3;
                    Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                    startActivity(intent);
                }
            });
        } else if (view.getId() == R.id.hongkong) {

            // Same flow, with flag 4. Only the indentation differs.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
            panoramaFlag = 4;
            Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
            startActivity(intent);}
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                // Code to be executed when the interstitial ad is closed.
                panoramaFlag = 4;
                Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                startActivity(intent);
            }
        });
        }else if (view.getId() == R.id.jiuzhaigou) {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
        } else {
            panoramaFlag = 5;
            Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
            startActivity(intent);}
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                // Code to be executed when the interstitial ad is closed.
                panoramaFlag = 5;
                Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                startActivity(intent);
            }
        });
        }else if (view.getId() == R.id.kunming) {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
        } else {
            panoramaFlag = 6;
            Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
            startActivity(intent);}
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                // Code to be executed when the interstitial ad is closed.
                panoramaFlag = 6;
                Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                startActivity(intent);
            }
        });
        }else if (view.getId() == R.id.lhasa) {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
        } else {
            panoramaFlag = 7;
            Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
            startActivity(intent);}
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                // Code to be executed when the interstitial ad is closed.
                panoramaFlag = 7;
                Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                startActivity(intent);
            }
        });
        }else if (view.getId() == R.id.shanghai) {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
        } else {
            panoramaFlag = 8;
            Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
            startActivity(intent);}
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                // Code to be executed when the interstitial ad is closed.
                panoramaFlag = 8;
                Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                startActivity(intent);
            }
        });
        }else if (view.getId() == R.id.xian) {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
        } else {
            panoramaFlag = 9;
            Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
            startActivity(intent);}
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                // Code to be executed when the interstitial ad is closed.
                panoramaFlag = 9;
                Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                startActivity(intent);
            }
        });
        }else if (view.getId() == R.id.yangshuo) {

            // Last place, flag 10, which matches the last branch checked in ChinaPlacesStreetView.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
        } else {
            panoramaFlag = 10;
            Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
            startActivity(intent);}
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                // Code to be executed when the interstitial ad is closed.
                panoramaFlag = 10;
                Intent intent = new Intent(ChinaActivity.this, ChinaPlacesStreetView.class);
                startActivity(intent);
            }
        });
        }

        }

    /**
     * Builds the interstitial with its unit ID from string resources and attaches a listener that
     * reloads the ad after each close. It then starts the first load. Later onClick calls replace
     * this listener.
     */
    public void InterstitialAdmob() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ID));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    /**
     * Each call starts a fresh load on the one shared instance. It is called at creation and after
     * every close, so isLoaded can be true again on the next tap.
     */
    protected void requestNewInterstitial() {
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialRequest);
    }


    @Override
    public void onBackPressed()   {

                // Lets the system handle back first, then finish ensures the activity is closed.
                super.onBackPressed();
                finish();

            }
    }
