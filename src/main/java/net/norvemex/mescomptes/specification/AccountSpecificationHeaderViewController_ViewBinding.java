/*
 * Binds the header controller's public view fields from a source view, then clears them again on
 * unbind. ButterKnife's findRequiredView throws when an id is missing, and the quoted field name
 * appears in the message; the AsType variant also checks the view's class. The ids and fields
 * match the @BindView annotations on the controller, so adding or renaming a bound view means
 * changing both places. The binding keeps target until unbind releases it.
 */
package net.norvemex.mescomptes.specification;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AccountSpecificationHeaderViewController_ViewBinding implements Unbinder {
    public AccountSpecificationHeaderViewController target;

    /**
     * Each lookup writes into target right away, so a throw partway through leaves the earlier
     * fields set and the later ones untouched.
     */
    public AccountSpecificationHeaderViewController_ViewBinding(AccountSpecificationHeaderViewController target, View source) {
        this.target = target;

        target.headerLayout = Utils.findRequiredView(source, R.id.headerLayout, "field 'headerLayout'");

        target.accountNameTextView = Utils.findRequiredViewAsType(source, R.id.accountNameTextView, "field 'accountNameTextView'", TextView.class);
        target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balanceTextView, "field 'balanceTextView'", TextView.class);
        target.balanceDateTextView = Utils.findRequiredViewAsType(source, R.id.balanceDateTextView, "field 'balanceDateTextView'", TextView.class);

        target.balanceToComeLayout = Utils.findRequiredView(source, R.id.balanceToComeLayout, "field 'balanceToComeLayout'");
        target.balanceToComeLabelTextView = Utils.findRequiredViewAsType(source, R.id.balanceToComeLabelTextView, "field 'balanceToComeLabelTextView'", TextView.class);
        target.balanceToComeTextView = Utils.findRequiredViewAsType(source, R.id.balanceToComeTextView, "field 'balanceToComeTextView'", TextView.class);

        target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.accountNumberTextView, "field 'accountNumberTextView'", TextView.class);

        target.balanceProgressLayout = Utils.findRequiredView(source, R.id.balanceProgressLayout, "field 'balanceProgressLayout'");
        target.maxAmountProgressTextView = Utils.findRequiredViewAsType(source, R.id.maxAmountProgressTextView, "field 'maxAmountProgressTextView'", TextView.class);
        target.balanceExceedingIndicatorView = Utils.findRequiredView(source, R.id.balanceExceedingIndicatorView, "field 'balanceExceedingIndicatorView'");
        target.specificationProgressbar = Utils.findRequiredViewAsType(source, R.id.specificationProgressbar, "field 'specificationProgressbar'", ProgressBar.class);
        target.balanceExceedingTextView = Utils.findRequiredViewAsType(source, R.id.balanceExceedingTextView, "field 'balanceExceedingTextView'", TextView.class);
        target.familyIndicatorView = Utils.findRequiredView(source, R.id.familyIndicatorView, "field 'familyIndicatorView'");
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field before clearing, so a second unbind call
        // throws IllegalStateException instead of clearing twice.
        AccountSpecificationHeaderViewController target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Every field assigned in the constructor is reset here, which drops the controller's
        // references to the views.
        target.headerLayout = null;

        target.accountNameTextView = null;
        target.balanceTextView = null;
        target.balanceDateTextView = null;

        target.balanceToComeLayout = null;
        target.balanceToComeLabelTextView = null;
        target.balanceToComeTextView = null;

        target.accountNumberTextView = null;

        target.balanceProgressLayout = null;
        target.maxAmountProgressTextView = null;
        target.balanceExceedingIndicatorView = null;
        target.specificationProgressbar = null;
        target.balanceExceedingTextView = null;

        target.familyIndicatorView = null;
    }
}
