/*
 * Picks the ClientType from the application name. The when has no else, so a new ApplicationName
 * value stops this compiling until a branch is added.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation

import fr.lorveto.shared.entity.versioning.ApplicationName

/**
 * Maps the Application name to the appropriate ClientType
 */
class ClientTypeMapper(private val applicationName: ApplicationName) {

    fun toClientType(): ClientType {

        return when (applicationName) {
            ApplicationName.HELLOBANK -> ClientType.HB_CLIENT
            ApplicationName.MESCOMPTES -> ClientType.BDDF_CLIENT
        }
    }
}
