package fr.lorveto.kyc.ipe.infrastructure

/**
 * View displaying KYC awareness data.
 */
interface KycAwarenessUi {

    /**
     * Callers pair showProgress with hideProgress around loading.
     */
    fun showProgress()

    fun render(viewModel: KycAwarenessAndCoercionViewModel)

    fun hideProgress()

    fun showStepCounter(stepIndex: Int, stepCount: Int)

    fun showError()
}
