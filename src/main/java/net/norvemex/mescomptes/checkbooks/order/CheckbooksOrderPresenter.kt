/*
 * Presents a checkbook-order flow on top of the interactor. It loads the initial data and filters
 * it by customer segment into a summary view model. It validates the order into a validation view
 * model, saves it into a confirmation view model, and applies a configuration built from
 * parameters. Each step reports to its own view. The category map is built once from resources at
 * construction and shared by the init and validation mappings. Every handled failure resets the
 * interactor before the main view is told.
 */
package net.norvemex.mescomptes.checkbooks.order

import android.content.res.Resources
import fr.lorveto.android.common.checkbooks.CheckbooksOrderInitParameters
import fr.lorveto.android.common.checkbooks.CheckbooksOrderMode
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksAccountViewModel
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksConfirmationViewModel
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksDeliveryModeViewModel
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksInitInfoMcViewModel
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksTypeViewModel
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksValidationViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.checkbooks.order.CheckbookDeliveryMode
import fr.lorveto.core.entity.checkbooks.order.CheckbookDeliveryModeOption
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderAccount
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderConfiguration
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderSaveInfo
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderKind
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderType
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderValidationInfoComplete
import fr.lorveto.core.interactors.checkbooks.CheckbooksOrderInteractor
import fr.lorveto.core.repository.checkbooks.CheckbookException
import fr.lorveto.core.repository.checkbooks.CheckbookServiceException
import fr.lorveto.core.repository.checkbooks.CheckbookWrappedException
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import java.util.AbstractMap
import net.norvemex.mescomptes.R

/**
 * Implements the error-handler, result and navigator callbacks itself. The main view only receives
 * loading state and errors.
 */
