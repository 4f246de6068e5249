/*
 * Binds four views from the PaymentCardsFragment layout into the fragment's public fields when
 * constructed with the fragment and its root view. unbind sets them back to null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.custom.cards.CardViewPager;

import butterknife.internal.Utils;

public class PaymentCardsFragment_ViewBinding implements Unbinder {
    public PaymentCardsFragment target;

    public PaymentCardsFragment_ViewBinding(PaymentCardsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type, so
        // layout changes must keep these ids and classes.
        target.labelTextView = Utils.findRequiredViewAsType(source, R.id.paylib__card_label, "field 'labelTextView'", TextView.class);
        target.typeCodeLink = Utils.findRequiredViewAsType(source, R.id.paylib__type_code_link, "field 'typeCodeLink'", TextView.class);
        target.cardsViewPager = Utils.findRequiredViewAsType(source, R.id.paylib__card_pager, "field 'cardsViewPager'", CardViewPager.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.paylib__page_indicator, "field 'pageIndicator'", CirclePageIndicator.class);
    }

    @Override
    public void unbind() {
        PaymentCardsFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelTextView = null;
        target.typeCodeLink = null;
        target.cardsViewPager = null;
        target.pageIndicator = null;
    }
}
