/*
 * Injection hook that fills the dependencies of the non-poka result activity.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.result

interface ResultActivityInjector {
    fun inject(activity: PersonalLoanNonPokaResultActivity)
}
