/*
 * Injection hook that fills the dependencies of the non-poka rejected-loan screen.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.rejected

import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaRejectedActivity

interface RejectedActivityInjector {
    fun inject(activity: PersonalLoanNonPokaRejectedActivity)
}
