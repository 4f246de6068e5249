/*
 * Drives the card ceiling update screen and keeps the user's choices in the shared
 * CeilingUpdateState. selectItem must run first: it copies the card details and the current
 * withdrawal and payment ceilings into the session. It then loads the selectable ceiling lists and
 * date bounds through either the V2 or the legacy call, depending on the CHANGE_CARD_CEILING flag.
 * Later callbacks read those lists and the session: onStart and onStop build the compatible option
 * lists, onItemClick and onItemSelected record a new payment or withdrawal value, and onConfirm
 * and onDateChanged handle the end date within the loaded bounds.
 */
package fr.lorveto.android.common.card.ceiling.update

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.card.CardPresenter
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingUpdateDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateCompatibleDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDateDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdatePossibilityDisplayModel
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.card.ceiling.CardCeilingAuthenticationResult
import fr.lorveto.core.entity.card.ceiling.CardCeilingValue
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateDetails
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateResult
import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.core.interactors.card.CardCeilingManager
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate

class CardCeilingUpdatePresenter(
    private val interactorUpdate: CardCeilingManager,
    private val interactorGet: CardInteractor,
    private val interactorCeiling: CardCeilingInteractor,
    private val view: CardCeilingUpdateView,
    private val errorPresenter: ErrorProvider,
    private val resources: Resources,
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val session: CeilingUpdateState,
    private val cardPresenter: CardPresenter,
    private val featureFlipper: FeatureFlipper
) : UpdatePresenter {

    /**
     * Both option lists are filled only by applyCeilingInfo. onStart, onStop, onItemClick and
     * buildCeilingDisplayModel read them, so calling those before a successful load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ceilingWithdrawalList: List<CardCeilingValue>
    private lateinit var ceilingPaymentList: List<CardCeilingValue>

    /**
     * activate is stored as isConfirmed, passed as isTablet to getCardCeiling, and passed again to
     * both fetch calls.
     */
    override fun selectItem(cardId: String, activate: Boolean) {
        try {
            session.label = cardId
            session.isConfirmed = activate
            val card = interactorGet.findCardById(cardId)
            session.isPending = cardPresenter.buildCardModel(card).isVirtual
            session.cardType = card.type
            session.cardNumber = card.number
            session.cardReference = getCardNumberLabel(card.number)
            session.status = cardPresenter.getVisualResId(card)

            val currentValues = interactorCeiling.getCardCeiling(cardId = cardId, isTablet = activate)

            val ceilingWithdrawalAmount = currentValues.withdrawalCeiling
            val ceilingPaymentMax = currentValues.paymentCeiling

            // Each ceiling is written twice. ceilingAmount and ceilingCount are the values the
            // user edits, while maxValue and period keep the loaded values so that hasChanges can
            // compare against them.
            session.ceilingAmount = ceilingWithdrawalAmount
            session.maxValue = ceilingWithdrawalAmount

            session.ceilingCount = ceilingPaymentMax
            session.period = ceilingPaymentMax

            if (featureFlipper.isEnabled(FeatureFlag.CHANGE_CARD_CEILING)) {
                loadCeilingWithFeatureFlag(cardId, activate)
            } else {
                loadCeilingLegacy(cardId, activate)
            }
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    /**
     * Builds the withdrawal options. The current withdrawal amount goes in the payment slot and
     * the payment ceiling in the withdrawal slot, so each withdrawal option is checked against the
     * current payment value.
     */
    override fun onStart() {
        val item1 = session.ceilingAmount
        val item2 = session.ceilingCount
        val item3 = ceilingWithdrawalList
        val item4 = ceilingPaymentList
        val withdrawalCeilingList = buildCeilingList(item1, item2, item3, item4)
        view.showWithdrawalList(withdrawalCeilingList)
    }

    /**
     * Mirror of onStart: payment options are checked against the current withdrawal amount, with
     * the withdrawal list as reference.
     */
    override fun onStop() {
        val item1 = session.ceilingCount
        val item2 = session.ceilingAmount
        val item3 = ceilingPaymentList
        val item4 = ceilingWithdrawalList
        val ceilingDisplayModel = buildCeilingList(item1, item2, item3, item4)
        view.showPaymentList(ceilingDisplayModel)
    }

    /**
     * Records a new payment ceiling. The second model flag is true only when the chosen value is 0
     * and more than one payment option exists; for example, choosing 0 from [0, 500] gives true,
     * and choosing 500 gives false.
     */
    override fun onItemClick(item: CardCeilingsUpdatePossibilityDisplayModel) {
        session.ceilingCount = item.ceilingValue

        val payment = currencyFormatter.formatCurrency(session.ceilingCount.toBigDecimal())

        val displayModel = CardCeilingUpdateDisplayModel(
            payment,
            if (session.ceilingCount == 0) ceilingPaymentList.size > 1 else false,
            item.possibility,
            getPaymentValueText(session.ceilingCount),
            hasChanges()
        )

        view.showPaymentDisplay(displayModel)
    }

    /**
     * The date picker bounds are epoch days converted to milliseconds. For example, epoch day
     * 19000 gives 19000 × 86 400 000 = 1 641 600 000 000 ms, the start of that day in UTC.
     */
    override fun onConfirm() {
        val uiModel = CardCeilingsUpdateDateDisplayModel(
            defaultDateDay = session.requestedDate.dayOfMonth,
            defaultDateMonth = session.requestedDate.monthValue,
            defaultDateYear = session.requestedDate.year,
            minDate = TimeUnit.DAYS.toMillis(session.startDate.toEpochDay()),
            maxDate = TimeUnit.DAYS.toMillis(session.endDate.toEpochDay())
        )

        view.showCeilingDates(uiModel)
    }

    /**
     * month goes straight to LocalDate.of, which expects 1 to 12 and throws DateTimeException on
     * an impossible date. The date is stored before the range check, so an out-of-range choice
     * stays in session.requestedDate while the error text is shown. Both bounds are inclusive.
     */
    override fun onDateChanged(year: Int, month: Int, dayOfMonth: Int) {
        session.requestedDate = LocalDate.of(year, month, dayOfMonth)

        val selectedDate = session.requestedDate

        val formatedDate = dateFormatter.formatSmallDate(session.requestedDate)
        if (selectedDate <= session.endDate && selectedDate >= session.startDate) {
            view.showSelectedDate(formatedDate)
        } else {
            view.showDateRangeError(
                formatedDate,
                getDateRangeErrorText(
                    session.startDate,
                    session.endDate
                )
            )
        }
    }

    /**
     * Records a new withdrawal ceiling; unlike onItemClick, the second flag is always false.
     */
    override fun onItemSelected(item: CardCeilingsUpdatePossibilityDisplayModel) {
        session.ceilingAmount = item.ceilingValue
        val withdrawal = currencyFormatter.formatCurrency(session.ceilingAmount.toBigDecimal())

        val displayModel = CardCeilingUpdateDisplayModel(
            withdrawal,
            false,
            item.possibility,
            getWithdrawalValueText(session.ceilingAmount),
            hasChanges()
        )

        view.showWithdrawalDisplay(displayModel)
    }

    /**
     * The accessibility text takes the raw integer, not the currency-formatted string.
     */
    private fun getPaymentValueText(paymentValue: Int): String {
        return resources.getString(fr.lorveto.shared.android.StringResources.payment_value_accessibility, paymentValue)
    }

    private fun getWithdrawalValueText(withDrawalValue: Int): String {
        return resources.getString(fr.lorveto.shared.android.StringResources.withdrawal_value_accessibility, withDrawalValue)
    }

    private fun getDateRangeErrorText(minDate: LocalDate, maxDate: LocalDate) = resources.getString(
        StringResources.card_ceilings_date_range_error,
        dateFormatter.formatSmallDate(minDate),
        dateFormatter.formatSmallDate(maxDate)
    )

    /**
     * Any result other than Success shows a generic error built from a null cause, and nothing is
     * stored.
     */
    private fun loadCeilingLegacy(cardId: String, activate: Boolean) {
        when (val result = interactorUpdate.fetchCardCeiling(cardId, activate)) {
            is CardCeilingsUpdateResult.Success -> {
                val details = result.cardCeilingsUpdateDetails

                // Saving Ceiling information
                applyCeilingInfo(details)

                val uiModel = buildCeilingDisplayModel(details.endDefaultDate)
                view.showCeilingScreen(uiModel)
            }
            else -> {
                view.showError(errorPresenter.toError(null))
            }
        }
    }

    /**
     * A successful result is still refused when neither SMS nor digital key authentication is
     * active, and in that case no lists or dates are stored. Otherwise isEnabled records whether
     * digital key is active, which CardCeilingSummaryPresenter later uses to pick its confirmation
     * text.
     */
    private fun loadCeilingWithFeatureFlag(cardId: String, activate: Boolean) {
        when (val result = interactorUpdate.fetchCardCeilingV2(cardId, activate)) {
            is CardCeilingAuthenticationResult.Success -> {
                result.cardCeilingAuthentication.apply {
                    when {
                        !authenticationBySms.active &&
                            !authenticationByDigitalKey.active -> view.showNotAllowed()
                        else -> {
                            session.isEnabled = authenticationByDigitalKey.active
                            session.reason = authenticationBySms.context.type
                            applyCeilingInfo(result.cardCeilingsUpdateDetails)
                            view.showCeilingScreen(buildCeilingDisplayModel(result.cardCeilingsUpdateDetails.endDefaultDate))
                        }
                    }
                }
            }
            // Cancelled shows the no-data state and Idle the not-allowed state, while Failure
            // passes its exception to the error provider.
            CardCeilingAuthenticationResult.Cancelled -> view.showNoData()
            CardCeilingAuthenticationResult.Idle -> view.showNotAllowed()
            is CardCeilingAuthenticationResult.Failure -> view.showError(errorPresenter.toError(result.exception))
            else -> view.showError(errorPresenter.toError(null))
        }
    }

    /**
     * True when either edited value differs from the one loaded in selectItem; for example,
     * payment 500 was loaded and 300 was chosen.
     */
    private fun hasChanges() = session.ceilingCount != session.period ||
        session.ceilingAmount != session.maxValue

    /**
     * Must run after applyCeilingInfo, because it reads the option list sizes. An arrow flag is
     * true when exactly one option exists.
     */
    private fun buildCeilingDisplayModel(endDefaultDate: LocalDate): CardCeilingsUpdateDisplayModel {
        val withdrawal = currencyFormatter.formatCurrency(session.ceilingAmount.toBigDecimal())
        val payment = currencyFormatter.formatCurrency(session.ceilingCount.toBigDecimal())
        val formatedEndDate = dateFormatter.formatSmallDate(endDefaultDate)
        val showWithdrawArrow = ceilingWithdrawalList.size == 1
        val showPaymentArrow = ceilingPaymentList.size == 1
        val cardType = session.cardType

        return CardCeilingsUpdateDisplayModel(
            withdrawalValue = withdrawal,
            paymentValue = payment,
            defaultDate = formatedEndDate,
            oneWithdrawal = showWithdrawArrow,
            onePayment = showPaymentArrow,
            cardName = cardType,
            cardNum = session.cardReference,
            canChangeDate = session.hasChanged(),
            isVirtual = session.isPending,
            cardVisualResId = session.status,
            cardNumAccessibility = session.cardNumber,
            paymentAccessibility = getPaymentValueText(session.ceilingCount),
            withdrawalAccessibility = getWithdrawalValueText(session.ceilingAmount)
        )
    }

    /**
     * Maps each option to a display model with a compatibility flag. payment is only passed
     * through as the model value, while withdrawal is the current value on the other side, used to
     * find its reference entry. Example: reference 500 lists [300, 600], so option 300 listing
     * [500] is compatible and option 900 is not. If no reference entry equals withdrawal, the
     * empty fallback marks every option incompatible.
     */
    private fun buildCeilingList(
        payment: Int,
        withdrawal: Int,
        possibilitiesToDisplay: List<CardCeilingValue>,
        referenceCeilings: List<CardCeilingValue>
    ) = CardCeilingsUpdateCompatibleDisplayModel(
        listPossibility = possibilitiesToDisplay.map { item ->

            val isCompatible = areValuesAssociated(
                item.ceilingAssociated,
                referenceCeilings.find { referenceCeilings -> referenceCeilings.ceilingValue == withdrawal }?.ceilingAssociated
                    ?: emptyList(),
                item.ceilingValue,
                withdrawal
            )

            CardCeilingsUpdatePossibilityDisplayModel(
                item.ceilingValue,
                currencyFormatter.formatCurrency(item.ceilingValue.toBigDecimal()),
                isCompatible
            )
        },
        value = payment
    )

    /**
     * Two-way check: each value must appear in the other's association list.
     */
    private fun areValuesAssociated(
        valuesAssociatedOne: List<Int>,
        valuesAssociatedTwo: List<Int>,
        valuesOne: Int,
        valuesTwo: Int
    ) = valuesAssociatedOne.contains(valuesTwo) && valuesAssociatedTwo.contains(valuesOne)

    /**
     * Sets the option lists and the date range. The minimum and maximum come from endMinDate and
     * endMaxDate, and the default end date becomes the requested date.
     */
    private fun applyCeilingInfo(details: CardCeilingsUpdateDetails) {
        ceilingWithdrawalList = details.ceilingWithdrawallist
        ceilingPaymentList = details.ceilingPaymentlist
        session.startDate = details.endMinDate
        session.endDate = details.endMaxDate
        // adding ceiling info to session
        session.requestedDate = details.endDefaultDate
    }

    /**
     * Fills the card number into the resource pattern with String.format.
     */
    private fun getCardNumberLabel(number: String) = String.format(
        resources.getString(StringResources.card_ceilings_number_card),
        number
    )
}
