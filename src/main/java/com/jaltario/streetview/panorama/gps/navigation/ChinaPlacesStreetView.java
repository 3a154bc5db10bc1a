/*
 * Opens a Street View panorama at one of ten fixed coordinates, chosen by
 * ChinaActivity.panoramaFlag, and loads a banner ad. The panorama arrives asynchronously from the
 * layout's fragment. Inside that callback, moving between panoramas is turned off, and a start
 * position is set only when the activity is new rather than restored. The banner loads in
 * onCreate, independently of the panorama callback.
 */
package com.jaltario.streetview.panorama.gps.navigation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

public class ChinaPlacesStreetView extends AppCompatActivity {

/**
 * Set only inside the ready callback, so it stays null until the panorama is ready.
 */
private StreetViewPanorama mStreetViewPanorama;

    /**
     * Latitude and longitude in degrees. Their order matches flag values 1 to 10.
     */
    private static final LatLng beijing = new LatLng(39.9207117, 116.4340221);
    private static final LatLng greatwall = new LatLng(40.4325756, 116.5697479);
    private static final LatLng hangzhou = new LatLng(30.2425627, 120.1669273);
    private static final LatLng hongkong = new LatLng(22.2782457, 114.1467637);
    private static final LatLng jiuzhaigou = new LatLng(33.2067917, 103.900795);
    private static final LatLng kunming = new LatLng(25.0392942, 102.7079874);
    private static final LatLng lhasa = new LatLng(29.653106, 91.1306614);
    private static final LatLng shanghai = new LatLng(31.2370262, 121.4908991);
    private static final LatLng xian = new LatLng(34.2615713, 108.9418265);
    private static final LatLng yangshuo = new LatLng(24.778481, 110.496593);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_china_places_street_view);

        SupportStreetViewPanoramaFragment streetViewPanoramaFragment =
                (SupportStreetViewPanoramaFragment)
                        getSupportFragmentManager().findFragmentById(R.id.streetviewpanoramauw);
        // The callback runs later, on the main thread. It captures savedInstanceState, which is
        // why that parameter is final.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(
                new OnStreetViewPanoramaReadyCallback() {

                    @Override
                    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
                        mStreetViewPanorama = panorama;
                        // Only set the panorama position on startup (when no panoramas have been
                        // loaded which is when the savedInstanceState is null).
                        mStreetViewPanorama.setUserNavigationEnabled(false);
                        if (savedInstanceState == null) {

                            // Maps the flag to a location. For example, flag 4 places the panorama
                            // at hongkong (22.2782457, 114.1467637). The radius of 250 makes
                            // Street View use the nearest panorama within 250 meters of that
                            // point. A flag of 0, or any value outside 1 to 10, sets no position.
                            if (ChinaActivity.panoramaFlag==1) {
                                mStreetViewPanorama.setPosition(beijing, 250);
                            }else if (ChinaActivity.panoramaFlag==2) {
                                mStreetViewPanorama.setPosition(greatwall, 250);
                            }else if (ChinaActivity.panoramaFlag==3) {
                                mStreetViewPanorama.setPosition(hangzhou, 250);
                            }else if (ChinaActivity.panoramaFlag==4) {
                                mStreetViewPanorama.setPosition(hongkong, 250);
                            }else if (ChinaActivity.panoramaFlag==5) {
                                mStreetViewPanorama.setPosition(jiuzhaigou, 250);
                            }else if (ChinaActivity.panoramaFlag==6) {
                                mStreetViewPanorama.setPosition(kunming, 250);
                            }else if (ChinaActivity.panoramaFlag==7) {
                                mStreetViewPanorama.setPosition(lhasa, 250);
                            }else if (ChinaActivity.panoramaFlag==8) {
                                mStreetViewPanorama.setPosition(shanghai, 250);
                            }else if (ChinaActivity.panoramaFlag==9) {
                                mStreetViewPanorama.setPosition(xian, 250);
                            }else if (ChinaActivity.panoramaFlag==10) {
                                mStreetViewPanorama.setPosition(yangshuo, 250);
                            }
                        }
                    }
                });
        // Runs right after the async request, typically before the panorama is ready.
        BannerAdmobBelow();
    }

    /**
     * Finds the banner declared in the layout and sends it a single ad request.
     */
    public void BannerAdmobBelow(){
        AdView mAdView = findViewById(R.id.adVieBelowstvwp);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}
