/*
 * Models a migration's outcome as a sealed set of cases, so a `when` over it needs no else branch.
 * Four cases carry the same code, label and service name and differ only by type. Failure instead
 * wraps an SdkError, which holds those three values itself.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

sealed class MigrationResult {

    data class Success(
        val code: String,
        val label: String,
        val serviceName: String,
    ) : MigrationResult()

    data class NoProfiles(
        val code: String,
        val label: String,
        val serviceName: String,
    ) : MigrationResult()

    data class SdkMigrationFailed(
        val code: String,
        val label: String,
        val serviceName: String,
    ) : MigrationResult()
    
    data class SdkMigrationFailedDataLost(
        val code: String,
        val label: String,
        val serviceName: String,
    ) : MigrationResult()

    data class Failure(
        val error: SdkError
    ) : MigrationResult()
}
