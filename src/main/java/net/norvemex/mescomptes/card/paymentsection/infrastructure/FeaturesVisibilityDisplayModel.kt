/*
 * Carries one Boolean per payment-section feature, filled positionally by
 * PaymentSectionPresenter.buildDisplayModel and passed to PaymentSectionView.displayFeatures; both
 * constructor calls use unnamed arguments, so reordering these eleven fields silently swaps their
 * meanings.
 */
package net.norvemex.mescomptes.card.paymentsection.infrastructure

data class FeaturesVisibilityDisplayModel(
        val isMobilePaymentSectionTextVisible: Boolean,
        val isPayLibVisible: Boolean,
        val isLyfPayVisible: Boolean,
        val isNotEligibleToMobilePaymentsMessageVisible: Boolean,
        val isHelloBankCardBlockVisible: Boolean,
        val isCeilingsVisible: Boolean,
        val isOnlinePaymentVisible: Boolean,
        val isForeignPaymentVisible: Boolean,
        val isVirtualCard: Boolean, val isAssuranceAndAssistanceTravelVisible: Boolean, val isPinDigitVisible: Boolean
)
