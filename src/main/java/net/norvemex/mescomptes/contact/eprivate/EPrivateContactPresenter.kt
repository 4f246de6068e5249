/*
 * Turns an expert-contact status into one view call. A linked status shows the contact list, an
 * unlinked one shows the temporary message, and a failure shows an error built from string
 * resources.
 */
package net.norvemex.mescomptes.contact.eprivate

import android.content.res.Resources
import fr.lorveto.core.interactors.contact.eprivate.EPrivateStatus
import fr.lorveto.core.interactors.contact.eprivate.EPrivateStatusPresenter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import net.norvemex.mescomptes.R

class EPrivateContactPresenter(
        private val view: EPrivateContactView,
        private val resources: Resources,
        private val featureFlipper: FeatureFlipper
) : EPrivateStatusPresenter {

    override fun showStatus(eprivateContactResponse: EPrivateStatus) {
        // While this flag is enabled, the status is ignored and the error is always shown.
        if (featureFlipper.isEnabled(FeatureFlag.BPF_E_PRIVATE)){
            showError()
        } else {
            when (eprivateContactResponse) {
                is EPrivateStatus.Linked -> view.showContacts()
                is EPrivateStatus.Unlinked -> view.showTemporaryMessage()
                is EPrivateStatus.Failure -> showError()
            }.exhaustive
        }
    }
    
    /**
     * Shared by the flag case and the Failure case, so both show the same title and description.
     */
    private fun showError() {
        val title = resources.getString(R.string.contact_eprivate_error_exception_title)
        val desc = resources.getString(R.string.contact_eprivate_error_exception_desc)
        // The first model field is left empty; only the title and description are filled.
        val errorDisplayMode = ErrorDisplayModel("", title, desc)
        view.showError(errorDisplayMode)
    }

}
