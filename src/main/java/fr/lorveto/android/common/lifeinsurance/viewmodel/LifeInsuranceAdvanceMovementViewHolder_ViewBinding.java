/*
 * Connects the holder's six text view fields to the views of its row by id, and disconnects them
 * on unbind; the constructor must run before bind is used, and unbind may run only once per
 * binding.
 */
package fr.lorveto.android.common.lifeinsurance.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.LifeInsuranceViewIds;

public class LifeInsuranceAdvanceMovementViewHolder_ViewBinding implements Unbinder {

    public LifeInsuranceAdvanceMovementViewHolder target;

    public LifeInsuranceAdvanceMovementViewHolder_ViewBinding(LifeInsuranceAdvanceMovementViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the layout lacks a view with that id or the view is
        // not a TextView, naming the field in the message.
        target.titleTextView = Utils.findRequiredViewAsType(source, LifeInsuranceViewIds.TITLE, "field 'titleTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, LifeInsuranceViewIds.AMOUNT, "field 'amountTextView'", TextView.class);
        target.interestsTextView = Utils.findRequiredViewAsType(source, LifeInsuranceViewIds.INTERESTS, "field 'interestsTextView'", TextView.class);
        target.capitalTextView = Utils.findRequiredViewAsType(source, LifeInsuranceViewIds.CAPITAL, "field 'capitalTextView'", TextView.class);
        target.effectiveDateTextView = Utils.findRequiredViewAsType(source, LifeInsuranceViewIds.EFFECTIVE_DATE, "field 'effectiveDateTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, LifeInsuranceViewIds.DATE, "field 'dateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LifeInsuranceAdvanceMovementViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second unbind call hit the check above and throw
        // instead of repeating silently.
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.titleTextView = null;
        target.amountTextView = null;
        target.interestsTextView = null;
        target.capitalTextView = null;
        target.effectiveDateTextView = null;
        target.dateTextView = null;
    }
}
