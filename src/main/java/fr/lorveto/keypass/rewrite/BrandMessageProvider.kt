/*
 * Resolves a localized error message by choosing a string resource id from the application name
 * and, for one application, from the session's profile segment.
 */
package fr.lorveto.keypass.rewrite

import android.content.res.Resources
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.session.SessionStore

class BrandMessageProvider(
        val applicationName: ApplicationName,
        val resources: Resources,
        val sessionRepository: SessionStore
) {

    /*
     * Picks the brand specific message from the application and, for MESCOMPTES, the user's segment
     */
    fun getErrorMessage(): String {
        val idBrand: Int
        // Applications are compared by their value field, not by object identity.
        if (applicationName.value == ApplicationName.MESCOMPTES.value) {
            // This when has no else branch, so adding a ProfileType value stops compilation until
            // it is mapped here; BPF and BPF_E_PRIVATE share one message.
            idBrand = when (sessionRepository.segment) {
                ProfileType.PRO -> AppResourceIds.messagePro
                ProfileType.PART -> AppResourceIds.messagePart
                ProfileType.BPF,
                ProfileType.BPF_E_PRIVATE -> AppResourceIds.messageBpf
            }
        } else {
            // Any application other than the two named ones gets the default message.
            idBrand = if (applicationName.value == ApplicationName.HELLOBANK.value)
                AppResourceIds.messageHelloBank
            else
                AppResourceIds.messageDefault
        }

        // The resource is read without format arguments.
        return resources.getString(idBrand)
    }

}
