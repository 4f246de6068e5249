package fr.lorveto.comptes.specification.repository.infrastructure

import fr.lorveto.shared.entity.versioning.ApplicationName

/**
 * Configuration that resolves Brand and Caller code
 */
class ApiVersionConfig(private val applicationName: ApplicationName) {

    /** Brand code: 002 for HelloBank, 001 otherwise */
    fun getBrandCode(): String {
        // The comparison is exact; every application other than HELLOBANK gets "001".
        return if (applicationName == ApplicationName.HELLOBANK) "002" else "001"
    }

    /** Caller code: 2 for HelloBank, 1 otherwise */
    fun getCallerCode(): String {
        // Uses the same rule as getBrandCode, so caller and brand codes always agree.
        return if (applicationName == ApplicationName.HELLOBANK) "2" else "1"
    }

    companion object
}
