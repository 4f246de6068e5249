/*
 * Models what a configuration step reports: download and installation progress updates, a final
 * success carrying a token and its signature, or a failure wrapping an SdkError. Because the class
 * is sealed, a when over a ConfigurationResult covers all four cases without an else branch.
 * Progress percentages are kept as strings, not numbers.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed class ConfigurationResult {
    /**
     * Indicate in progress step
     */
    data class ConfigurationDownloadInProgress(
        val code: String,
        val label: String,
        val serviceName: String,
        val percentage: String
    ) : ConfigurationResult()

    /**
     * Indicate in progress step
     */
    data class ConfigurationInstallationInProgress(
        val code: String,
        val label: String,
        val serviceName: String,
        val percentage: String,
    ) : ConfigurationResult()

    /**
     * Contains information after configuration install
     */
    data class ConfigurationSuccess(
        val code: String,
        val label: String,
        val token: String,
        val signature: String,
        val serviceName: String,
    ) : ConfigurationResult()

    /**
     * Contains sdk error information
     */
    data class ConfigurationFailure(val error: SdkError) : ConfigurationResult()
}
