package net.norvemex.mescomptes.smartcontestation

/**
 * The steps' host (SmartContestationActivity), as the step fragments reach it to move the flow on (declared nowhere:
 * written from the activity's overrides and the fragments' calls).
 */
interface StartProcessView {
    fun hideLoading()
    fun showLoading()
    fun showError()
    fun showContent()
    fun showStartProcess()
    fun onRetry()
}
