/*
 * Runs a portrait screen where tapping one of 25 views stores a number from 1 to 25 in the static
 * panoramaFlag and opens AmazingFindsMap, either at once or after a full-screen interstitial ad is
 * closed. On creation it loads one standalone banner and four banners whose containers appear only
 * when their ad arrives. It also prepares the interstitial and checks for a network connection,
 * showing a dialog that cannot be dismissed until the user retries or quits. The interstitial is
 * shared state: InterstitialAdmob creates it and starts its first load, onClickAf replaces its
 * listener on each recognised tap, and each close starts a new load through
 * requestNewInterstitial. checkGPSLocation offers a similar enable-or-quit check for GPS.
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
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AmazingFind extends AppCompatActivity {
	/**
	 * Selected site number, 1 to 25, set just before AmazingFindsMap starts. The Intent carries no
	 * extras, so this static field is the only value that records which view was tapped.
	 */
	static int panoramaFlag;
	/**
	 * Set in onCreate and read by checkGPSLocation; checkForGPS itself takes whatever manager it
	 * is passed.
	 */
	protected LocationManager locationManager;
	private AdView adView,adbanner1,adbanner2,adbanner3,adbanner4;
	private LinearLayout adlayout1,adlayout2,adlayout3,adlayout4;
	/**
	 * A single instance is reused for every tap. Its listener is swapped per tap, and it is
	 * reloaded after every close.
	 */
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.activity_amazing_find);

		// Locks this activity to portrait regardless of device rotation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		adView = new AdView(this);
		// The banner from the layout replaces the AdView built on the line above, so only the
		// layout's view receives the request.
		adView = findViewById(R.id.adViewAF);
		AdRequest adrequest = new AdRequest.Builder().build();
		adView.loadAd(adrequest);
		// Starts loading the interstitial early so it may be ready by the time the user taps a
		// site.
		InterstitialAdmob();
		// Runs after the ad loads have begun, so those requests are already in flight while the
		// offline dialog is showing.
		checkInternet();
		adbanner1 = new AdView(this);
		adbanner2 = new AdView(this);
		adbanner3 = new AdView(this);
		adbanner4 = new AdView(this);
		// Each field now points at a banner declared in the layout, matched by id, in place of the
		// AdView created just above.
		adbanner1 = findViewById(R.id.adViewAf1);
		adbanner2 = findViewById(R.id.adViewAf2);
		adbanner3 = findViewById(R.id.adViewAf3);
		adbanner4 = findViewById(R.id.adViewAf4);

		// These containers wrap the four banners. Their visibility, not the banner's, is what the
		// listeners below toggle.
		adlayout1 = findViewById(R.id.adLayoutAf1);
		adlayout2 = findViewById(R.id.adLayoutAf2);
		adlayout3 = findViewById(R.id.adLayoutAf3);
		adlayout4 = findViewById(R.id.adLayoutAf4);

		// Each banner's container is shown only while its ad is loaded
		AdRequest adrequest1 = new AdRequest.Builder().build();
		adbanner1.loadAd(adrequest1);
		// The listener is attached right after loadAd. Its callbacks arrive later through the ads
		// library, so a load that finishes still reaches it.
		adbanner1.setAdListener(new AdListener() {
			public void onAdLoaded() {
				adlayout1.setVisibility(View.VISIBLE);
			}
			// On any load failure the whole container is collapsed, so no empty space is left for
			// the banner.
			public void onAdFailedToLoad(int errorcode) {
				adlayout1.setVisibility(View.GONE);
			}
			// Once the user taps through to another app, or the ad closes, the container stays
			// hidden.
			public void onAdLeftApplication() {
				adlayout1.setVisibility(View.GONE);
			}
			public void onAdClosed() {
				adlayout1.setVisibility(View.GONE);
			}
			// Opening the ad leaves visibility unchanged.
			public void onAdOpened() {
			}
		});
		// Same show-on-load, hide-otherwise handling as banner one, applied to the second
		// container.
		AdRequest adrequest2 = new AdRequest.Builder().build();
		adbanner2.loadAd(adrequest2);
		adbanner2.setAdListener(new AdListener() {
			public void onAdLoaded() {
				adlayout2.setVisibility(View.VISIBLE);
			}
			public void onAdFailedToLoad(int errorcode) {
				adlayout2.setVisibility(View.GONE);
			}
			public void onAdLeftApplication() {
				adlayout2.setVisibility(View.GONE);
			}
			public void onAdClosed() {
				adlayout2.setVisibility(View.GONE);
			}
			public void onAdOpened() {
			}
		});
		// Third banner, handled the same way as the first two.
		AdRequest adrequest3 = new AdRequest.Builder().build();
		adbanner3.loadAd(adrequest3);
		adbanner3.setAdListener(new AdListener() {
			public void onAdLoaded() {
				adlayout3.setVisibility(View.VISIBLE);
			}
			public void onAdFailedToLoad(int errorcode) {
				adlayout3.setVisibility(View.GONE);
			}
			public void onAdLeftApplication() {
				adlayout3.setVisibility(View.GONE);
			}
			public void onAdClosed() {
				adlayout3.setVisibility(View.GONE);
			}
			public void onAdOpened() {
			}
		});
		// Fourth banner, handled the same way as the others.
		AdRequest adrequest4 = new AdRequest.Builder().build();
		adbanner4.loadAd(adrequest4);
		adbanner4.setAdListener(new AdListener() {
			public void onAdLoaded() {
				adlayout4.setVisibility(View.VISIBLE);
			}
			public void onAdFailedToLoad(int errorcode) {
				adlayout4.setVisibility(View.GONE);
			}
			public void onAdLeftApplication() {
				adlayout4.setVisibility(View.GONE);
			}
			public void onAdClosed() {
				adlayout4.setVisibility(View.GONE);
			}
			public void onAdOpened() {
			}
		});
	}
	/**
	 * Returns silently when a connection exists; otherwise it blocks the screen with a dialog the
	 * user cannot dismiss.
	 */
	void checkInternet() {
        boolean status = isNetworkAvailable(this);
        if(status)
             return;
        else{
            AlertDialog.Builder myAlert = new AlertDialog.Builder(AmazingFind.this);
            myAlert.setTitle("Internet Error");
            myAlert.setMessage("Internet is not enabled! ");
            // Not cancelable, so a back press or an outside tap cannot dismiss the dialog; only
            // the two buttons close it.
            myAlert.setCancelable(false);
            myAlert.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The button click closes the dialog, and this call re-checks the connection.
                    // If it is still offline, a fresh dialog appears, so the user loops until a
                    // connection exists or they choose Cancel.
                    checkInternet();
                }
            });
            myAlert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Sends the task to the background first, then ends the whole process, not
                    // just this activity.
                    moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }
            });
            myAlert.show();
        }
    }
    /**
     * Static, so other code can call it with any Context. It returns false for a null context, a
     * missing connectivity service, no active network, or any thrown exception.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
                return false;
          try {
               ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
               if (connectivity != null) {
                    NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
                    // An active network that exists but is not connected, for example one still
                    // connecting, counts as unavailable.
                    return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
               }
          } catch (Exception e) {
               // Exceptions are logged and swallowed; control falls through to the false return
               // below.
               Log.e("UtilsClass","isNetworkAvailable()::::" + e.getMessage());
          }
         return false;
    }
	/**
	 * Relies on locationManager set in onCreate. It shows the enable-GPS dialog only when the GPS
	 * provider is off.
	 */
	public void checkGPSLocation() {
		if (!checkForGPS(locationManager)) {
			buildAlertMessageNoGps();
		}
	}
	/**
	 * Reports only the GPS provider. Network-based location being on does not make this return
	 * true.
	 */
	public boolean checkForGPS(LocationManager lm) {
		boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (gps_enabled) {
			return true;
		} else {
			return false;
		}
	}
	private void buildAlertMessageNoGps() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Also not cancelable: the user must either open location settings or quit the app.
		builder.setMessage(
				"Your GPS seems to be disabled, do you want to enable it?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(
									final DialogInterface dialog,
									final int id) {
								dialog.cancel();
								// Opens the system location settings screen; its result returns to
								// this activity under request code 1122.
								startActivityForResult(
										new Intent(
												Settings.ACTION_LOCATION_SOURCE_SETTINGS),
										1122);
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(
									final DialogInterface dialog,
									final int id) {
								dialog.cancel();
								// Choosing No ends the app the same way as Cancel in the internet
								// dialog.
								moveTaskToBack(true);
								android.os.Process.killProcess(android.os.Process.myPid());
								System.exit(1);
							}
						});
		final AlertDialog alert = builder.create();
		alert.show();
	}
	// Shows the interstitial if ready, then opens the map for the chosen find
	public void onClickAf(View v) {
		// Every case runs the same steps and differs only in the number stored. For example,
		// tapping starFort with an interstitial loaded shows the ad, and only when it is closed
		// does panoramaFlag become 22 and the map open. With no ad loaded, the flag is set to 22
		// and the map opens immediately. An id not listed falls to default and changes nothing,
		// not even the ad listener.
		switch (v.getId()) {
		case R.id.airplaneBoneyard:
			// When the ad is ready, panoramaFlag is not set here; it is set only in onAdClosed
			// below, so the map opens with the right value.
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 1;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			// Replaces the listener set in InterstitialAdmob, or by an earlier tap. It is attached
			// even when no ad was shown, so it applies to the next ad closed, which a later tap
			// will overwrite again.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// An interstitial can be shown only once, so a new one is requested before
					// leaving for the map.
					requestNewInterstitial();
					panoramaFlag = 1;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.phallicBuliding:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				// Same branching as the first case, storing 2.
				panoramaFlag = 2;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 2;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.jetinaParkingLot:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				// Case 3 repeats the same show-or-open logic; the listener below must store the
				// same number as this branch.
				panoramaFlag = 3;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 3;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.bigFriendlyGiant:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 4;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 4;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.bigSwimmingPool:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 5;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 5;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.giantTarget:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 6;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 6;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.grandPrismaticSpring:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 7;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 7;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.guitarShapedForest:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 8;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 8;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.heartShapedLake:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				// Case 9: the number stored in both branches must match, or the map would open on
				// a different site depending on whether an ad was shown.
				panoramaFlag = 9;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 9;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.jesusLovesYou:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 10;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 10;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.lionKing:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 11;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 11;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.mattelLogo:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 12;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 12;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.monkeyFace:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 13;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 13;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.moreMysteriousDesertPatterns:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 14;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 14;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.multipleLandingDesert:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 15;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 15;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.steriousDesert:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				// Case 16, same pattern: flag set directly when no ad is ready, or on close
				// otherwise.
				panoramaFlag = 16;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 16;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.northernCyprusFlag:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 17;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 17;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.oilFields:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 18;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 18;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.potashPonds:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 19;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 19;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.russellSquare:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 20;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 20;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.shipwreck:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 21;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 21;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.starFort:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 22;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 22;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.strangeSymbol:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 23;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 23;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.swastikaShapedBuilding:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				panoramaFlag = 24;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 24;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		case R.id.theBadlandsGuardian:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				// Last recognised view, 25, the upper end of panoramaFlag's range.
				panoramaFlag = 25;
				startActivity(new Intent(this, AmazingFindsMap.class));
			}
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					panoramaFlag = 25;
					startActivity(new Intent(AmazingFind.this, AmazingFindsMap.class));
				}
			});
			break;
		// Unknown views leave panoramaFlag and the interstitial listener untouched.
		default:
			break;
		}
	}
	/**
	 * Must run before any onClickAf call, since mInterstitialAd is used there without a null
	 * check; onCreate calls it for that reason.
	 */
	public void InterstitialAdmob() {
		mInterstitialAd = new InterstitialAd(this);
		// The ad unit id comes from a string resource, so it can change without code edits.
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ID));

		// Default listener until the first tap replaces it: it only reloads after a close and does
		// not open any screen.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		// Starts the first load. isLoaded stays false until this request finishes, so early taps
		// go straight to the map.
		requestNewInterstitial();
	}

	/**
	 * Each call builds a fresh request and starts a new load into the same shared InterstitialAd.
	 */
	protected void requestNewInterstitial() {
		AdRequest adrequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adrequest);
	}

	/**
	 * Back closes this screen with finish(); no dialog or ad is shown on the way out.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
}
