/*
 * Fills BranchController's title and column fields from a root view and clears them on unbind,
 * following Butter Knife's binding pattern.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

public class BranchController_ViewBinding implements Unbinder
{
   public BranchController target;

   public BranchController_ViewBinding(BranchController target, View source)
   {
      this.target = target;

      target.appointmentBranchTitleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentBranchTitleTextView,
            "field 'appointmentBranchTitleTextView'", TextView.class);
      target.appointmentBranch1LinearLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentBranch1LinearLayout,
            "field 'appointmentBranch1LinearLayout'", LinearLayout.class);
      // Optional lookup: stays null on layouts without a second column, which makes
      // BranchController skip two-column drawing.
      target.appointmentBranch2LinearLayout = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.appointmentBranch2LinearLayout,
            "field 'appointmentBranch2LinearLayout'", LinearLayout.class);
   }


   @Override
   public void unbind()
   {
      BranchController target = this.target;

      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");

      this.target = null;

      target.appointmentBranchTitleTextView = null;
      target.appointmentBranch1LinearLayout = null;
      target.appointmentBranch2LinearLayout = null;
   }
}
