/*
 * A ButterKnife Unbinder for the header view controller. The constructor looks up five views by id
 * under source and stores them on the target's fields. The findRequired helpers throw if a view is
 * missing or, for the typed lookups, of the wrong class. unbind clears those fields and the stored
 * target.
 */
package net.norvemex.mescomptes.hubsavings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.hubsavings.HubSavingMaxAmountBar;

import net.norvemex.mescomptes.R;

public final class HubSavingAccountSpecificationHeaderViewController_ViewBinding
      implements Unbinder {
   public HubSavingAccountSpecificationHeaderViewController target;
   
   public HubSavingAccountSpecificationHeaderViewController_ViewBinding(
         final HubSavingAccountSpecificationHeaderViewController target, final View source) {
      this.target = target;
      
      // headerLayout and balanceProgressLayout are looked up as plain Views, with no type check,
      // whereas the other three are cast to their declared classes.
      target.headerLayout = Utils.findRequiredView(source, R.id.headerLayout, "field 'headerLayout'");
      target.balanceTextView = Utils
            .findRequiredViewAsType(source, R.id.balanceTextView, "field 'balanceTextView'", TextView.class);
      target.balanceProgressLayout = Utils
            .findRequiredView(source, R.id.balanceProgressLayout, "field 'balanceProgressLayout'");
      target.specificationProgressbar = Utils.findRequiredViewAsType(source, R.id.specificationProgressbar,
            "field 'specificationProgressbar'", HubSavingMaxAmountBar.class);
      target.balanceDetailTextView = Utils.findRequiredViewAsType(source, R.id.balanceDetailTextView,
            "field 'balanceDetailTextView'", TextView.class);
   }
   
   @Override
   public void unbind() {
      final HubSavingAccountSpecificationHeaderViewController target = this.target;
      // target is cleared just below, so a second unbind call lands here and throws instead of
      // silently doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;
      
      target.headerLayout = null;
      target.balanceTextView = null;
      target.balanceProgressLayout = null;
      target.specificationProgressbar = null;
      target.balanceDetailTextView = null;
   }
}
