/*
 * Declares thirteen factory methods, each turning zero to two inputs from the fr.lorveto packages
 * into an object whose type is declared in this app's own packages. Nothing here holds state or
 * fixes a call order. The implementer of PersonalLoanRootComponent supplies all of them together
 * with the NonPokaComponent methods, and several input types recur across both contracts.
 */
package net.norvemex.mescomptes.personalloan

import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignModule
import fr.lorveto.personalloan.common.simulationresult.SimulationResultViewHolder
import fr.lorveto.personalloan.flagship.FlagShipViewHolder
import fr.lorveto.personalloan.nonpoka.amount.AmountController
import fr.lorveto.personalloan.poka.PokaViewHolder
import fr.lorveto.personalloan.representativesample.RepresentativeSampleHolder
import fr.lorveto.personalloan.simulation.SimulationViewHolder
import fr.lorveto.personalloan.simulation.ValidateSimulationRepositoryFactory
import fr.lorveto.personalloan.subscription.disclaimer.DisclaimerViewHolder
import fr.lorveto.personalloan.subscription.insurance.InsuranceViewHolder
import fr.lorveto.personalloan.subscription.recap.RecapViewHolder
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanWithdrawalViewHolder
import fr.lorveto.personalloan.updatesimulation.UpdateSimulationPresenter
import fr.lorveto.personalloan.validation.ValidationViewHolder
import net.norvemex.mescomptes.personalloan.getpoka.ActivityAttachable
import net.norvemex.mescomptes.personalloan.nonpoka.amount.SimulatorInjector
import net.norvemex.mescomptes.personalloan.simulate.WaitingActivityBinder
import net.norvemex.mescomptes.personalloan.simulationresult.PersonalLoanSimulationResultListener
import net.norvemex.mescomptes.personalloan.subscription.SubscriptionActivityAware
import net.norvemex.mescomptes.personalloan.subscription.insurance.InsuranceResultListener
import net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer.DisclaimerActivityListener
import net.norvemex.mescomptes.personalloan.subscription.recap.RecapListener
import net.norvemex.mescomptes.personalloan.subscription.withdrawal.WithdrawalListener
import net.norvemex.mescomptes.personalloan.updatesimulation.UpdateSimulationListener
import net.norvemex.mescomptes.personalloan.validation.ValidationActivityInjector
import net.norvemex.mescomptes.personalloan.validation.WaitingActivityInjector

interface PersonalLoanFeatureComponent {
   fun createSimulate(waiting: SimulationViewHolder): WaitingActivityBinder
   /**
    * The returned ValidateSimulationActivityInjector is declared in this same package and exposes
    * only injectValidateSimulationActivity; NonPokaComponent.createExplainProcess takes the same
    * factory type as its input.
    */
   fun createValidateSimulation(validateSimulation: ValidateSimulationRepositoryFactory): ValidateSimulationActivityInjector
   /**
    * Takes no argument, so the returned object can depend only on what the implementing component
    * already holds.
    */
   fun createSubscription(): SubscriptionActivityAware
   /**
    * Shares FlagShipViewHolder with NonPokaComponent.createInsurances, but pairs it with an
    * InsuranceViewHolder instead of a NonPokaInsuranceProvider.
    */
   fun createSubscriptionInsurance(insuranceModule: InsuranceViewHolder, personalLoanNonPokaInsuranceFlagShipModule: FlagShipViewHolder): InsuranceResultListener
   fun createSubscriptionRecap(recapModule: RecapViewHolder): RecapListener
   fun createSubscriptionWithdrawal(withdrawalModule: PersonalLoanWithdrawalViewHolder): WithdrawalListener
   fun createSubscriptionInsuranceDisclaimer(insuranceDisclaimer: DisclaimerViewHolder): DisclaimerActivityListener
   fun createValidation(productSign: ProductSignModule): ValidationActivityInjector
   /**
    * Takes the same RepresentativeSampleHolder as NonPokaComponent.createResult, here paired with
    * a SimulationResultViewHolder rather than the result presenter.
    */
   fun createSimulationResult(result: SimulationResultViewHolder, representativeSample: RepresentativeSampleHolder): PersonalLoanSimulationResultListener
   fun createValidationWaiting(waiting: ValidationViewHolder): WaitingActivityInjector
   fun createUpdateSimulation(update: UpdateSimulationPresenter): UpdateSimulationListener
   fun createAmount(pokaSimulator: AmountController): SimulatorInjector
   fun createGetPoka(pokaAmount: PokaViewHolder): ActivityAttachable
}
