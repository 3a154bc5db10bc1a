// Stand-in (stubs/, see README) for the maps library's Street View panorama, which needs Google's
// imagery. It shows as text the position it was asked for, the search radius and navigation.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

public final class StreetViewPanorama {
    private final TextView view;
    private LatLng position;
    private int radius;
    private boolean navigation = true;

    StreetViewPanorama(TextView view) {
        this.view = view;
        draw();
    }

    private void draw() {
        view.setText("Street View: " + (position == null ? "no position" : position + " within " + radius + " m")
                + "\nNavigation: " + (navigation ? "on" : "off"));
    }

    public void setPosition(LatLng position, int radius) {
        this.position = position;
        this.radius = radius;
        draw();
    }

    public void setUserNavigationEnabled(boolean enabled) {
        navigation = enabled;
        draw();
    }
}
