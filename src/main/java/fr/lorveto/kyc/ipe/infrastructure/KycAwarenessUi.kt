package fr.lorveto.kyc.ipe.infrastructure

import androidx.annotation.StringRes

/**
 * View displaying KYC awareness data.
 */
interface KycAwarenessUi {

    fun render(viewModel: KycAwarenessAndCoercionViewModel)

    fun showError()

    /**
     * Closes the screen, the feature that opened it staying open.
     */
    fun closeKyc()

    /**
     * Asks to update now (positive button) or later.
     */
    fun displayDialog(@StringRes titleRes: Int, @StringRes positiveButtonRes: Int)

    /**
     * Closes the screen and tells its caller that the feature is blocked.
     */
    fun blockFeature()
}
