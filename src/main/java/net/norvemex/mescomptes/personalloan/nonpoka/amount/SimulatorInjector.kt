/*
 * Declares how the simulator activity receives its injected dependencies.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.amount

interface SimulatorInjector {
	fun inject(PersonalLoanNonPokaSimulatorActivity: PersonalLoanNonPokaSimulatorActivity)
}
