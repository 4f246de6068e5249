/*
 * Turns an instant transfer availability result into either a filled view model or an error on the
 * view. showAvailability is the only public entry: it branches on the availability kind and then
 * on whether the fee is zero, and picks one of four private builders. Each builder reads its
 * strings from resources and shows a complete view model. Unavailable is not shown as a view
 * model; it becomes an error display model built from a FeatureDisabledException.
 */
package fr.lorveto.transfer.instant.configuration.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureDisabledException
import fr.lorveto.transfer.R
import fr.lorveto.transfer.instant.configuration.interactors.InstantTransferAvailability
import java.math.BigDecimal

class InstantTransferConfigurationPresenter(
    private val view: InstantTransferConfigurationView,
    private val baseErrorPresenter: ErrorPresenter,
    private val resources: Resources,
) {
    /**
     * Button label: a zero fee gives the cancel-button text, and any other fee gives the fee
     * message with the fee's plain toString. For example, 2.50 is shown as "2.50".
     */
    private fun buildFeeText(feeAmountInstantTransfer: BigDecimal?): String {
        return if (isFreeFee(feeAmountInstantTransfer)) {
            resources.getString(R.string.enableInstantTransferFeeCancelButton)
        } else {
            resources.getString(R.string.enableInstantTransferFeeMessage, feeAmountInstantTransfer.toString())
        }
    }

    /**
     * A fee counts as free only if it is non-null and compareTo finds it equal to zero, so 0, 0.0
     * and 0.00 are all free. A null fee is not free and takes the priced branches.
     */
    private fun isFreeFee(feeAmountInstantTransfer: BigDecimal?) =
        feeAmountInstantTransfer != null && feeAmountInstantTransfer.compareTo(BigDecimal.ZERO) == 0

    /**
     * Reached only when the fee is free, so buildFeeText always returns the cancel-button text
     * here. The price explanation stays hidden.
     */
    private fun showFreeFeeMessage(decimal: BigDecimal?) {
        view.showViewModel(
            InstantTransferViewModel(
                transferTitle = resources.getString(R.string.enableInstantTransferTitle),
                explanationText = resources.getString(R.string.instant_transfer_explanation),
                priceExplanationIsVisible = false,
                subExplanation = resources.getString(R.string.enableInstantTransferRadioButtonViewNoFee),
                buttonText = buildFeeText(decimal),
            )
        )
    }

    /**
     * Reached only for a free AvailableMcPartBpf fee. The button formats the fee after
     * stripTrailingZeros, so 0.00 is shown as "0".
     */
    private fun showMcPartBpfFeeMessage(decimal: BigDecimal?) {
        view.showViewModel(
            InstantTransferViewModel(
                transferTitle = resources.getString(R.string.enableInstantTransferTitle_McPartBpf),
                explanationText = resources.getString(R.string.enableInstantTransferMessage_McPartBpf),
                priceExplanationIsVisible = false,
                subExplanation = resources.getString(R.string.enableInstantTransferRadioButtonViewNoFeeMcPartBpf),
                buttonText = resources.getString(
                    R.string.enableInstantTransferFeeMessagePrice, decimal?.stripTrailingZeros().toString()
                )
            )
        )
    }

    /**
     * Priced AvailableMcPartBpf case. The explanation uses the fee's plain toString, but the
     * button uses the stripped form, so 1.50 shows as "1.50" in the text and "1.5" on the button.
     * The price explanation is hidden, so priceExplanation keeps its empty default.
     */
    private fun showTransferPriceMessage(decimal: BigDecimal?, segment: ProfileType) {
        view.showViewModel(
            InstantTransferViewModel(
                transferTitle = resources.getString(R.string.instant_transfer_message),
                explanationText = String.format(
                    resources.getString(R.string.instantTransferPriceExplanation),
                    decimal.toString()
                ),
                priceExplanationIsVisible = false,
                subExplanation = when (segment) {
                    // The BPF segment gets an empty sub-explanation. Every other segment gets the
                    // radio button explanation.
                    ProfileType.BPF -> {
                        ""
                    }
                    else -> {
                        resources.getString(R.string.instantTransferPriceExplanationRadioButton)
                    }
                },
                buttonText = resources.getString(
                    R.string.enableInstantTransferFeeMessagePrice,
                    decimal?.stripTrailingZeros().toString()
                ),
            )
        )
    }

    /**
     * Priced Available case, and the only builder that makes the price explanation visible and
     * fills priceExplanation. Because the fee here is not free, buildFeeText returns the fee
     * message.
     */
    private fun showPriceVisibleMessage(decimal: BigDecimal?) {
        view.showViewModel(
            InstantTransferViewModel(
                transferTitle = resources.getString(R.string.instant_transfer_message),
                priceExplanation = String.format(
                    resources.getString(R.string.instant_transfer_price),
                    decimal.toString()
                ),
                explanationText = resources.getString(R.string.instant_transfer_explanation),
                priceExplanationIsVisible = true,
                subExplanation = resources.getString(R.string.instant_transfer_choice),
                buttonText = buildFeeText(decimal),
            )
        )
    }

    /**
     * Picks the builder from two things: the availability kind, then whether the fee is zero
     * according to isFreeFee.
     */
    fun showAvailability(instantTransferAvailability: InstantTransferAvailability) {
        when (instantTransferAvailability) {
            is InstantTransferAvailability.Available -> {
                // Available with a zero fee shows the no-fee texts. Any other fee, null included,
                // shows the visible-price layout.
                if (isFreeFee(instantTransferAvailability.transferFee)) {
                    showFreeFeeMessage(instantTransferAvailability.transferFee)
                } else {
                    showPriceVisibleMessage(instantTransferAvailability.transferFee)
                }
            }
            is InstantTransferAvailability.AvailableMcPartBpf -> {
                // AvailableMcPartBpf uses its own title and texts. A priced fee also depends on
                // the segment, which is passed on for the sub-explanation.
                if (isFreeFee(instantTransferAvailability.transferFee)) {
                    showMcPartBpfFeeMessage(instantTransferAvailability.transferFee)
                } else {
                    showTransferPriceMessage(
                        instantTransferAvailability.transferFee,
                        instantTransferAvailability.segment
                    )
                }
            }
            // Unavailable is matched by value, not by type. It reports the feature as disabled
            // through the shared error presenter.
            InstantTransferAvailability.Unavailable -> {
                view.showError(
                    baseErrorPresenter.toDisplayModel(
                        FeatureDisabledException()
                    )
                )
            }
        }
    }
}
