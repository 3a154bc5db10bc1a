/*
 * Runs a screen of ten place buttons that open UkPlacesStreetView, with banner and interstitial
 * ads around that navigation. onCreate loads both banners, creates the interstitial through
 * InterstitialAdmob and then runs checkInternet, so the ad object exists before any click. Each
 * click records which place was chosen in the static panoramaFlag and starts UkPlacesStreetView.
 * The start happens at once if no interstitial is ready, or otherwise from the interstitial's
 * close callback. Network and GPS checks raise non-cancelable dialogs whose negative button ends
 * the whole process.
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

public class ukActivity extends AppCompatActivity {
    /**
     * Holds the chosen place as 1 to 10, set by onClick just before UkPlacesStreetView starts (for
     * example london gives 7). It is static and package-visible, so the value outlives this
     * activity instance.
     */
    static int panoramaFlag;
    /**
     * Filled in onCreate; checkGPSLocation relies on it being set by then.
     */
    protected LocationManager locationManager;
    private AdView adView;
    /**
     * Created by InterstitialAdmob during onCreate; onClick dereferences it without a null check.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adbannerwp1;
    /**
     * Container for the second banner, shown or hidden only by that banner's listener.
     */
    private LinearLayout adlayoutwp1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(R.layout.activity_uk);
        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        adView = new AdView(this);
        // The banner that receives the ad is the one declared in the layout under adViewWp.
        adView = findViewById(R.id.adViewWp);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Must run before any click, since onClick calls isLoaded and setAdListener on the
        // interstitial.
        InterstitialAdmob();
        // Shows a blocking dialog only when the device is offline; the ads above are requested
        // either way.
        checkInternet();

        adbannerwp1 = new AdView(this);
        adbannerwp1 = findViewById(R.id.adViewwp1);
        adlayoutwp1 = findViewById(R.id.adViewWply);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adbannerwp1.loadAd(adRequest1);
        // Ties the container's visibility to the ad state: it is shown once an ad loads and hidden
        // on close, load failure or leaving the app.
        adbannerwp1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adlayoutwp1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                adlayoutwp1.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adlayoutwp1.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                adlayoutwp1.setVisibility(View.GONE);
            }

            // Opening the ad leaves the container as it is.
            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Does nothing when online. When offline it shows a dialog that cannot be dismissed by tapping
     * outside. Retry calls this method again, so the dialog keeps reappearing until a connection
     * exists or the user picks Cancel.
     */
    void checkInternet() {
        if (isNetworkAvailable(ukActivity.this)) {
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ukActivity.this);
            builder.setTitle("Internet Error");
            builder.setMessage("Internet is not enabled! ");
            builder.setCancelable(false);
            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    checkInternet();
                }
            })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Cancel sends the task to the background, then kills the process and
                            // exits, so nothing after this point runs.
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    });
            builder.show();
        }
    }

    /**
     * Returns false for a null context, for no active network, or for a network that is not
     * connected. Any exception is also caught and logged, and the result stays false. It is
     * static, so it can be called with any Context.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isInternetAvailable = false;
        if (context == null)
            return isInternetAvailable;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Both conditions are needed: getActiveNetworkInfo may be null, and a present network
            // may still be unconnected.
            isInternetAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("UtilsClass", "isNetworkAvailable()::::" + e.getMessage());
        }
        return isInternetAvailable;
    }

    /**
     * Shows the GPS dialog only when the GPS provider is disabled; it needs locationManager from
     * onCreate.
     */
    public void checkGPSLocation() {
        if (!checkForGPS(locationManager)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Returns whether the GPS provider is enabled; the passed manager must be non-null.
     */
    public boolean checkForGPS(LocationManager locationManager) {
        // getting GPS status
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGPSEnabled) {
            return true;
        } else
            return false;
    }

    /**
     * Yes opens the system location settings with request code 1122. No ends the process the same
     * way as the internet dialog's Cancel.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1122);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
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
     * Maps each of the ten button ids to a flag, from bath as 1 through windsor as 10. Other ids
     * do nothing. When an interstitial is loaded it is shown, and the flag is set and the screen
     * started only in onAdClosed. Otherwise both happen at once. Either way the listener is then
     * replaced, so a later ad close launches the place of the most recent click.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.bath) {
            if (mInterstitialAd.isLoaded()) {
                // show only starts the ad; closing happens later, so the listener set just below
                // is in place before onAdClosed can fire.
                mInterstitialAd.show();
            } else {
                panoramaFlag = 1;
                Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                startActivity(i);
            }
            // This replaces the reload-only listener from InterstitialAdmob, so it must request a
            // new ad itself.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Starts loading the next ad, so a later click can show one again.
                    requestNewInterstitial();
                    panoramaFlag = 1;
                    Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                    startActivity(i);
                }
            });
        } else if (view.getId() == R.id.canterbury) {
            // Same flow as the bath branch, with flag 2.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 2;
                Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                startActivity(i);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 2;
                    Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                    startActivity(i);
                }
            });
        } else if (view.getId() == R.id.combridge) {
            // Same flow, with flag 3.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 3;
                Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                startActivity(i);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 3;
                    Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                    startActivity(i);
                }
            });
        } else if (view.getId() == R.id.edinburgh) {
            // Same flow, with flag 4.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 4;
                Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                startActivity(i);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 4;
                    Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                    startActivity(i);
                }
            });
        } else if (view.getId() == R.id.idyllicengland) {
            // Same flow, with flag 5.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 5;
                Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                startActivity(i);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 5;
                    Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                    startActivity(i);
                }
            });
        } else if (view.getId() == R.id.liverpool) {
            // Same flow, with flag 6.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 6;
                Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                startActivity(i);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 6;
                    Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                    startActivity(i);
                }
            });
        } else if (view.getId() == R.id.london) {
            // Same flow, with flag 7.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 7;
                Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                startActivity(i);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 7;
                    Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                    startActivity(i);
                }
            });
        } else if (view.getId() == R.id.medievalyork) {
            // Same flow, with flag 8.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 8;
                Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                startActivity(i);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 8;
                    Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                    startActivity(i);
                }
            });
        } else if (view.getId() == R.id.stonehenge) {
            // Same flow, with flag 9.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 9;
                Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                startActivity(i);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 9;
                    Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                    startActivity(i);
                }
            });
        } else if (view.getId() == R.id.windsor) {
            // Same flow, with flag 10; this is the last mapped id.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                panoramaFlag = 10;
                Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                startActivity(i);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    panoramaFlag = 10;
                    Intent i = new Intent(ukActivity.this, UkPlacesStreetView.class);
                    startActivity(i);
                }
            });
        }

    }

    /**
     * Builds the interstitial with the unit id from the interstitial_ID string resource. It
     * installs a listener that reloads after each close, then issues the first load request.
     * onClick later swaps that listener for its own.
     */
    public void InterstitialAdmob() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.interstitial_ID));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; isLoaded stays false until this request completes, so clicks
        // made before then launch UkPlacesStreetView directly.
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen.
        finish();
    }
}
