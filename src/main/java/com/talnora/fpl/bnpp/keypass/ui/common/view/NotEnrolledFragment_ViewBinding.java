/*
 * Connects a NotEnrolledFragment to the views of its inflated layout through the ButterKnife
 * Unbinder contract, and later disconnects it. The constructor looks up each required view in
 * source by id and stores it in the fragment's public fields. It also attaches a debounced click
 * listener to the start-activation button that calls onActivateButtonClicked. unbind reverses all
 * of this and may run only once per instance.
 */
package com.talnora.fpl.bnpp.keypass.ui.common.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class NotEnrolledFragment_ViewBinding implements Unbinder {
    public NotEnrolledFragment target;
    /**
     * Kept apart from target.startActivationButton so that unbind can still detach the listener
     * after the fragment's fields have been nulled.
     */
    public View startActivationButtonView;

    public NotEnrolledFragment_ViewBinding(final NotEnrolledFragment target, View source) {
        this.target = target;
        target.icon = Utils.findRequiredViewAsType(source, R.id.A, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.a1, "field 'title'", TextView.class);
        target.helpBloc = Utils.findRequiredViewAsType(source, R.id.u, "field 'helpBloc'", FrameLayout.class);
        target.helpBlocIcon = Utils.findRequiredViewAsType(source, R.id.w, "field 'helpBlocIcon'", ImageView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // and appears in the exception raised when the id is absent.
        View view = Utils.findRequiredView(source, R.id.b, "field 'startActivationButton' and method 'onActivateButtonClicked'");
        target.startActivationButton = Utils.castView(view, R.id.b, "field 'startActivationButton'", Button.class);
        this.startActivationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActivateButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NotEnrolledFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.icon = null;
        target.title = null;
        target.helpBloc = null;
        target.helpBlocIcon = null;
        target.startActivationButton = null;
        this.startActivationButtonView.setOnClickListener(null);
        this.startActivationButtonView = null;
    }
}
