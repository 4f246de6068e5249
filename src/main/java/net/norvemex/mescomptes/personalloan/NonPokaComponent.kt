/*
 * Declares thirteen factory methods, each taking zero to two collaborators and returning a
 * callback, injector, listener or visitor whose type lives under this app's own packages. No
 * state, shared data or call order is fixed here; the implementing class decides what each
 * returned object does and whether a call builds a fresh instance. PersonalLoanRootComponent
 * extends this interface, so its implementer must supply every method below alongside the
 * PersonalLoanFeatureComponent ones.
 */
package net.norvemex.mescomptes.personalloan

import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignModule
import fr.lorveto.personalloan.nonpoka.contreproposition.ContrePropositionModule
import fr.lorveto.personalloan.nonpoka.fields.NonPokaFieldsModule
import fr.lorveto.personalloan.nonpoka.fields.NonPokaFieldsSecondaryModule
import fr.lorveto.personalloan.nonpoka.insurance.NonPokaInsuranceProvider
import fr.lorveto.personalloan.nonpoka.profile.ProfileViewHolder
import fr.lorveto.personalloan.representativesample.RepresentativeSampleHolder
import fr.lorveto.personalloan.simulation.ValidateSimulationRepositoryFactory
import fr.lorveto.personalloan.subscription.disclaimer.DisclaimerViewHolder
import fr.lorveto.personalloan.subscription.recap.NonPokaViewHolder
import fr.lorveto.personalloan.subscription.recap.RecapViewHolder
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanWithdrawalViewHolder
import fr.lorveto.personalloan.validation.ValidationViewHolder
import fr.lorveto.personalloan.flagship.FlagShipViewHolder
import net.norvemex.mescomptes.personalloan.nonpoka.explainprocess.ExplainProcessInjector
import net.norvemex.mescomptes.personalloan.nonpoka.rejected.RejectedActivityInjector
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaResultPresenter
import net.norvemex.mescomptes.personalloan.nonpoka.result.ResultActivityInjector
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.charges.ChargesCallback
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.contreproposition.ContrepropositionCallback
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.StepCallback
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.InsuranceListener
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.disclaimer.DisclaimerActivityInjector
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.profile.ProfileCallback
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap.RecapCallback
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.withdrawal.WithdrawalCallback
import net.norvemex.mescomptes.personalloan.nonpoka.validation.NonPokaActivityVisitor
import net.norvemex.mescomptes.personalloan.nonpoka.validation.WaitingActivityVisitor

/**
 * All parameter types but one come from the fr.lorveto packages, while every return type is
 * declared under net.norvemex, so this contract is where the two sides are wired together.
 */
interface NonPokaComponent {
   fun createIncomes(stepIncomes: NonPokaFieldsSecondaryModule): StepCallback
   fun createCharges(stepCharges: NonPokaFieldsModule): ChargesCallback
   fun createProfile(stepProfileView: ProfileViewHolder): ProfileCallback
   fun createContreproposition(contrepropositionModule: ContrePropositionModule): ContrepropositionCallback
   /**
    * One of three methods taking two arguments, and the only one here whose first parameter type,
    * the result presenter, comes from this app's own package rather than fr.lorveto.
    */
   fun createResult(nonPokaResult: PersonalLoanNonPokaResultPresenter, representativeSample: RepresentativeSampleHolder): ResultActivityInjector
   fun createExplainProcess(nonPokaExplainProcess: ValidateSimulationRepositoryFactory): ExplainProcessInjector
   /**
    * The only method with no parameters, so whatever the returned injector needs must come from
    * the implementing component itself.
    */
   fun createRejected(): RejectedActivityInjector
   /**
    * Callers pass the insurance provider first and the flagship holder second; the same
    * FlagShipViewHolder type is also an input of createSubscriptionInsurance in
    * PersonalLoanFeatureComponent.
    */
   fun createInsurances(personalLoanInsuranceModule: NonPokaInsuranceProvider, personalLoanNonPokaInsuranceFlagShipModule: FlagShipViewHolder): InsuranceListener
   /**
    * DisclaimerViewHolder here and PersonalLoanWithdrawalViewHolder on the next method are also
    * the inputs of createSubscriptionInsuranceDisclaimer and createSubscriptionWithdrawal, so one
    * root implementer receives these holder types through two different factories.
    */
   fun createInsuranceDisclaimer(insuranceDisclaimer: DisclaimerViewHolder): DisclaimerActivityInjector
   fun createWithdrawal(withdrawalModule: PersonalLoanWithdrawalViewHolder): WithdrawalCallback
   /**
    * Both recap holders are required here, whereas createSubscriptionRecap in
    * PersonalLoanFeatureComponent takes only the RecapViewHolder.
    */
   fun createRecap(personalLoanRecapModule: RecapViewHolder, personalLoanNonPokaRecapViewModule: NonPokaViewHolder): RecapCallback
   /**
    * These last two return visitor types, while createValidationWaiting and createValidation in
    * PersonalLoanFeatureComponent take the same ValidationViewHolder and ProductSignModule inputs
    * but return injectors.
    */
   fun createWaitingValidation(waitingModule: ValidationViewHolder): WaitingActivityVisitor
   fun createProductSignValidation(productSignModule: ProductSignModule): NonPokaActivityVisitor
}
