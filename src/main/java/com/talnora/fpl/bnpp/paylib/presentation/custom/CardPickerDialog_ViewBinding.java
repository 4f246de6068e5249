/*
 * Looks up the dialog's title text and card list views by id in its inflated layout, assigns them
 * to the dialog's fields, and nulls them on unbind. Each lookup throws if the view is absent or of
 * the wrong type.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class CardPickerDialog_ViewBinding implements Unbinder {
    public CardPickerDialog target;

    public CardPickerDialog_ViewBinding(CardPickerDialog target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'titleTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cardChoiceList, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CardPickerDialog target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.recyclerView = null;
    }
}
