/*
 * Shows one Street View panorama of one of ten fixed places, chosen by the static
 * UAE_Activity.panoramaFlag value. onCreate sets the layout and asks the layout's panorama
 * fragment for its panorama asynchronously. When the panorama is ready, the callback turns off
 * navigation and moves the view to the coordinate that matches the flag. A banner below it loads
 * in the same onCreate. The flag must be set before this activity starts, since it is read only
 * when there is no saved state.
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

public class UaePlacesStreetView extends AppCompatActivity
{
    /**
     * Holds the panorama passed to the ready callback; it stays null until that callback runs.
     */
    private StreetViewPanorama mStreetViewPanorama;
    /**
     * Fixed coordinates, one for each flag value from 1 to 10 in declaration order; being static
     * final, they are built once when the class loads and shared by every instance.
     */
    private static final LatLng bidyahmosque = new LatLng(25.4389402,56.3536839);
    private static final LatLng burjkhalifa = new LatLng(25.1965768,55.2751479);
    private static final LatLng dubairesorts = new LatLng(24.922207,55.0102392);
    private static final LatLng hajarmountain = new LatLng(23.3047499,57.1210276);
    private static final LatLng jebelhafeet = new LatLng(24.0584055,55.7779333);
    private static final LatLng miraclegarden = new LatLng(25.0566961,55.2085207);
    private static final LatLng sharjahmuseum = new LatLng(25.3501729,55.4239828);
    private static final LatLng sheikhzayed = new LatLng(25.4171794,55.4904812);
    private static final LatLng thedesert = new LatLng(25.11854,55.207517);
    private static final LatLng wildwidepark = new LatLng(25.1392587,55.1894044);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the fragment lookup below searches it for the
        // panorama fragment by id.
        setContentView(R.layout.activity_uae_places_street_view);
        // Precondition: the layout must hold a SupportStreetViewPanoramaFragment under this id,
        // since the result is cast and then used with no null check.
        SupportStreetViewPanoramaFragment streetViewPanoramaFragment =
                (SupportStreetViewPanoramaFragment)
                        getSupportFragmentManager().findFragmentById(R.id.streetviewpanoramauw);
        // The panorama arrives later through the callback, so all positioning happens inside it
        // rather than right after this call.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(
                new OnStreetViewPanoramaReadyCallback() {
                    @Override
                    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
                        mStreetViewPanorama = panorama;
                        // Keeps the viewer at the chosen spot, so the user cannot move to linked
                        // panoramas.
                        mStreetViewPanorama.setUserNavigationEnabled(false);
                        // Positioning runs only on a fresh start; when the activity is recreated
                        // with saved state, the flag is not read again and the panorama's position
                        // is left as it is.
                        if(savedInstanceState==null) {
                            // Each flag value from 1 to 10 selects one coordinate; for example, 2
                            // selects burjkhalifa. Any other value, including 0, matches no branch
                            // and sets no position.
                            if(UAE_Activity.panoramaFlag==1) {
                                // The second argument is a search radius in meters: Street View
                                // looks for the nearest panorama within 250 m of the coordinate.
                                mStreetViewPanorama.setPosition(bidyahmosque, 250);
                            }
                            else if(UAE_Activity.panoramaFlag==2)
                            {
                                mStreetViewPanorama.setPosition(burjkhalifa, 250);
                            }
                            else if(UAE_Activity.panoramaFlag==3)
                            {
                                mStreetViewPanorama.setPosition(dubairesorts, 250);
                            }
                            else if(UAE_Activity.panoramaFlag==4)
                            {
                                mStreetViewPanorama.setPosition(hajarmountain, 250);
                            }
                            else if(UAE_Activity.panoramaFlag==5)
                            {
                                mStreetViewPanorama.setPosition(jebelhafeet, 250);
                            }
                            else if(UAE_Activity.panoramaFlag==6)
                            {
                                mStreetViewPanorama.setPosition(miraclegarden, 250);
                            }
                            else if(UAE_Activity.panoramaFlag==7)
                            {
                                mStreetViewPanorama.setPosition(sharjahmuseum, 250);
                            }
                            else if(UAE_Activity.panoramaFlag==8)
                            {
                                mStreetViewPanorama.setPosition(sheikhzayed, 250);
                            }
                            else if(UAE_Activity.panoramaFlag==9)
                            {
                                mStreetViewPanorama.setPosition(thedesert, 250);
                            }
                            else if(UAE_Activity.panoramaFlag==10)
                            {
                                mStreetViewPanorama.setPosition(wildwidepark, 250);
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
        // Looks up the banner declared in the layout, so it must run after setContentView, as
        // onCreate ensures.
        AdView mAdView = findViewById(R.id.adVieBelowstvwp);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call builds a fresh default request and starts an asynchronous load; no listener is
        // attached here.
        mAdView.loadAd(adRequest);
    }

}
