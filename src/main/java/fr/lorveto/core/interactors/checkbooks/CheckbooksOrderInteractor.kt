/*
 * Drives a checkbook order through form, validation and save steps, keeping all progress in one
 * shared CheckbooksOrderSession. loadInitInfo fetches the orderable accounts and options and seeds
 * a default configuration. applyConfiguration turns the form's codes into enum values and stores
 * the result. validateOrder resolves the selection with buildOrder and records the delivery
 * address, which saveOrder then requires. reset clears every session field so the next
 * loadInitInfo starts over.
 */
package fr.lorveto.core.interactors.checkbooks

import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.core.entity.checkbooks.order.CheckbookDeliveryMode
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderAddress
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderConfiguration
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderInitInfo
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderSaveInfo
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderKind
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderValidationInfo
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderValidationInfoComplete
import fr.lorveto.core.repository.checkbooks.CheckbookException
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCanceller
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCreator
import fr.lorveto.core.repository.checkbooks.CheckbookOrderRepository
import fr.lorveto.core.repository.checkbooks.CheckbookServiceException
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.NetworkException

class CheckbooksOrderInteractor(private val initRepository: CheckbookOrderRepository,
                                private val validationRepository: CheckbookOrderCreator,
                                private val saveRepository: CheckbookOrderCanceller,
                                private val checkbookOrderSession: CheckbooksOrderSession,
                                private val accountListInteractor: AccountsInteractor2) {

    @Throws(CheckbookException::class)
    fun buildOrder(order: CheckbookOrderConfiguration,
                   initInfo: CheckbookOrderInitInfo,
                   response: CheckbooksOrderValidationInfo): CheckbooksOrderValidationInfoComplete {
        // Lookups run in this order, and the first one that fails throws a CheckbookException
        // naming what is missing; nothing in the session changes here.
        val selectedkCount = order.count ?: throw CheckbookException("count must not be null")
        val selectedAccount = initInfo.accounts.firstOrNull {
            it.cryptedIban == order.cryptedIban
        } ?: throw CheckbookException("selected account must not be null")
        val selectedType = initInfo.criteria.types.firstOrNull {
            it.code == order.typeCode
        } ?: throw CheckbookException("type label must not be null")
        val selectedDelivery = initInfo.criteria.deliveryModes.firstOrNull {
            it.code == order.deliveryModeCode
        } ?: throw CheckbookException("delivery mode label must not be null")
        // The address is picked by the enum deliveryMode that applyConfiguration derives, not by
        // the raw code; a code mapped to OTHER_MODE yields null here, so this exception is thrown.
        val selectedAddress = selectDeliveryAddress(order, response)
                ?: throw CheckbookException("delivery address must not be null")
        return CheckbooksOrderValidationInfoComplete(
                selectedAccount,
                selectedkCount,
                selectedType,
                selectedDelivery,
                selectedAddress)
    }

    fun applyConfiguration(configuration: CheckbookOrderConfiguration): Boolean {
        // Example: typeCode "23" and deliveryModeCode "06" become SIXTY and CLIENT_FOLLOWED; a
        // null code leaves the matching field null.
        val newConfiguration = configuration.copy(
                type = toCheckbookType(configuration.typeCode),
                deliveryMode = toDeliveryMode(configuration.deliveryModeCode)
        )
        // Applying a configuration always moves the flow back to the form step, even after
        // validation.
        checkbookOrderSession.currentStepIndex = CheckbooksOrderStep.FORM
        checkbookOrderSession.configuration = newConfiguration
        // The session is updated whatever the configuration's isComplete() answer is.
        return newConfiguration.isComplete()
    }

    /** The order in progress (step, configuration, address, last answers). */
    fun getSession(): CheckbooksOrderSession = checkbookOrderSession

    @Throws(BnpNetworkException::class)
    fun loadInitInfo(selectedAccount: String?): CheckbookOrderInitInfo {
        // Only a missing step is set, so reloading init info mid-flow keeps the current step.
        if (checkbookOrderSession.currentStepIndex == null) {
            checkbookOrderSession.currentStepIndex = CheckbooksOrderStep.FORM
        }
        // Init info is fetched on every call, before defaults are chosen, because the default
        // account comes from its account list.
        val response = initRepository.getOrder()
        // An existing configuration is kept as is, so selectedAccount only matters on the first
        // call or after reset.
        if (checkbookOrderSession.configuration == null) {
            var accountId = selectedAccount
            if (accountId == null) {
                // Prefer the main account when it can be ordered for, otherwise the first orderable one
                accountId = try {
                    val account = accountListInteractor.mainAccount()
                    val accountCryptedIban = account.accountId
                    val defaultAccount = response.accounts.firstOrNull {
                        it.cryptedIban == accountCryptedIban
                    }
                    // If the main account's id is not in the response, or mainAccount throws
                    // RepositoryException, the first account in the response is used; this relies
                    // on the response holding at least one account.
                    defaultAccount?.cryptedIban ?: response.accounts[0].cryptedIban
                } catch (exception: RepositoryException) {
                    response.accounts[0].cryptedIban
                }
            }

            checkbookOrderSession.configuration =
                    CheckbookOrderConfiguration(cryptedIban = accountId)
        }
        return response
    }

    fun selectDeliveryAddress(
            order: CheckbookOrderConfiguration,
            response: CheckbooksOrderValidationInfo): CheckbookOrderAddress? {
        return when (order.deliveryMode) {
            CheckbookDeliveryMode.AGENCY -> response.agencyAddress
            CheckbookDeliveryMode.CLIENT_FOLLOWED -> response.clientAddress
            CheckbookDeliveryMode.CLIENT_REGISTERED -> response.clientAddress
            else -> null
        }
    }

    /**
     * Only a null code gives null; any other unlisted code, such as "03", falls to OTHER_MODE.
     */
    fun toDeliveryMode(deliveryModeCode: String?): CheckbookDeliveryMode? {
        return when (deliveryModeCode) {
            null -> null
            "01" -> CheckbookDeliveryMode.AGENCY
            "02" -> CheckbookDeliveryMode.CLIENT_REGISTERED
            "06" -> CheckbookDeliveryMode.CLIENT_FOLLOWED
            else -> CheckbookDeliveryMode.OTHER_MODE
        }
    }

    /**
     * Same rule as toDeliveryMode: null stays null, and a code outside "21" to "24", such as "25",
     * gives OTHER_TYPE.
     */
    fun toCheckbookType(typeCode: String?): CheckbooksOrderKind? {
        return when (typeCode) {
            null -> null
            "21" -> CheckbooksOrderKind.THIRTY_WALLET
            "22" -> CheckbooksOrderKind.THIRTY
            "23" -> CheckbooksOrderKind.SIXTY
            "24" -> CheckbooksOrderKind.SIXTY_STUB
            else -> CheckbooksOrderKind.OTHER_TYPE
        }
    }

    /**
     * With currentStepIndex and configuration both null, the next loadInitInfo sets FORM again and
     * builds a fresh default configuration.
     */
    fun reset() {
        checkbookOrderSession.currentStepIndex = null
        checkbookOrderSession.configuration = null
        checkbookOrderSession.address = null
        checkbookOrderSession.orderValidationResponse = null
        checkbookOrderSession.orderSaveResponse = null
    }

    val checkbookOrder: CheckbooksOrderSession
        get() = checkbookOrderSession

    @Throws(CheckbookServiceException::class, InvalidSessionException::class, NetworkException::class)
    fun saveOrder(): CheckbookOrderSaveInfo {
        // The canceller call runs before the session checks below, so it happens even when those
        // checks then throw InvalidSessionException.
        saveRepository.cancelOrder()
        val deliveryMode = checkbookOrderSession.configuration?.deliveryMode ?: throw InvalidSessionException(
                "delivery mode must not be null")
        // Only validateOrder stores the address, so this throws unless a validation succeeded
        // earlier in the same session.
        val address = checkbookOrderSession.address ?: throw InvalidSessionException(
                "address must not be null")
        checkbookOrderSession.currentStepIndex = CheckbooksOrderStep.SAVE
        val response = CheckbookOrderSaveInfo(
                address = address,
                deliveryMode = deliveryMode
        )
        checkbookOrderSession.orderSaveResponse = response
        return response
    }

    @Throws(CheckbookException::class)
    fun validateOrder(): CheckbooksOrderValidationInfoComplete {
        val currentConfiguration = checkbookOrderSession.configuration ?: throw CheckbookException(
                "configuration must not be null")

        // Init info is fetched again rather than reused from loadInitInfo; createOrder's answer
        // supplies the addresses that buildOrder picks from.
        val orderInitInfo = initRepository.getOrder()
        val response = validationRepository.createOrder(currentConfiguration)
        val information = buildOrder(currentConfiguration, orderInitInfo, response)
        // Session fields change only after buildOrder succeeds, so a failed validation leaves the
        // step and the stored address untouched.
        checkbookOrderSession.currentStepIndex = CheckbooksOrderStep.VALIDATION
        checkbookOrderSession.address = information.deliveryAddress
        checkbookOrderSession.orderValidationResponse = information
        return information
    }

    @Suppress("SpellCheckingInspection")
    enum class CheckbooksOrderStep {
        LOADING, ERROR, ERRORSCREEN, FORM, VALIDATION, SAVE
    }

    class InvalidSessionException(override val message: String?) : Exception()
}
