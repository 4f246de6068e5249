/*
 * Builds, for each step of the signing flow, an object that receives that step's view holders or
 * presenter and returns the listener, callback, injector or binder the step works through. The
 * cancel-contract view holder goes to three steps: user information, contract information and
 * contract validation. ContractActionViewHolder goes to both the validate-contract and
 * long-polling steps. Two steps are built from a presenter alone, confirmation and cancel
 * confirmation, and every other step takes view holders only.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess

import fr.lorveto.econsentement.cancelcontract.CancelContractViewHolder
import fr.lorveto.econsentement.checkcontractinformation.CheckContractInformationViewHolder
import fr.lorveto.econsentement.checkuserinformation.CheckUserInformationViewHolder
import fr.lorveto.econsentement.checkuserinformation.PdfViewHolder
import fr.lorveto.econsentement.checkuserinformation.SelectionViewHolder
import fr.lorveto.econsentement.confirmation.ConfirmationPresenter
import fr.lorveto.econsentement.confirmation.cancel.CancelConfirmationPresenter
import fr.lorveto.econsentement.cosignatories.CosignatoriesViewHolder
import fr.lorveto.econsentement.longpolling.LongPollingViewHolder
import fr.lorveto.econsentement.validatecontract.ContractActionViewHolder
import fr.lorveto.econsentement.validatecontract.ContractDetailViewHolder
import fr.lorveto.econsentement.validatecontract.ContractStatusViewHolder
import fr.lorveto.econsentement.validatecontract.ContractViewHolder
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation.CheckContractInformationListener
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkuserinformation.CheckUserInformationListener
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.ConfirmationListener
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.cancel.ActivityBinder
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.cosignatories.ActivityInjector
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract.ContractCallback

interface SignProcessComponentFactory {
    /**
     * Takes four holders: the loading view, the field selection, the terms PDF and the
     * cancel-contract holder.
     */
    fun createCheckUserInformationComponent(
            signProcessCheckUserInformationLoadViewModule: CheckUserInformationViewHolder,
            signProcessCheckUserInformationFieldsViewModule: SelectionViewHolder,
            signProcessCGUViewModule: PdfViewHolder,
            signProcessCancelContractViewModule: CancelContractViewHolder) : CheckUserInformationListener

    /**
     * Receives only the confirmation presenter, with no cancel-contract holder.
     */
    fun createConfirmationComponent(
            signProcessConfirmationModule: ConfirmationPresenter): ConfirmationListener

    /**
     * Pairs the contract-information holder with the cancel-contract holder, so the cancel dialogs
     * can be reached from this step.
     */
    fun createCheckContractInformationComponent(
            checkContractInformationModule: CheckContractInformationViewHolder,
            signProcessCancelContractViewModule: CancelContractViewHolder) : CheckContractInformationListener

    /**
     * Returns a ContractCallback rather than a listener, and is the only method taking three
     * contract holders plus the cancel holder.
     */
    fun createValidateContractComponent(
            signProcessValidateContractBottomSheetViewModule: ContractViewHolder,
            signProcessValidateContractPdfViewModule: ContractActionViewHolder,
            signProcessValidateContractOtpViewModule: ContractStatusViewHolder,
            signProcessCancelContractViewModule: CancelContractViewHolder) : ContractCallback

    /**
     * Returns SignProcessActivityInjector, whose inject takes the whole SignProcessActivity
     * instead of a step fragment.
     */
    fun createLongPollingComponent(
            signProcessLongPollingModule: LongPollingViewHolder,
            signProcessValidateContractPdfViewModule: ContractActionViewHolder,
            signProcessValidateContractCertificateViewModule: ContractDetailViewHolder) : SignProcessActivityInjector

    /**
     * ActivityBinder here comes from the confirmation.cancel package, not from this one.
     */
    fun createCancelConfirmationComponent(
            cancelConfirmationModule: CancelConfirmationPresenter): ActivityBinder

    /**
     * ActivityInjector comes from the cosignatories package and is a different type from
     * SignProcessActivityInjector.
     */
    fun createCosignatoriesComponent(
            signProcessCosignatoriesModule: CosignatoriesViewHolder): ActivityInjector
}
