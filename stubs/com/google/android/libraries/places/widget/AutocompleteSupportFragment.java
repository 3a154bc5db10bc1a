// Stand-in (stubs/, see README) for the Places library's search field, whose suggestions come from
// Google's servers. It is a one-line field: the text the user submits is looked up with the
// platform's Geocoder, and the first address found is the selected place.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private EditText field;
    private CharSequence hint;
    private List<Place.Field> placeFields = Collections.emptyList();
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        field = new EditText(inflater.getContext());
        field.setSingleLine();
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setHint(hint);
        field.setOnEditorActionListener((v, actionId, event) -> {
            select(v.getText().toString());
            return true;
        });
        return field;
    }

    private void select(String name) {
        try {
            List<Address> found = new Geocoder(getContext()).getFromLocationName(name, 1);
            if (!found.isEmpty()) {
                Address address = found.get(0);
                listener.onPlaceSelected(new Place(placeFields, new LatLng(address.getLatitude(), address.getLongitude())));
                return;
            }
        } catch (IOException e) {
            // Falls through to onError, as a failed lookup does.
        }
        listener.onError(new Status());
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (field != null) field.setHint(hint);
    }

    public void setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }
}
