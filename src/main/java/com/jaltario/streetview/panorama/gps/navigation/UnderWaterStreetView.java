/*
 * Shows one Street View panorama of one of ten underwater places, chosen by
 * UnderWater.panoramaFlag, which UnderWater sets to 1 to 10 just before it starts this activity.
 * onCreate sets the layout, finds the panorama fragment and requests its panorama asynchronously.
 * The ready callback turns off navigation and moves the view to the coordinate for the current
 * flag. A banner below loads in the same onCreate. The flag is read only on a first start without
 * saved state.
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

public class UnderWaterStreetView extends AppCompatActivity
{

    /**
     * Set by the ready callback and null before it runs.
     */
    private StreetViewPanorama mStreetViewPanorama;
    /**
     * One fixed coordinate per flag value, 1 to 10 in declaration order, matching the order of the
     * branches in UnderWater.onClick; static final and built once.
     */
    private static final LatLng humpbackwhales = new LatLng(-21.2044952,-159.8325079);
    private static final LatLng seaturtles = new LatLng(-3.8162021,-32.3883462);
    private static final LatLng bluewaters = new LatLng(21.8880333,-72.1097685);
    private static final LatLng jacquescousteau = new LatLng(16.1665702,-61.7881345);
    private static final LatLng mantarays = new LatLng(-8.7364579,119.4122171);
    private static final LatLng  wilsonisland = new LatLng(-23.3033911,151.9149548);
    private static final LatLng sealions = new LatLng(-1.2275889,-90.4974899);
    private static final LatLng theabyss = new LatLng(20.634702,-156.497456);
    private static final LatLng brightlycolored = new LatLng(2.9277548,73.5904213);
    private static final LatLng nursesharks = new LatLng(-33.9562596,151.2651763);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookup below, which searches this layout for the panorama fragment
        // by id.
        setContentView(R.layout.activity_under_water_street_view);
         // Precondition: the layout must provide a SupportStreetViewPanoramaFragment with this id,
         // since the cast result is used without a null check.
         SupportStreetViewPanoramaFragment streetViewPanoramaFragment =
                (SupportStreetViewPanoramaFragment)
                        getSupportFragmentManager().findFragmentById(R.id.streetviewpanoramauw);
        // The panorama is handed over later to the callback, so the position is set there and not
        // right after this call.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(
                new OnStreetViewPanoramaReadyCallback() {
                    @Override
                    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
                        mStreetViewPanorama = panorama;
                        // Blocks moving to linked panoramas, keeping the view at the chosen spot.
                        mStreetViewPanorama.setUserNavigationEnabled(false);
                        // Only a fresh start sets the position; a recreated activity skips the
                        // flag and keeps the panorama where it is.
                        if(savedInstanceState==null) {
                            // Example: tapping sea_turtles in UnderWater stores 2, so the second
                            // branch selects seaturtles. A value outside 1 to 10, such as the
                            // initial 0, sets no position.
                            if(UnderWater.panoramaFlag==1) {
                                // 250 is the search radius in meters; the nearest panorama within
                                // that distance of the coordinate is used.
                                mStreetViewPanorama.setPosition(humpbackwhales, 250);
                            }
                            else if(UnderWater.panoramaFlag==2)
                            {
                                mStreetViewPanorama.setPosition(seaturtles, 250);
                            }
                            else if(UnderWater.panoramaFlag==3)
                            {
                                mStreetViewPanorama.setPosition(bluewaters, 250);
                            }
                            else if(UnderWater.panoramaFlag==4)
                            {
                                mStreetViewPanorama.setPosition(jacquescousteau, 250);
                            }
                            else if(UnderWater.panoramaFlag==5)
                            {
                                mStreetViewPanorama.setPosition(mantarays, 250);
                            }
                            else if(UnderWater.panoramaFlag==6)
                            {
                                mStreetViewPanorama.setPosition(wilsonisland, 250);
                            }
                            else if(UnderWater.panoramaFlag==7)
                            {
                                mStreetViewPanorama.setPosition(sealions, 250);
                            }
                            else if(UnderWater.panoramaFlag==8)
                            {
                                mStreetViewPanorama.setPosition(theabyss, 250);
                            }
                            else if(UnderWater.panoramaFlag==9)
                            {
                                mStreetViewPanorama.setPosition(brightlycolored, 250);
                            }
                            else if(UnderWater.panoramaFlag==10)
                            {
                                mStreetViewPanorama.setPosition(nursesharks, 250);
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
        // Finds the banner from the layout, so it must follow setContentView, as it does in
        // onCreate.
        AdView mAdView = findViewById(R.id.adVieBelowstvwp);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts an asynchronous load with a fresh default request; no listener is attached here.
        mAdView.loadAd(adRequest);
    }

}
