/*
 * Assigns each bound view of an EmbossableCardView from the source hierarchy by id and type, and
 * clears those fields again on unbind. findRequiredViewAsType fails, naming the field in its
 * message, when a view is missing or has the wrong type. unbind nulls the target reference before
 * clearing the fields, so a second call throws IllegalStateException.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.view.View;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

/**
 * @see EmbossableCardView
 */
public class EmbossableCardView_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind uses null to detect a repeated call.
     */
    public EmbossableCardView target;

    public EmbossableCardView_ViewBinding(EmbossableCardView target, View source) {
        this.target = target;
        target.visual = Utils.findRequiredViewAsType(source, R.id.paylib__embossable_card_visual, "field 'visual'", CardImageView.class);
        target.pan = Utils.findRequiredViewAsType(source, R.id.paylib__embossable_card_pan, "field 'pan'", TextView.class);
        target.expiryDate = Utils.findRequiredViewAsType(source, R.id.paylib__embossable_card_expiry_date, "field 'expiryDate'", TextView.class);
        target.cardType = Utils.findRequiredViewAsType(source, R.id.paylib__embossable_card_type, "field 'cardType'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.paylib__embossable_card_container, "field 'container'", PercentRelativeLayout.class);
    }

    @Override public void unbind() {
        EmbossableCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.visual = null;
        target.pan = null;
        target.expiryDate = null;
        target.cardType = null;
        target.container = null;
    }
}
