/*
 * Shows a hybrid Google map where the user can find a place by typed text, pick one from place
 * autocomplete, tap to drop a marker and see the device's position. onCreate loads the banner,
 * wires the search button to the GeocoderTasem background lookup, requests the map asynchronously
 * and configures the autocomplete fragment. It then runs the internet check, which leads into the
 * GPS check. Once onMapReady provides the map, it installs the tap handler and either requests
 * location updates from the network and GPS providers or asks for fine-location permission, and
 * onRequestPermissionsResult starts updates after a grant. Each update stores the fix in
 * Constants.location and recentres the map, and onDestroy removes the listener.
 */
package com.jaltario.streetview.panorama.gps.navigation;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.jaltario.streetview.panorama.gps.navigation.LibClasses.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EarthMap extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady runs; the search, autocomplete and location callbacks all draw on it
     * and depend on the map having arrived first.
     */
    private GoogleMap emMap;
    ImageView sbem;
    EditText srchetvem;
    MarkerOptions markerOptionsem;
    LocationManager locationManagerem;
    LocationListener locationListenerem;

    private AdView adViewem;
    protected LocationManager locationManager;

    /**
     * Raw list of tapped points. onMapClick clears it before adding, so it holds exactly one point
     * after each tap.
     */
    ArrayList markerPoints = new ArrayList();

    /**
     * Static, so it keeps the last geocoded position across instances. The geocoder loop leaves it
     * at the last match, for example the third of three.
     */
    static LatLng latLngem;
    /**
     * Static and true by default; while it stays true, the autocomplete box gets the "Enter
     * Address" hint in onCreate.
     */
    static boolean findAddressem = true;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earth_map);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        adViewem = new AdView(this);
        adViewem = findViewById(R.id.adVieBelowem);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewem.loadAd(adRequest);
        sbem = findViewById(R.id.gobtem);
        srchetvem = findViewById(R.id.lsearchem);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        sbem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getText().toString() on an EditText yields a string rather than null, so in
                // practice only blank input is filtered out, by the equals check below.
                String location = srchetvem.getText().toString();
                if (location != null) {
                    try {
                        if (!location.equals("")) {
                            // Geocoding runs on a background thread because Geocoder lookups can
                            // block on the network.
                            new GeocoderTasem().execute(location);
                        }
                    } catch (Exception e) {
                        Log.e("UtilsClass", "Null Value Found" + e.getMessage());
                    }
                }
            }
        });

        SupportMapFragment mapFragmentem = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.mapem);
        // The map arrives later through onMapReady, so nothing in onCreate may touch emMap.
        mapFragmentem.getMapAsync(this);

        AutocompleteSupportFragment autocompleteFragmentem = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.place_autocomplete_fragmenttem);
        if (findAddressem)
            autocompleteFragmentem.setHint("Enter Address");

        // Only the ID, name and coordinates are requested for each place, and onPlaceSelected uses
        // only the coordinates.
        autocompleteFragmentem.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG));
        autocompleteFragmentem.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // This local variable hides the static latLngem field, so selecting a place does
                // not change the stored search position.
                LatLng latLngem = place.getLatLng();
                // Clearing first leaves only the chosen place's marker, so markers from an earlier
                // search, tap or location fix are removed.
                emMap.clear();
                emMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngem, 13));
                emMap.addMarker(new MarkerOptions().position(latLngem).title("My Location"));
            }

            @Override
            public void onError(Status status) {
                Toast.makeText(EarthMap.this, "Failed to Load", Toast.LENGTH_SHORT).show();
            }
        });

        BannerAdmobBelow();
        // Run last in onCreate; when online it goes on to the GPS check, so the user sees at most
        // one dialog at a time.
        checkInternet();
    }

    void checkInternet() {
        if (isNetworkAvailable(EarthMap.this)) {
            // Unlike the region screen, a successful network check here leads straight into the
            // GPS check, so both are verified when the screen opens.
            checkGPSLocation();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Add the buttons
            builder.setTitle("Internet Error");
            builder.setMessage("Internet is not enabled! ");
            builder.setCancelable(false);
            builder.setPositiveButton("Retry",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Retrying reruns the whole chain; once online, the GPS check follows
                            // automatically.
                            checkInternet();
                        }
                    });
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
     * Returns false for a null context, for no active or connected network, and for any exception
     * from the lookup, which is logged rather than thrown.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected())
                return true;

        } catch (Exception e) {
            Log.e("UtilsClass", "isNetworkAvailable()::::" + e.getMessage());
        }
        return false;
    }

    public void checkGPSLocation() {
        if (!checkForGPS(locationManager)) {
            buildAlertMessageNoGps();

        }
    }

    /**
     * Only the GPS provider is tested; network-based location being on does not make this return
     * true.
     */
    public boolean checkForGPS(LocationManager locationManager) {
        if (locationManager.isProviderEnabled(locationManager.GPS_PROVIDER)) {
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

                        // Opens the system location settings with request code 1122; the returned
                        // result is not handled here.
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1122);

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Declining GPS ends the app: the task moves to the background and the
                        // process is killed.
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

    @Override
    public void onMapReady(GoogleMap googleMap) {
        emMap = googleMap;
        emMap.getUiSettings().setZoomControlsEnabled(true);
        emMap.getUiSettings().setMyLocationButtonEnabled(true);
        emMap.getUiSettings().setAllGesturesEnabled(true);
        emMap.getUiSettings().setCompassEnabled(true);

        emMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Each tap clears the map and the point list, then drops one marker at the tapped point
        // and zooms to level 15.
        emMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                markerPoints.clear();
                emMap.clear();
                markerPoints.add(point);
                MarkerOptions options = new MarkerOptions();
                options.position(point);

                // With one point in the list after each tap, this branch is taken and the marker
                // gets the green hue.
                if (markerPoints.size() == 1) {
                    options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                } else if (markerPoints.size() == 2) {
                    options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
                }
                emMap.addMarker(options);
                emMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15.0f));
            }
        });

        locationManagerem = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Every fix, from either provider, is stored in the shared Constants.location and then
        // clears the map, so search and tap markers are replaced by a single "Current Location"
        // marker.
        locationListenerem = new LocationListener() {
            public void onLocationChanged(Location location) {

                Constants.location = location;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                emMap.clear();
                emMap.addMarker(new MarkerOptions().position(latLng).title("Current Location"));
                emMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }

        };

        // The runtime permission check runs from M, where runtime permissions begin; below it
        // updates are requested without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is used, though onRequestPermissionsResult does not check the
                // code; until the user answers, no updates are registered and the my-location
                // layer stays off.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                // minTime 500000 ms is 500 s, about 8 minutes 20 seconds between updates, and
                // minDistance 0 means any movement qualifies. Both providers feed the same
                // listener, so whichever reports last positions the map.
                locationManagerem.requestLocationUpdates((LocationManager.NETWORK_PROVIDER), 500000, 0, locationListenerem);
                locationManagerem.requestLocationUpdates((LocationManager.GPS_PROVIDER), 500000, 0, locationListenerem);
                emMap.setMyLocationEnabled(true);
            }
        else {
            locationManagerem.requestLocationUpdates((LocationManager.NETWORK_PROVIDER), 500000, 0, locationListenerem);
            locationManagerem.requestLocationUpdates((LocationManager.GPS_PROVIDER), 500000, 0, locationListenerem);
            emMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked; an empty result array, which can happen when the
        // request is interrupted, falls through to the Toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Without braces, this check guards only the GPS request on the next line. The network
            // request and setMyLocationEnabled below run whenever the first result is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                locationManagerem.requestLocationUpdates((LocationManager.GPS_PROVIDER), 500000, 0, locationListenerem);
            locationManagerem.requestLocationUpdates((LocationManager.NETWORK_PROVIDER), 500000, 0, locationListenerem);
            // emMap is set here because the permission request is only made from onMapReady, after
            // the map has arrived.
            emMap.setMyLocationEnabled(true);
        } else
            Toast.makeText(EarthMap.this, "Enable GPS Permissions to use application.", Toast.LENGTH_LONG).show();

    }

    // Looks up an address typed by the user and marks the results on the map
    public class GeocoderTasem extends AsyncTask<String, Void, List<Address>> {

        @Override
        protected List<Address> doInBackground(String... locationName) {
            // getBaseContext is the activity's base context, which the Geocoder uses for locale
            // and system services.
            Geocoder geocoderem = new Geocoder(getBaseContext());
            List<Address> addressesem = null;

            try {
                // Asks for at most 3 matches. An IOException, such as no network or no backend,
                // leaves the list null, and onPostExecute reports that as "Location Not Found".
                addressesem = geocoderem.getFromLocationName(locationName[0], 3);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return addressesem;
        }

        @Override
        protected void onPostExecute(List<Address> addressesem) {
            try {
                if (addressesem == null || addressesem.size() == 0) {
                    Toast.makeText(EarthMap.this, "Location Not Found", Toast.LENGTH_LONG).show();
                } else {
                    // The map is cleared once, so every match keeps its marker. The camera moves
                    // only for the first match, i = 0.
                    emMap.clear();
                    for (int i = 0; i < addressesem.size(); i++) {
                        Address addressem = addressesem.get(i);
                        latLngem = new LatLng(addressem.getLatitude(), addressem.getLongitude());
                        markerOptionsem = new MarkerOptions();
                        markerOptionsem.position(latLngem);
                        markerOptionsem.title("Search Location");

                        emMap.addMarker(markerOptionsem);
                        // Traffic is turned on while drawing search results and stays on
                        // afterwards; repeating the call for each match changes nothing further.
                        emMap.setTrafficEnabled(true);
                        if (i == 0)
                            emMap.animateCamera(CameraUpdateFactory.newLatLng(latLngem));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The listener is created only in onMapReady; if the map never arrived it is null and this
     * cleanup is skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates outlive the screen unless they are removed here.
        if (locationListenerem != null)
            locationManagerem.removeUpdates(locationListenerem);
    }

    //banner admob below
    public void BannerAdmobBelow() {
        // Looks up the same banner view used in onCreate and loads a new request into it; onCreate
        // calls this after the map and search are set up.
        AdView mAdView = findViewById(R.id.adVieBelowem);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen, so this screen is closed rather
        // than left behind the new MainActivity.
        Intent intentback = new Intent(EarthMap.this, MainActivity.class);
        startActivity(intentback);
        finish();
    }
}
