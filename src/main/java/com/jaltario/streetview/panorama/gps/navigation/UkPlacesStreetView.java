/*
 * Shows one Street View panorama of one of ten fixed places, chosen by the static
 * ukActivity.panoramaFlag value. onCreate sets the layout, finds the panorama fragment and
 * requests its panorama asynchronously. Once the panorama is ready, the callback turns off
 * navigation and moves the view to the coordinate for that flag. A banner below it loads in the
 * same onCreate. The flag must hold its value before this activity starts, because it is consulted
 * only when there is no saved state.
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

public class UkPlacesStreetView extends AppCompatActivity
{
    /**
     * Filled in by the ready callback; it is null until then, so only code that runs after the
     * callback can use it.
     */
    private StreetViewPanorama mStreetViewPanorama;
    /**
     * One fixed coordinate for each flag value from 1 to 10, in declaration order; static final,
     * so they are built once and shared.
     */
    private static final LatLng bath = new LatLng(51.3808819,-2.3591352);
    private static final LatLng canterbury = new LatLng(51.2800047,1.0784236);
    private static final LatLng combridge = new LatLng(52.2042753,0.117628);
    private static final LatLng edinburgh = new LatLng(55.9534055,-3.1889134);
    private static final LatLng idyllicengland = new LatLng(51.1410557,-0.4889096);
    private static final LatLng liverpool = new LatLng(51.5175376,-0.0829635);
    private static final LatLng london = new LatLng(51.5080232,-0.1278974);
    private static final LatLng medievalyork = new LatLng( 53.9617339,-1.0818739);
    private static final LatLng stonehenge = new LatLng(51.1787316,-1.8252736);
    private static final LatLng windsor = new LatLng(51.4827627,-0.6067509);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the fragment lookup, which searches this layout for the panorama
        // fragment by id.
        setContentView(R.layout.activity_uk_places_street_view);
        // Precondition: the layout must contain a SupportStreetViewPanoramaFragment with this id,
        // since the result is cast and used without a null check.
        SupportStreetViewPanoramaFragment streetViewPanoramaFragment =
                (SupportStreetViewPanoramaFragment)
                        getSupportFragmentManager().findFragmentById(R.id.streetviewpanoramauw);
        // The panorama is delivered later to the callback, which is why the position is set there
        // instead of after this call.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(
                new OnStreetViewPanoramaReadyCallback() {
                    @Override
                    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
                        mStreetViewPanorama = panorama;
                        // Disables moving to linked panoramas, so the view stays at the chosen
                        // place.
                        mStreetViewPanorama.setUserNavigationEnabled(false);
                        // Runs only on a first start; after recreation with saved state, the flag
                        // is ignored and the current position is kept.
                        if(savedInstanceState==null) {
                            // Flag values 1 to 10 each map to one coordinate; for example, 7
                            // selects london. Any other value, 0 included, skips every branch and
                            // sets no position.
                            if(ukActivity.panoramaFlag==1) {
                                // 250 is the search radius in meters: the nearest panorama within
                                // 250 m of the coordinate is used.
                                mStreetViewPanorama.setPosition(bath, 250);
                            }
                            else if(ukActivity.panoramaFlag==2)
                            {
                                mStreetViewPanorama.setPosition(canterbury, 250);
                            }
                            else if(ukActivity.panoramaFlag==3)
                            {
                                mStreetViewPanorama.setPosition(combridge, 250);
                            }
                            else if(ukActivity.panoramaFlag==4)
                            {
                                mStreetViewPanorama.setPosition(edinburgh, 250);
                            }
                            else if(ukActivity.panoramaFlag==5)
                            {
                                mStreetViewPanorama.setPosition(idyllicengland, 250);
                            }
                            else if(ukActivity.panoramaFlag==6)
                            {
                                mStreetViewPanorama.setPosition(liverpool, 250);
                            }
                            else if(ukActivity.panoramaFlag==7)
                            {
                                mStreetViewPanorama.setPosition(london, 250);
                            }
                            else if(ukActivity.panoramaFlag==8)
                            {
                                mStreetViewPanorama.setPosition(medievalyork, 250);
                            }
                            else if(ukActivity.panoramaFlag==9)
                            {
                                mStreetViewPanorama.setPosition(stonehenge, 250);
                            }
                            else if(ukActivity.panoramaFlag==10)
                            {
                                mStreetViewPanorama.setPosition(windsor, 250);
                            }
                        }
                    }
                });
        //Banner AdMob Below...
        BannerAdmobBelow();
    }

    //Banner AdMob Below...
    public void BannerAdmobBelow()
    {
        // Finds the banner declared in the layout, so it depends on setContentView having run, as
        // onCreate arranges.
        AdView mAdView = findViewById(R.id.adVieBelowstvwp);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts an asynchronous load with a fresh default request; no listener is set, so the
        // outcome is not observed here.
        mAdView.loadAd(adRequest);
    }

}
