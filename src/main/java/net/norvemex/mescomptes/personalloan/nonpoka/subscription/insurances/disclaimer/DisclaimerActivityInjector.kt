/*
 * Injection entry point that fills the disclaimer activity's injected fields.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.disclaimer

interface DisclaimerActivityInjector {
  fun inject(activity: PersonalLoanNonPokaInsuranceDisclaimerActivity)
}
