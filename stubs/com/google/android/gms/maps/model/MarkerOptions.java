// Stand-in (stubs/, see README) for the maps library's marker description.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        if (position == null) throw new IllegalArgumentException("a marker needs a position");
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** How the stand-in map shows this marker. */
    @Override
    public String toString() {
        return "Marker" + (title == null ? "" : " \"" + title + "\"") + " at " + position
                + (icon == null ? "" : " hue " + icon.hue);
    }
}
