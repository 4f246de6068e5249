/*
 * Connects the recap screen's views to its fields and click handlers. The constructor looks up
 * three text views and the finish button under the given root, stores them on the target activity
 * and attaches listeners that call onFinishClick and onAddAnotherAccountClick. unbind undoes all
 * of this exactly once: a second call finds target null and throws.
 */
package net.norvemex.mescomptes.aggregation.connection.internal.recap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class AggregationInternalAccountRecapActivity_ViewBinding implements Unbinder {
  public AggregationInternalAccountRecapActivity target;

  public View finishView;

  public View addOtherView;

  public AggregationInternalAccountRecapActivity_ViewBinding(
      final AggregationInternalAccountRecapActivity target, View source) {
    this.target = target;

    View view;
    target.officeNumberTextView = Utils.findRequiredViewAsType(source, R.id.officeNumber, "field 'officeNumberTextView'", TextView.class);
    target.obfuscatedAccountNumberTextView = Utils.findRequiredViewAsType(source, R.id.accountNumber, "field 'obfuscatedAccountNumberTextView'", TextView.class);
    target.effectiveDateTextView = Utils.findRequiredViewAsType(source, R.id.effectiveDate, "field 'effectiveDateTextView'", TextView.class);
    // A single lookup serves both as the finish field and as the click source. If a required view
    // is missing, the lookup throws and its message includes the quoted description.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onFinishClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", LoadingButton.class);
    finishView = view;
    // The debouncing listener ignores a rapid repeat tap, so a double tap does not start the home
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    // The add-other view has no field on the activity; it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.addOther, "method 'onAddAnotherAccountClick'");
    addOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAnotherAccountClick();
      }
    });
  }

  @Override
  public void unbind() {
    final AggregationInternalAccountRecapActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at this check instead of
    // dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeNumberTextView = null;
    target.obfuscatedAccountNumberTextView = null;
    target.effectiveDateTextView = null;
    target.finish = null;

    // Removing the listeners stops clicks from calling back into the activity after unbinding.
    finishView.setOnClickListener(null);
    finishView = null;
    addOtherView.setOnClickListener(null);
    addOtherView = null;
  }
}
