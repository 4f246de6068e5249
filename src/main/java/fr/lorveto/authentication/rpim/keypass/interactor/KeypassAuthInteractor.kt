/*
 * Sends the keypass login once the grid positions have been entered. authenticate builds one
 * RpimLoginKeypassRequest and passes it to KeypassRepository. The request combines the login URL
 * left in LoginUrlStore by the grid login step with the execution, grid id, identifier and
 * security template from the authentication type. It also carries the digits formatted from the
 * shared PinBuffer. The device list and grid type are fixed at construction and go into every
 * template.
 */
package fr.lorveto.authentication.rpim.keypass.interactor

import fr.lorveto.authentication.rpim.keypass.domain.LoginKeypassRpimTypeAuthentication
import fr.lorveto.authentication.rpim.keypass.repository.KeypassRepository
import fr.lorveto.authentication.rpim.keypass.repository.KeypassResult
import fr.lorveto.authentication.rpim.keypass.repository.RpimLoginKeypassRequest
import fr.lorveto.authentication.rpim.login.repository.TemplateLCLFData
import fr.lorveto.core.repository.authentication.LoginUrlStore
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityRequest
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.android.network.response.authentication.toJsonCASSecurityRequest
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer
import fr.lorveto.shared.session.SessionStore

class KeypassAuthInteractor(
    private val loginRepository: KeypassRepository,
    private val loginUrlRepository: LoginUrlStore,
    private val gridPasswordManager: PinBuffer,
    private val listDeviceInformation: List<DeviceInformation>,
    private val gridType: PasswordGridType,
    private val sessionRepository: SessionStore
) {

    /**
     * formatDigits is read here and again in createLoginRequest, so the two password fields match
     * only while the buffer stays unchanged between those reads.
     */
    fun authenticate(typeAuthenticationKeypass: LoginKeypassRpimTypeAuthentication): KeypassResult =
        loginRepository.authenticate(
            RpimLoginKeypassRequest(
                loginUrl = loginUrlRepository.loginUrl,
                execution = typeAuthenticationKeypass.execution,
                templateLCLFData = createLoginRequest(typeAuthenticationKeypass),
                identifier = typeAuthenticationKeypass.telematicsId,
                password = gridPasswordManager.formatDigits()
            )
        )

    /**
     * The !! throws a NullPointerException when the template converts to null, which aborts the
     * whole authenticate call. The enrolment flag is always sent as false.
     */
    private fun createLoginRequest(typeAuthenticationKeypass: LoginKeypassRpimTypeAuthentication) =
        TemplateLCLFData(
            templateLCLF = toCasSecurityRequest(typeAuthenticationKeypass.templateLCLF)!!,
            gridId = typeAuthenticationKeypass.gridId,
            gridType = gridType,
            identifier = typeAuthenticationKeypass.telematicsId,
            password = gridPasswordManager.formatDigits(),
            isUserEnrolledToHCE = false,
            deviceInformationList = listDeviceInformation,
        )

    /**
     * Returns null whenever toJsonCASSecurityRequest does, whether or not idTMX is set.
     */
    private fun toCasSecurityRequest(template: JsonCASSecurityResponse): JsonCASSecurityRequest? {
        return if (template.idTMX != null) {
            val casSecurityRequest = template
                .toJsonCASSecurityRequest()
            if (casSecurityRequest != null) casSecurityRequest
            else template.toJsonCASSecurityRequest()
        } else template.toJsonCASSecurityRequest()
    }
}
