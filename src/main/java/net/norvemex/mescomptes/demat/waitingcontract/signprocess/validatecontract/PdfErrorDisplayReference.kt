/*
 * Wraps the fragment's showLoadError in a no-argument function object, so it can be passed as a ()
 * -> Unit callback.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

class PdfErrorDisplayReference(private val fragment: SignProcessValidateContractStepFragment) :
    Function0<Unit> {
    override operator fun invoke() {
        displayPdfError()
    }

    fun displayPdfError() {
        fragment.showLoadError()
    }
}
