/*
 * Binds the already-enrolled warning fragment's five view fields and wires two debounced click
 * listeners. One goes from the validate button to onActivateButtonClicked, the other from the help
 * layout to onHelpButtonClicked. unbind clears the fields and listeners again and throws if it is
 * called a second time.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class EnrolmentAlreadyEnrolledNewFragment_ViewBinding implements Unbinder {
    public EnrolmentAlreadyEnrolledNewFragment target;
    /**
     * The two raw views are held here so their listeners can still be removed in unbind after the
     * fragment's typed fields are set to null.
     */
    public View validateButtonView;
    public View helpButtonView;

    public EnrolmentAlreadyEnrolledNewFragment_ViewBinding(final EnrolmentAlreadyEnrolledNewFragment target, View source) {
        this.target = target;
        target.chip = Utils.findRequiredViewAsType(source, R.id.g, "field 'chip'", TextView.class);
        target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.k, "field 'deviceNameTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.h, "field 'validateButton' and method 'onActivateButtonClicked'");
        // castView checks that the view already found is a Button, so the lookup is not repeated
        // for the typed field.
        target.validateButton = Utils.castView(view, R.id.h, "field 'validateButton'", Button.class);
        this.validateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActivateButtonClicked();
            }
        });
        target.helpInfoIcon = Utils.findRequiredViewAsType(source, R.id.j, "field 'helpInfoIcon'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.i, "field 'helpButton' and method 'onHelpButtonClicked'");
        target.helpButton = Utils.castView(view2, R.id.i, "field 'helpButton'", ConstraintLayout.class);
        this.helpButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHelpButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EnrolmentAlreadyEnrolledNewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the check above instead of touching
        // views that were already released.
        this.target = null;
        target.chip = null;
        target.deviceNameTv = null;
        target.validateButton = null;
        target.helpInfoIcon = null;
        target.helpButton = null;
        this.validateButtonView.setOnClickListener(null);
        this.validateButtonView = null;
        this.helpButtonView.setOnClickListener(null);
        this.helpButtonView = null;
    }
}
