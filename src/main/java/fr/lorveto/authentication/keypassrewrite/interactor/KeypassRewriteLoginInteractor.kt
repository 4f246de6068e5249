/*
 * Runs the keypass-rewrite login steps and reduces each outcome to a LoginStatus. loginRpim passes
 * a grid id, a CAS template and an execution string to the RPIM authenticator, with the configured
 * user label as the telematics id. verifyPassword checks a password for a transaction through the
 * core interactor. Both methods report success as a VerifyPasswordResponse, so callers read tokens
 * the same way on either path.
 */
package fr.lorveto.authentication.keypassrewrite.interactor

import fr.lorveto.authentication.caserror.repository.ErrorMessageRepository
import fr.lorveto.authentication.rpim.keypass.domain.LoginKeypassRpimTypeAuthentication
import fr.lorveto.authentication.rpim.keypass.interactor.KeypassAuthInteractor as RpimLoginKeypassInteractor
import fr.lorveto.authentication.rpim.keypass.repository.KeypassResult
import fr.lorveto.core.interactors.verifypassword.VerifyPasswordInteractor
import fr.lorveto.core.entity.verifypassword.VerifyPasswordResponse
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.network.exception.BnpNetworkException

class KeypassRewriteLoginInteractor(
    private val verifyPasswordInteractor: VerifyPasswordInteractor,
    private val rpimLoginKeypassInteractor: RpimLoginKeypassInteractor,
    private val authenticationErrorRepository: ErrorMessageRepository,
    private val keypassRewriteConfig: KeyPassConfig,
) {

    fun loginRpim(templateId: String, template: JsonCASSecurityResponse, execution: String): LoginStatus {
        val input = LoginKeypassRpimTypeAuthentication(
            telematicsId = keypassRewriteConfig.userLabel,
            gridId = templateId,
            execution = execution,
            templateLCLF = template
        )

        val result = rpimLoginKeypassInteractor.authenticate(input)
        val success: LoginStatus = when (result) {
            // Idle maps to Empty, the same status verifyPassword returns on a network error, so
            // callers cannot tell the two cases apart.
            KeypassResult.Idle -> {
                LoginStatus.Empty
            }
            is KeypassResult.LoginFailure -> {
                // The raw error is turned into a displayable message by the repository. The
                // message field is nullable, so the lookup may yield no text.
                LoginStatus.FailureWithMessage(authenticationErrorRepository.findAuthenticationError(result.errorMessage))
            }
            is KeypassResult.Success -> {
                val data = result.rpimKeypassInformation
                // Only the token and its signature are carried over into the response.
                val response = VerifyPasswordResponse(
                    tokenPassword = data.token,
                    tokenPasswordSignature = data.signature
                )
                LoginStatus.Success(response)
            }
        }

        return success
    }

    /**
     * Only BnpNetworkException is caught and turned into Empty; any other exception thrown by the
     * verification propagates to the caller.
     */
    fun verifyPassword(password: String, transactionId: String, templateId: String): LoginStatus {
        var status: LoginStatus

        try {
            val response = verifyPasswordInteractor.verifyPasswordForTransaction(password, transactionId, templateId)

            status = LoginStatus.Success(response)
        } catch (e: BnpNetworkException) {
            status = LoginStatus.Empty
        }

        return status
    }
}