internal class CheckbooksOrderPresenter(
        private val mainView: CheckbooksOrderUiListener,
        private val initView: CheckbooksOrderInitView,
        private val validationView: CheckbooksOrderValidationCallback,
        private val saveView: CheckbooksOrderSaveCallback,
        private val interactor: CheckbooksOrderInteractor,
        private val accountNumberFormatter: MaskedNumberFormatter,
        private val errorPresenter: ErrorProvider,
        private val resources: Resources,
        private val featureFlipper: FeatureFlipper) : CheckbooksOrderErrorHandler, CheckbooksOrderResultCallback, CheckbooksOrderNavigator {

    /**
     * Keyed by order kind. Each entry's key is the view model listed in the init summary, and its
     * value is the text shown on validation. Kinds absent from the map fall back to the
     * server-provided data.
     */
    private val categoryEntries = mutableMapOf<CheckbooksOrderKind, Map.Entry<CheckbooksTypeViewModel, String>>()

    /**
     * Runs at construction, so the category map is filled before any mapping method reads it.
     */
    init {
        initCategories()
    }

    /**
     * When the feature flag is off, this shows the authentication error and never calls the
     * interactor.
     */
    override fun showMessage(message: String?) {
        if (featureFlipper.isEnabled(FeatureFlag.CHECKBOOKS_ORDER)) {
            try {
                val checkbooksAccounts = interactor.loadInitInfo(message)
                val session = interactor.getSession()
                // Individual customers only get the 30-cheque categories
                val categories = checkbooksAccounts.criteria.types.run {
                    // Filtering keeps the server's order. Segments other than PART get the full
                    // type list unchanged.
                    if (checkbooksAccounts.segment == ProfileType.PART) {
                        this.filter {
                            PART_CATEGORIES.contains(it.type)
                        }
                    } else this
                }
                val accounts = checkbooksAccounts.accounts.map {
                    toAccountViewModel(it, checkbooksAccounts.segment)
                }

                val types = categories.map { toCategoryViewModel(it) }
                val deliveries = checkbooksAccounts.criteria.deliveryModes.map {
                    toDeliveryModeViewModel(it)
                }
                // For PART this is true only if at least one account is joint, so an empty account
                // list gives false. Every other segment gets true.
                val order = when (checkbooksAccounts.segment) {
                    ProfileType.PART -> checkbooksAccounts.accounts.any { it.isJointAccount }
                    else -> true
                }
                val display = when (checkbooksAccounts.segment) {
                    ProfileType.PART -> false
                    else -> true
                }
                initView.showOrderSummary(CheckbooksInitInfoMcViewModel(accounts, types, deliveries, session, order, display))
            } catch (e: CheckbookWrappedException) {
                handleError(errorPresenter.toError(e))
            }
        } else {
            mainView.showError(errorPresenter.authenticationError())
        }
    }


    /**
     * The parameters are not read; validation runs on whatever state the interactor holds.
     */
    override fun onResult(parameters: CheckbooksOrderInitParameters) {
        try {
            val response = interactor.validateOrder()
            val session = interactor.getSession()
            val confirmView = toInitViewModel(response)
            validationView.showOrderSummary(confirmView, session)
        } catch (e: CheckbooksOrderInteractor.InvalidSessionException) {
            handleSessionError()
        } catch (e: CheckbookException) {
            handleError(errorPresenter.toError(e))
        }
    }

    /**
     * The interactor's boolean result alone decides between the confirmed and failed callbacks.
     */
    override fun showApiError(params: CheckbooksOrderInitParameters) {
        // The enum fields stay null: applyConfiguration rebuilds them from their codes.
        if (interactor.applyConfiguration(CheckbookOrderConfiguration(cryptedIban = params.cryptedIban, type = null, typeCode = params.type,
                        count = params.count, deliveryMode = null, deliveryModeCode = params.deliveryMode))) {
            initView.showOrderConfirmed()
        } else {
            initView.showOrderFailed()
        }
    }

    /**
     * Saves the order and passes the confirmation view model with the session. Each of the three
     * caught exceptions resets the interactor and shows an error; any other exception propagates.
     */
    override fun goBack() {
        try {
            val response = interactor.saveOrder()
            val session = interactor.getSession()
            saveView.onSaveSuccess(toOrderViewModel(response), session)
        } catch (e: CheckbookServiceException) {
            handleError(errorPresenter.toError(e))
        } catch (e: CheckbooksOrderInteractor.InvalidSessionException) {
            handleError(errorPresenter.toError(e))
        } catch (e: SimpleNetworkException) {
            handleError(errorPresenter.toError(e))
        }

    }


    /**
     * Resets the interactor and then shows loading rather than an error message.
     */
    private fun handleSessionError() {
        interactor.reset()
        mainView.showLoading()
    }

    /**
     * Public entry that resets the interactor and hides loading.
     */
    fun handleDisconnect() {
        interactor.reset()
        mainView.hideLoading()
    }

    /**
     * The interactor is reset before the error is displayed.
     */
    private fun handleError(error: ErrorDisplayModel): Unit {
        interactor.reset()
        mainView.showError(error)
    }

    /**
     * Returns null when the mode has no confirmation message resource; unlike getDeliveryLabel
     * there is no fallback to a server label.
     */
    private fun getModeLabel(mode: CheckbookDeliveryMode) =
            CheckbooksOrderMode.confirmationMessageFor(mode)?.let {
                resources.getString(it)
            }

    /**
     * Prefers the local string resource for the option's type and falls back to the server label
     * when none exists.
     */
    private fun getDeliveryLabel(mode: CheckbookDeliveryModeOption): String {
        return CheckbooksOrderMode.labelFor(mode.type)?.let {
            resources.getString(it)
        } ?: mode.label
    }

    /**
     * Uses the map entry's validation text, not the init label, and falls back to the server label
     * for unmapped kinds.
     */
    private fun getCategoryLabel(category: CheckbooksOrderType): String {
        return categoryEntries[category.type]?.run {
            value
        } ?: category.label
    }

    /**
     * Registers four kinds. Each gets a view model built from a fixed code, an init label and a
     * bordered icon, paired with its validation string.
     */
    private fun initCategories() {

        val thirtyWallet = CheckbooksTypeViewModel("21", resources.getString(R.string.checkbooks_order_init_30_checkbooks_wallet),
                R.drawable.ic_checkbooks_30_wallet_bordered)
        val thirtyWalletValidation = resources.getString(R.string.checkbooks_order_validation_30_checkbooks_wallet)
        categoryEntries[CheckbooksOrderKind.THIRTY_WALLET] = AbstractMap.SimpleEntry(thirtyWallet, thirtyWalletValidation)

        val thirty = CheckbooksTypeViewModel("22", resources.getString(R.string.checkbooks_order_init_30_checkbooks),
                R.drawable.ic_checkbooks_30_bordered)
        val thirtyValidation = resources.getString(R.string.checkbooks_order_validation_30_checkbooks)
        categoryEntries[CheckbooksOrderKind.THIRTY] = AbstractMap.SimpleEntry(thirty, thirtyValidation)

        val sixty = CheckbooksTypeViewModel("23", resources.getString(R.string.checkbooks_order_init_60_checkbooks),
                R.drawable.ic_checkbooks_60_bordered)
        val sixtyValidation = resources.getString(R.string.checkbooks_order_validation_60_checkbooks)
        categoryEntries[CheckbooksOrderKind.SIXTY] = AbstractMap.SimpleEntry(sixty, sixtyValidation)

        val sixtyStub = CheckbooksTypeViewModel("24", resources.getString(R.string.checkbooks_order_init_60_checkbooks_stub),
                R.drawable.ic_checkbooks_60_stub_bordered)
        val sixtyStubValidation = resources.getString(R.string.checkbooks_order_validation_60_checkbooks_stub)
        categoryEntries[CheckbooksOrderKind.SIXTY_STUB] = AbstractMap.SimpleEntry(sixtyStub, sixtyStubValidation)

    }


    /**
     * Example flags: PART with a joint account gives kids true and joint true; PART without one
     * gives both false; any other segment gives kids true and joint false whatever the account.
     */
    private fun toAccountViewModel(account: CheckbookOrderAccount, segment: ProfileType): CheckbooksAccountViewModel {
        val cryptedIban = account.cryptedIban
        val label = account.label
        // Only the formatted number reaches the view model.
        val number = accountNumberFormatter.formatWithPattern(account.number)
        val isKidsAccountAccessible = segment != ProfileType.PART || account.isJointAccount
        val isJointAccountAccessible = segment == ProfileType.PART && account.isJointAccount
        val accountViewModel = CheckbooksAccountViewModel(cryptedIban, label, number, isKidsAccountAccessible, isJointAccountAccessible)
        return accountViewModel
    }

    private fun toDeliveryModeViewModel(it: CheckbookDeliveryModeOption) =
            CheckbooksDeliveryModeViewModel(it.code, getDeliveryLabel(it))

    /**
     * Known kinds reuse the prebuilt view model with its fixed code and icon, ignoring the server
     * code. Unknown kinds keep the server code and label with icon 0. The non-null assertion
     * follows a containsKey check on the same key.
     */
    private fun toCategoryViewModel(it: CheckbooksOrderType) =
            if (categoryEntries.containsKey(it.type)) {
                categoryEntries[it.type]!!.key
            } else {
                CheckbooksTypeViewModel(it.code, it.label, 0)
            }

    /**
     * The mode label may be null. The last field joins the address line and the zip code and city
     * with a single space.
     */
    private fun toOrderViewModel(response: CheckbookOrderSaveInfo) =
            response.address.run {
                CheckbooksConfirmationViewModel(
                        getModeLabel(response.deliveryMode),
                        this.address,
                        this.zipCodeAndCity,
                        "${this.address} ${this.zipCodeAndCity}")
            }


    /**
     * Arguments are positional: the count goes into the third slot and the category label into the
     * fourth.
     */
    private fun toInitViewModel(response: CheckbooksOrderValidationInfoComplete): CheckbooksValidationViewModel {
        val account = accountNumberFormatter.formatWithPattern(response.account.number)
        val accountLabel = response.account.label
        val type = response.count
        val number = getCategoryLabel(response.category)
        val mode = getDeliveryLabel(response.deliveryMode)
        val address1 = response.deliveryAddress.address
        val address2 = response.deliveryAddress.zipCodeAndCity

        return CheckbooksValidationViewModel(accountLabel, account, type, number,
                mode, address1, address2)
    }

    companion object {

        /**
         * Only these two kinds survive the PART filter in showMessage.
         */
        private val PART_CATEGORIES = listOf(CheckbooksOrderKind.THIRTY, CheckbooksOrderKind.THIRTY_WALLET)
    }


}
