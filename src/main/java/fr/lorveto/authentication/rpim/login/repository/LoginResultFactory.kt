/*
 * Builds fixed login outcomes without contacting a server: resolveLoginState takes user
 * information from a stored User when one is given, otherwise from built-in defaults, then chooses
 * between an SCA-required result and a success from the identifier's leading digits and the SCA
 * flag.
 */
package fr.lorveto.authentication.rpim.login.repository

import fr.lorveto.authentication.entity.StrongAuthenticationStatus
import fr.lorveto.authentication.rpim.domain.RpimUserInformation
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import org.threeten.bp.LocalDateTime

object LoginResultFactory {

    internal fun createDefaultDomainResult(identifier: String) = RpimUserInformation(
        status = 0,
        message = "Identification réussie",
        identifier = identifier,
        name = "M. Hello",
        lastVisit = LocalDateTime.of(2016, 1, 2, 3, 4, 5),
        segment = ProfileType.PART,
        knowYourCustomerIndicator = false,
        iKpiPhysical = "ikpi",
        idSeconde = "idSeconde",
        isRepresentative = false,
        canUseKeypassEasyReenrollment = true,
        strongAuthenticationStatus = StrongAuthenticationStatus.NO_NEED_FOR_STRONG_AUTHENTICATION
    )

    /**
     * Missing optional user fields fall back to the same placeholders as the default result; a
     * missing keypassEasyReenrollment flag reads as false, while a non-Boolean value would throw
     * on the cast.
     */
    internal fun createDomainFromUser(user: User) = RpimUserInformation(
        status = 0,
        message = "Identification réussie",
        identifier = user.identifier,
        name = user.authentName,
        lastVisit = user.lastLoginDate ?: LocalDateTime.of(2016, 1, 2, 3, 4, 5),
        segment = user.segment,
        knowYourCustomerIndicator = user.knowYourCustomerIndicator,
        iKpiPhysical = user.iKpiPhysical ?: "ikpi",
        isRepresentative = user.isRepresentative,
        idSeconde = user.idSeconde ?: "idSeconde",
        canUseKeypassEasyReenrollment = user.flags["keypassEasyReenrollment"] as Boolean? ?: false,
        strongAuthenticationStatus = StrongAuthenticationStatus.NO_NEED_FOR_STRONG_AUTHENTICATION
    )

    internal fun resolveLoginState(
        identifier: String,
        existingUser: User?,
        shouldAskForSCA: Boolean
    ): LoginResult {

        val domainResult = existingUser
            ?.let { createDomainFromUser(it) }
            ?: createDefaultDomainResult(identifier)

        // Only this prefix with the flag set yields SCARequired; an identifier starting with 0390
        // but with the flag false falls through to a plain success.
        return if (shouldAskForSCA && identifier.startsWith("0390")) {
            LoginResult.SCARequired(
                "53d44a00-d9ed-4a86-9f59-25e3451afc4f",
                null
            )

        } else {
            // Prefixes override only name and segment through copy, so other fields stay as built;
            // for example 2222… keeps the stored identifier but gets segment PRO.
            val decorated = when {

                identifier.startsWith("2222") ->
                    domainResult.copy(name = "Compte Prc'eo", segment = ProfileType.PRO)

                identifier.startsWith("4444") ->
                    domainResult.copy(name = "Mme BPF", segment = ProfileType.BPF)

                identifier.startsWith("4111") ->
                    domainResult.copy(name = "Mme BPF_E_PRIVATE", segment = ProfileType.BPF_E_PRIVATE)

                else ->
                    domainResult
            }

            LoginResult.Success(decorated)
        }
    }

}
