package fr.lorveto.paypal.mobile_payment.eligibility.repository

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.session.SessionStore

class PaypalCustomerTypeResolver(
    private val applicationName: ApplicationName,
    private val sessionRepository: SessionStore,
) {

    /**
     * Returns null for any segment not covered below, including BPF profiles outside Mescomptes.
     * The order matters: the PART checks come before the isBpf check.
     */
    fun resolveCustomerType(): String? {
        return when {
            // customerType 1 : particulier dans Mescomptes
            isMescomptesApplication() && sessionRepository.segment == ProfileType.PART -> CUSTOMER_TYPE_PARTICULIER

            // customerType 2 : BPF dans Mescomptes
            isMescomptesApplication() && sessionRepository.segment.isBpf() -> CUSTOMER_TYPE_BPF

            // customerType 3 : particulier dans HB
            !isMescomptesApplication() && sessionRepository.segment == ProfileType.PART -> CUSTOMER_TYPE_HB

            // customerType nul : autres
            else -> null
        }
    }

    /**
     * Compares by value rather than by instance, so any ApplicationName sharing the Mescomptes value
     * counts as Mescomptes.
     */
    private fun isMescomptesApplication() = applicationName.value == ApplicationName.MESCOMPTES.value

    private companion object {
        const val CUSTOMER_TYPE_PARTICULIER = "PART"
        const val CUSTOMER_TYPE_BPF = "BPF"
        const val CUSTOMER_TYPE_HB = "HB"
    }
}
