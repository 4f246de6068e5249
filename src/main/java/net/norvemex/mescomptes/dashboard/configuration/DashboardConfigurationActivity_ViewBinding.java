/*
 * Connects DashboardConfigurationActivity's view fields to views in the given source hierarchy and
 * routes the change-account button's clicks to onChangeMainAccountButtonClicked; unbind reverses
 * both. The button's view is kept in its own field, so its listener can still be removed after the
 * activity's fields are nulled.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class DashboardConfigurationActivity_ViewBinding implements Unbinder {
    public DashboardConfigurationActivity target;
    public View changeMainAccountButtonView;

    public DashboardConfigurationActivity_ViewBinding(DashboardConfigurationActivity target, View source) {
        this.target = target;

        // ButterKnife throws an IllegalStateException when an id is missing or its view has
        // another type, so a layout that drops one of these ids fails here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rootViewFlipper = Utils.findRequiredViewAsType(source, R.id.rootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
        target.mainAccountNameTextView = Utils.findRequiredViewAsType(source, R.id.mainAccountNameTextView, "field 'mainAccountNameTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.changeMainAccountButton, "field 'changeMainAccountButton' and method 'onChangeMainAccountButtonClicked'");
        target.changeMainAccountButton = Utils.castView(view, R.id.changeMainAccountButton, "field 'changeMainAccountButton'", Button.class);
        changeMainAccountButtonView = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap opens the account screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeMainAccountButtonClicked();
            }
        });
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.dashboardConfigurationTypeAccountTextView, "field 'typeTextView'", TextView.class);

    }

    @Override
    public void unbind() {
        DashboardConfigurationActivity target = this.target;
        // Unbinding twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rootViewFlipper = null;
        target.mainAccountNameTextView = null;
        target.changeMainAccountButton = null;
        target.typeTextView = null;

        // Removing the listener stops later clicks from reaching the detached activity.
        changeMainAccountButtonView.setOnClickListener(null);
        changeMainAccountButtonView = null;

    }
}
