/*
 * Fills AdvisorTypeController's five view fields from a root view and clears them on unbind,
 * following Butter Knife's binding pattern.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

public class AdvisorTypeController_ViewBinding implements Unbinder
{
   public AdvisorTypeController target;

   public AdvisorTypeController_ViewBinding(AdvisorTypeController target, View source)
   {
      this.target = target;

      target.myAdvisorRadioButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.myAdvisorRadioButton,
            "field 'myAdvisorRadioButton'", RadioButton.class);
      target.otherAdvisorsRadioButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.otherAdvisorsRadioButton,
            "field 'otherAdvisorsRadioButton'", RadioButton.class);
      target.warningNoAdvisorTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.warningNoAdvisorTextView,
            "field 'warningNoAdvisorTextView'", TextView.class);
      target.advisorChoiceTitleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.advisorChoiceTitleTextView,
            "field 'advisorChoiceTitleTextView'", TextView.class);
      target.appointmentAdvisorChoiceRadioGroup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.AppointmentAdvisorChoiceRadioGroup,
            "field 'appointmentAdvisorChoiceRadioGroup'", RadioGroup.class);
   }


   @Override
   public void unbind()
   {
      AdvisorTypeController target = this.target;

      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");

      this.target = null;

      target.myAdvisorRadioButton = null;
      target.otherAdvisorsRadioButton = null;
      target.warningNoAdvisorTextView = null;
      target.advisorChoiceTitleTextView = null;
      target.appointmentAdvisorChoiceRadioGroup = null;
   }
}
