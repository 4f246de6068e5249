/*
 * Declares how the explain-process activity receives its injected dependencies.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.explainprocess

interface ExplainProcessInjector {
	fun inject(activity: PersonalLoanNonPokaExplainProcessActivity)
}
