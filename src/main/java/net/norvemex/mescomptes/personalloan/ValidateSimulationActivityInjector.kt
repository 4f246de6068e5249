/*
 * Declares the single method through which a PersonalLoanValidateSimulationActivity instance is
 * handed over for injection.
 */
package net.norvemex.mescomptes.personalloan

import net.norvemex.mescomptes.personalloan.simulate.PersonalLoanValidateSimulationActivity

interface ValidateSimulationActivityInjector {
   fun injectValidateSimulationActivity(activity: PersonalLoanValidateSimulationActivity)
}
