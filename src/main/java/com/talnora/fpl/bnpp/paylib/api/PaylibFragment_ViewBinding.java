/*
 * Fills PaylibFragment's bound view fields from an inflated layout and clears them again on
 * unbind. The constructor looks up each view by id in the source view, and unbind nulls every
 * field once, so the fragment stops referencing those views after its view is destroyed.
 */
package com.talnora.fpl.bnpp.paylib.api;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class PaylibFragment_ViewBinding implements Unbinder {
    public PaylibFragment target;

    /**
     * The required lookups throw if an id is missing from the layout or the view has the wrong
     * type, naming the field in the message.
     */
    public PaylibFragment_ViewBinding(PaylibFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.paylib__host_toolbar, "field 'toolbar'", Toolbar.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.paylib__host_logo, "field 'logo'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.paylib__host_title, "field 'title'", TextView.class);
        target.filterContainer = Utils.findRequiredView(source, R.id.paylib__host_filter_container, "field 'filterContainer'");
        target.filterActive = Utils.findRequiredView(source, R.id.paylib__host_filter_active, "field 'filterActive'");
    }

    @Override
    public void unbind() {
        PaylibFragment target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed views.
        target.toolbar = null;
        target.logo = null;
        target.title = null;
        target.filterContainer = null;
        target.filterActive = null;
    }
}
