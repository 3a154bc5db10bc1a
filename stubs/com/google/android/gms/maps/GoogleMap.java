// Stand-in (stubs/, see README) for the maps library's map, which needs Google's renderer and
// servers. It keeps the map's state and shows it as text on the map fragment's view; a tap on
// that view gives the clicked position (longitude -180..180 across, latitude 90..-90 down).
package com.google.android.gms.maps;

import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private int mapType;
    private boolean traffic, myLocation;
    private LatLng target;
    private float zoom = 2;
    private OnMapClickListener clickListener;
    private TextView view;

    void show(final TextView view) {
        this.view = view;
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
                // The stub maps the view linearly onto the whole world whatever the camera shows,
                // so a tap at the view's centre gives 0.0,0.0. The library instead projects the
                // tap through the current camera.
                clickListener.onMapClick(new LatLng(90 - 180.0 * event.getY() / v.getHeight(),
                        360.0 * event.getX() / v.getWidth() - 180));
            }
            return true;
        });
        draw();
    }

    private void draw() {
        if (view == null) return;
        StringBuilder text = new StringBuilder("Map: ")
                .append(mapType == MAP_TYPE_SATELLITE ? "satellite" : mapType == MAP_TYPE_HYBRID ? "hybrid" : "normal")
                .append(traffic ? ", traffic" : "").append(myLocation ? ", my location" : "")
                .append("\nCamera: ").append(target == null ? "world" : target.toString()).append(" zoom ").append(zoom);
        for (MarkerOptions marker : markers) text.append('\n').append(marker);
        view.setText(text);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        draw();
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
        draw();
    }

    /**
     * No permission check here. The library throws SecurityException when location permission is
     * missing.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
        draw();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        draw();
    }

    public void clear() {
        markers.clear();
        draw();
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        draw();
    }

    /** Moves at once: the stand-in has no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }
}
