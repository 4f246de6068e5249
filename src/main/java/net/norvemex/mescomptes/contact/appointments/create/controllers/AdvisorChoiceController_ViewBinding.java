/*
 * Fills AdvisorChoiceController's view fields from a root view and clears them again on unbind,
 * following Butter Knife's binding pattern. The title, the radio group and the first column are
 * required lookups that fail when missing. The second column is optional and may stay null.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

public class AdvisorChoiceController_ViewBinding implements Unbinder
{
   public AdvisorChoiceController target;

   public AdvisorChoiceController_ViewBinding(AdvisorChoiceController target, View source)
   {
      this.target = target;

      target.appointmentAdvisorsAvailableTitleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentAdvisorsAvailableTitleTextView,
            "field 'appointmentAdvisorsAvailableTitleTextView'", TextView.class);
      target.appointmentAdvisorsAvailableRadioGroup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentAdvisorsAvailableRadioGroup,
            "field 'appointmentAdvisorsAvailableRadioGroup'", RadioGroup.class);
      target.linearLayout1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentAdvisorsAvailable1LinearLayout,
            "field 'linearLayout1'", LinearLayout.class);
      // findOptionalViewAsType yields null when the id is absent from the layout, which is why the
      // controller null-checks linearLayout2.
      target.linearLayout2 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.appointmentAdvisorsAvailable2LinearLayout,
            "field 'linearLayout2'", LinearLayout.class);
   }


   @Override
   public void unbind()
   {
      AdvisorChoiceController target = this.target;

      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");

      this.target = null;

      target.appointmentAdvisorsAvailableTitleTextView = null;
      target.appointmentAdvisorsAvailableRadioGroup = null;
      target.linearLayout1 = null;
      target.linearLayout2 = null;
   }
}
