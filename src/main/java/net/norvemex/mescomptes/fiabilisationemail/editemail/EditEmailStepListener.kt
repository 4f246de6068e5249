package net.norvemex.mescomptes.fiabilisationemail.editemail

/**
 * Listener for a step of the edit e-mail flow.
 *
 */
interface EditEmailStepListener {

    /**
     * Navigate to the next step in your current flow.
     */
    fun onStepNext()

    /**
     * Navigate back to the previous step in your current flow.
     */
    fun onStepPrevious()

    /**
     * Cancel the current flow.
     */
    fun onStepCancelled()

	/**
	 * Reports that the step 1 screen handled a click on its validation button.
	 */
	fun onLegalNoticeShown()
}
