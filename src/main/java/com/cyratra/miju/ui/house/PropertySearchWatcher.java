package com.cyratra.miju.ui.house;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyratra.miju.domain.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Narrows the estate list to the loaded estates whose name contains the typed text; an empty text
 * shows all of them again.
 */
class PropertySearchWatcher implements TextWatcher {

    final PropertySelect2UI ui;
    /**
     * The estates loaded before the first keystroke; the filter always starts from these.
     */
    private List<Property> allProperties;

    PropertySearchWatcher(PropertySelect2UI ui) {
        this.ui = ui;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Captured once, before the first filtered adapter replaces the full one. Later edits must
        // not read the filtered list.
        if (allProperties == null) {
            PropertyNameAdapter adapter = (PropertyNameAdapter) ui.propertyList.getAdapter();
            allProperties = (adapter != null && adapter.properties != null) ? adapter.properties : new ArrayList<Property>();
        }
        String text = editable.toString().trim();
        List<Property> shown = new ArrayList<Property>();
        for (Property property : allProperties) {
            // The match is case-sensitive. Empty text matches every named estate, and estates with
            // no name never show.
            if (property.name != null && property.name.contains(text)) {
                shown.add(property);
            }
        }
        // A new adapter is made for every keystroke.
        ui.propertyList.setAdapter(new PropertyNameAdapter(ui, ui, shown));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
