package fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp

import fr.lorveto.authentication.rpim.af90.sca.interactor.CancelInteractor
import fr.lorveto.authentication.rpim.af90.sca.interactor.OtpCredentialInteractor

class OtpDeepLinkHandler(
    private val validateSmsOtpInteractor: OtpCredentialInteractor,
    private val cancelInteractor: CancelInteractor,
) {
    // Submits the code that follows "otp/" in the link, or reports an invalid code when there is none.
    fun handleOtpLink(link: String?) {
        when {
            // A null or empty link reports an invalid code through notifyEmpty.
            link.isNullOrEmpty() -> validateSmsOtpInteractor.notifyEmpty()
            else -> link.substringAfter("otp/")
                .takeIf { link.contains("otp/") && it.isNotEmpty() }
                ?.let(validateSmsOtpInteractor::submitCredential)
                ?: validateSmsOtpInteractor.notifyEmpty()
        }
    }

    fun cancel() = cancelInteractor.cancel()
}
