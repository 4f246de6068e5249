/*
 * Fills EnrolledItemView's iconIv and textTv from the children with ids home_enrolled_ic and
 * home_enrolled_text in the source view, and sets both back to null on unbind.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class EnrolledItemView_ViewBinding implements Unbinder {
    public EnrolledItemView target;

    public EnrolledItemView_ViewBinding(EnrolledItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or of the wrong type; the quoted
        // string names the field in that message.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.home_enrolled_ic, "field 'iconIv'", ImageView.class);
        target.textTv = Utils.findRequiredViewAsType(source, R.id.home_enrolled_text, "field 'textTv'", TextView.class);
    }

    @Override
    public void unbind() {
        EnrolledItemView target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iconIv = null;
        target.textTv = null;
    }
}
