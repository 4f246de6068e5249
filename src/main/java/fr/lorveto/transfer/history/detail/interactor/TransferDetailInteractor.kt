/*
 * Drives the detail screen of a user's transfers: each action reloads the data, finds one transfer
 * by id, and then shows, edits, deletes or updates it. Permanent transfers come from loadTransfers
 * and follow one of two paths, chosen by isAlimentationAutomatique: the AA path uses the control
 * and register repositories, and the other uses the VPP validation and register repositories.
 * restoreTransfer stores the periodicities in inMemory, and both update paths look the periodicity
 * label up there. So restoreTransfer must succeed before updateTransfer, or the lookup throws.
 * Scheduled transfers go through fetchTransfers, deleteTransfer and displayTransfer instead, and
 * every outcome is passed to one of the three presenters.
 */
package fr.lorveto.transfer.history.detail.interactor

import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.common.domain.Transfer
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.domain.PermanentTransfer
import fr.lorveto.transfer.configuration.permanent.validation.domain.PermanentTransferValidation
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AlimentationAutomatiqueConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AlimentationAutomatiqueControlRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.ControlResult
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.ControlValidationResult
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferControlValidationRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferValidationConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.DateInformationResult
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.PermanentTransferDateInformationRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppResult
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.ValidationMode
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.VppType
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.AlimentationAutomatiqueRegisterConfiguration
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterMode
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterRepository
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterResult
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferMode
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterConfiguration
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterRepository
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterResult
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailPresenter
import fr.lorveto.transfer.history.detail.infrastructure.TransferModifyPresenter
import fr.lorveto.transfer.history.detail.repository.TransferDeleteRepository
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorPresenter
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepository
import org.threeten.bp.LocalDate
import java.math.BigDecimal

/**
 * The repositories are called again on every action, so no transfer list is kept between calls.
 * The only state carried across calls is the periodicity list written into inMemory.
 */
class TransferDetailInteractor(
    private val repository: TransferHistoryRepository,
    private val permanentTransferInfoRepository: RestitutionVppRepository,
    private val errorPresenter: PermanentHistoryErrorPresenter,
    private val presenter: TransferModifyPresenter,
    private val permanentPresenter: TransferHistoryDetailPresenter,
    private val permanentTransferRestitutionParticularitiesRepository: PermanentTransferDateInformationRepository,
    private val permanentTransferRegisterRepository: PermanentTransferRegisterRepository,
    private val localDateConverter: LocalDateConverter,
    private val sessionRepository: SessionStore,
    private val deleteRepository: TransferDeleteRepository,
    private val inMemory: PermanentTransferConfiguration,
    private val validationVppRepository: PermanentTransferControlValidationRepository,
    private val controlValidationRepository: AlimentationAutomatiqueControlRepository,
    private val registerRepository: RegisterRepository,
) {

    /**
     * Returns true for every security level except PASSWORD, so it is false only for a
     * password-level session.
     */
    fun isNotPasswordAuth(): Boolean {
        return sessionRepository.account.level != SecurityLevel.PASSWORD
    }

    /**
     * The generic error covers an id that is not found. When loading failed, nothing more is
     * shown here, since loadTransfers already displayed the error.
     */
    fun displayDetail(id: String) {
        loadTransfers()?.let { transfers ->
            transfers.firstOrNull { it.id == id }
                ?.let { permanentPresenter.showEditForm(it) }
                ?: errorPresenter.onGenericError()
        }
    }

    /**
     * If the load fails, loadTransfers has already shown the error. An unknown id does nothing and
     * shows no error, unlike displayDetail. A found transfer goes to the AA or VPP deletion flow
     * depending on isAlimentationAutomatique.
     */
    fun deleteById(id: String) {
        loadTransfers()
            ?.firstOrNull { it.id == id }
            ?.run {
                if (isAlimentationAutomatique) {
                    registerAaDeletion(this)
                } else {
                    processDeletion(this)
                }
            }
    }

    /**
     * Forwards the picked date to the modify presenter unchanged; nothing is checked or converted
     * here.
     */
    fun showCounters(year: Int, month: Int, dayOfMonth: Int) {
        presenter.onNextPaymentDateSelected(year, month, dayOfMonth)
    }

    /**
     * Same pass-through as showCounters, but for the last payment date.
     */
    fun hideCounters(year: Int, month: Int, dayOfMonth: Int) {
        presenter.onLastPaymentDateSelected(year, month, dayOfMonth)
    }

    /**
     * Works on scheduled transfers from fetchTransfers, not on permanent ones. A failed fetch
     * yields an empty list, so an unknown id, like a failed fetch, returns quietly with no error.
     * A transfer whose cancelId is null gets the generic error instead of a delete call.
     */
    fun deleteTransfer(id: String) {
        fetchTransfers().find { it.id == id }?.run {
            cancelId?.apply {
                // If deleteTransfer or refresh throws BnpNetworkException, the generic error is
                // shown and the screen is not dismissed. Because refresh comes before dismiss, the
                // permanent-transfer data is reloaded before the screen closes.
                try {
                    deleteRepository.deleteTransfer(this)
                    permanentTransferInfoRepository.refresh()
                    presenter.dismiss()
                } catch (e: BnpNetworkException) {
                    errorPresenter.onGenericError()
                }
            } ?: errorPresenter.onGenericError()
        }
    }

    /**
     * A non-null deletableButNotReason is shown to the user and no deletion request is sent. Only
     * when it is null does the VPP deletion get registered.
     */
    fun processDeletion(permanentTransfer: PermanentTransfer) {
        permanentTransfer.deletableButNotReason?.apply {
            presenter.showNotDeletableReason(this)
        } ?: registerVppDeletion(permanentTransfer)
    }

    /**
     * Sends a DELETE registration built from the stored transfer: it passes the first element of
     * its periodicity and its nextTermDate as the next deadline. On success the data is refreshed
     * and then the screen is dismissed. An error code is shown as is, and an empty result gets the
     * generic error.
     */
    fun registerAaDeletion(permanentTransfer: PermanentTransfer) {
        when (
            val result = registerRepository.register(
                registerConfiguration = AlimentationAutomatiqueRegisterConfiguration(
                    ibanCredit = permanentTransfer.ibanCredit,
                    ibanDebit = permanentTransfer.ibanDebit,
                    mode = RegisterMode.DELETE,
                    amount = permanentTransfer.amount,
                    periodicity = permanentTransfer.periodicity.first,
                    nextDeadline = permanentTransfer.nextTermDate
                )
            )
        ) {
            is RegisterResult.Success -> {
                permanentTransferInfoRepository.refresh()
                presenter.dismiss()
            }
            is RegisterResult.FailureWithError -> errorPresenter.showErrorMessage(result.errorCode)
            is RegisterResult.Empty -> errorPresenter.onGenericError()
        }.exhaustive
    }

    /**
     * The request is built by buildVppDeleteRequest. Each result is handled the same way as in
     * registerAaDeletion: refresh and dismiss on success, otherwise an error message.
     */
    fun registerVppDeletion(permanentTransfer: PermanentTransfer) {
        when (val result = buildVppDeleteRequest(permanentTransfer)) {
            is PermanentTransferRegisterResult.Success -> {
                permanentTransferInfoRepository.refresh()
                presenter.dismiss()
            }
            is PermanentTransferRegisterResult.FailureWithError -> errorPresenter.showErrorMessage(result.errorCode)
            is PermanentTransferRegisterResult.Empty -> errorPresenter.onGenericError()
        }.exhaustive
    }

    /**
     * Asks for date information in UPDATE mode, with VppType.AA or VppType.VPP picked from
     * isAlimentationAutomatique. On success it opens the edit form with the periodicities returned
     * and the earliest start date allowed.
     */
    fun restoreTransfer(id: String) {
        loadTransfers()?.firstOrNull { it.id == id }?.let { permanentTransfer ->
            when (
                val response = permanentTransferRestitutionParticularitiesRepository
                    .requestDateInformation(
                        permanentTransfer.ibanDebit,
                        permanentTransfer.ibanCredit,
                        ValidationMode.UPDATE,
                        if (permanentTransfer.isAlimentationAutomatique) VppType.AA else VppType.VPP
                    )
            ) {
                is DateInformationResult.Success -> {
                    // This must be stored before the form is submitted. Both update paths resolve
                    // the chosen periodicity label against this list with a forced non-null
                    // lookup.
                    inMemory.periodicities = response.periodicityList
                    presenter.showEditVpp(
                        permanentTransfer,
                        response.periodicityList,
                        response.minStartDate
                    )
                }
                is DateInformationResult.Empty -> errorPresenter.onGenericError()
                is DateInformationResult.FailureWithError -> errorPresenter.showErrorMessage(response.errorCode)
            }.exhaustive
        }
    }

    /**
     * All inputs arrive as display strings. The AA path uses only amount, periodicity and
     * nextPayment, so lastPayment and label are ignored for those transfers.
     */
    fun updateTransfer(
        id: String,
        amount: String,
        periodicity: String,
        nextPayment: String,
        lastPayment: String,
        label: String
    ) {
        loadTransfers()?.firstOrNull { it.id == id }
            ?.run {
                if (isAlimentationAutomatique) {
                    updateAaTransfer(this, amount, periodicity, nextPayment)
                } else {
                    updateVppTransfer(
                        this,
                        amount,
                        periodicity,
                        nextPayment,
                        lastPayment,
                        label
                    )
                }
            }
    }

    fun updateVppTransfer(
        permanentTransfer: PermanentTransfer,
        amount: String,
        periodicity: String,
        nextPayment: String,
        lastPayment: String,
        label: String
    ) {
        // The label is matched without regard to case, so "mensuel" finds a periodicity labelled
        // "Mensuel" and its code is used. If nothing matches, including when inMemory was never
        // filled, the !! throws a NullPointerException.
        val periodicityCode =
            inMemory.periodicities.firstOrNull { it.label.uppercase() == periodicity.uppercase() }!!.code

        // "Aucune" stands for a transfer without a last payment date
        val payment = if (lastPayment == "Aucune") "" else lastPayment
        // Each slash is replaced by a dash before parsing. lastDate is left nullable so it can be
        // sent without a value, unlike nextDate below.
        val lastDate = localDateConverter.parse(payment.replace("/", "-"))
        // If the next payment date cannot be parsed, today's date is used, so the request always
        // has a next date.
        val nextDate = localDateConverter.parse(nextPayment.replace("/", "-")) ?: LocalDate.now()

        // BigDecimal(amount) throws NumberFormatException for text it cannot read: "12.50" parses,
        // but "12,50" or an empty amount throws before any request is made. accountName is sent
        // empty.
        val controlValidationData = PermanentTransferValidationConfiguration(
            lastDate = lastDate,
            ibanCredit = permanentTransfer.ibanCredit,
            ibanDebit = permanentTransfer.ibanDebit,
            accountName = "",
            mode = PermanentTransferMode.UPDATE,
            amount = BigDecimal(amount),
            reason = label,
            periodicity = periodicityCode,
            nextDate = nextDate,
            transferReference = permanentTransfer.transferReference
        )

        // Registration is sent only after the control succeeds, and it uses the validation
        // returned by the control along with the same configuration. Both failure kinds stop the
        // flow here.
        when (val response = validationVppRepository.checkControlValidation(controlValidationData)) {
            is ControlValidationResult.Success ->
                registerVppUpdate(
                    response.transferValidation,
                    controlValidationData
                )
            is ControlValidationResult.FailureWithError -> errorPresenter.showErrorMessage(response.errorCode)
            is ControlValidationResult.Empty -> errorPresenter.onGenericError()
        }.exhaustive
    }

    /**
     * Uses the same inMemory periodicity lookup and the same BigDecimal parsing as the VPP path,
     * so the same inputs throw here too. The mode is passed as the id of
     * PermanentTransferMode.UPDATE, not as the enum value itself.
     */
    fun updateAaTransfer(
        permanentTransfer: PermanentTransfer,
        amount: String,
        periodicity: String,
        nextPayment: String
    ) {
        inMemory.periodicities.firstOrNull { it.label.uppercase() == periodicity.uppercase() }!!
            .run {
                val nextDate =
                    localDateConverter.parse(nextPayment.replace("/", "-")) ?: LocalDate.now()
                AlimentationAutomatiqueConfiguration(
                    permanentTransfer.ibanDebit,
                    permanentTransfer.ibanCredit,
                    this.code,
                    BigDecimal(amount),
                    PermanentTransferMode.UPDATE.id,
                    nextDate
                ).also {
                    // Only the control succeeding leads to registration, and the next date sent
                    // then comes from the control result rather than from the user's input.
                    val controlValidationData = it
                    when (val response = controlValidationRepository.requestValidation(controlValidationData)) {
                        is ControlResult.Success ->
                            registerAaUpdate(response.nextDate, controlValidationData)
                        is ControlResult.FailureWithError -> errorPresenter.showErrorMessage(response.errorCode)
                        is ControlResult.Unknown -> errorPresenter.onGenericError()
                    }.exhaustive
                }
            }
    }

    /**
     * The next deadline comes from the validation response, and the last deadline comes from the
     * user's parsed input. On success only the detail presenter is refreshed, and the screen stays
     * open, unlike the deletion flows.
     */
    fun registerVppUpdate(
        permanentTransferValidation: PermanentTransferValidation,
        configuration: PermanentTransferValidationConfiguration
    ) {
        when (
            val result = permanentTransferRegisterRepository.register(
                PermanentTransferRegisterConfiguration(
                    ibanCredit = configuration.ibanCredit,
                    ibanDebit = configuration.ibanDebit,
                    mode = PermanentTransferMode.UPDATE,
                    amount = configuration.amount,
                    reason = configuration.reason,
                    transferReference = configuration.transferReference,
                    periodicity = configuration.periodicity,
                    nextDeadline = permanentTransferValidation.nextDate,
                    lastDeadline = configuration.lastDate
                )
            )
        ) {
            is PermanentTransferRegisterResult.Success -> {
                permanentPresenter.refresh()
            }
            is PermanentTransferRegisterResult.FailureWithError -> errorPresenter.showErrorMessage(result.errorCode)
            is PermanentTransferRegisterResult.Empty -> errorPresenter.onGenericError()
        }
    }

    /**
     * Registers the update with the next date returned by the AA control and the amount and
     * periodicity code that were validated. On success the detail presenter is refreshed.
     */
    fun registerAaUpdate(
        nextDate: LocalDate,
        controlValidationData: AlimentationAutomatiqueConfiguration
    ) {
        when (
            val result = registerRepository.register(
                AlimentationAutomatiqueRegisterConfiguration(
                    ibanCredit = controlValidationData.ibanCredit,
                    ibanDebit = controlValidationData.ibanDebit,
                    mode = RegisterMode.UPDATE,
                    amount = controlValidationData.amount,
                    periodicity = controlValidationData.periodicity,
                    nextDeadline = nextDate
                )
            )
        ) {
            is RegisterResult.Success -> permanentPresenter.refresh()
            is RegisterResult.FailureWithError -> errorPresenter.showErrorMessage(result.errorCode)
            is RegisterResult.Empty -> errorPresenter.onGenericError()
        }
    }

    /**
     * Returns the permanent transfers on success and null on either failure, after showing the
     * matching error. Callers therefore just stop on null without showing anything more.
     */
    fun loadTransfers() =
        permanentTransferInfoRepository.loadRestitution().run {
            when (this) {
                is RestitutionVppResult.Success ->
                    permanentTransferInformation.permanentTransfers
                is RestitutionVppResult.Empty -> {
                    errorPresenter.onGenericError()
                    null
                }
                is RestitutionVppResult.FailureWithError -> {
                    errorPresenter.showErrorMessage(errorCode)
                    null
                }
            }
        }

    /**
     * A BnpNetworkException is turned into an empty list. Callers then cannot tell a network
     * failure from an id that is not in the list.
     */
    fun fetchTransfers(): List<Transfer> = try {
        repository.getTransfers()
    } catch (e: BnpNetworkException) {
        emptyList()
    }

    /**
     * The generic error covers both an unknown id and a failed fetch, because a failed fetch looks
     * like an empty list.
     */
    fun displayTransfer(transferId: String) {
        fetchTransfers()
            .find { it.id == transferId }?.run { permanentPresenter.showDetail(this) }
            ?: errorPresenter.onGenericError()
    }

    /**
     * lastDeadline is parsed only when lastTermDate has non-blank text; otherwise it is sent as
     * null. For example, a blank lastTermDate yields a null lastDeadline and no parse call.
     * nextTermDate is passed through without conversion.
     */
    fun buildVppDeleteRequest(permanentTransfer: PermanentTransfer): PermanentTransferRegisterResult =
        permanentTransferRegisterRepository.register(
            registerConfiguration = PermanentTransferRegisterConfiguration(
                ibanCredit = permanentTransfer.ibanCredit,
                ibanDebit = permanentTransfer.ibanDebit,
                mode = PermanentTransferMode.DELETE,
                amount = permanentTransfer.amount,
                reason = permanentTransfer.reason,
                transferReference = permanentTransfer.transferReference,
                periodicity = permanentTransfer.periodicity.first,
                nextDeadline = permanentTransfer.nextTermDate,
                lastDeadline = if (permanentTransfer.lastTermDate.isNotBlank()) {
                    localDateConverter.parse(permanentTransfer.lastTermDate)
                } else {
                    null
                }
            )
        )

    companion object {}
}
