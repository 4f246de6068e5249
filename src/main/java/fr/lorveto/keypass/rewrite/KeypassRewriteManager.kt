/*
 * Connects the host app to a transaction-signing SDK by loading remote configuration, checking the
 * SDK at startup, syncing the stored profile and handling push tokens and notification bundles.
 * Construction runs loadConfiguration, so keyPassConfig is filled before other calls read it.
 * startApplication runs the SDK check on an IO coroutine, races it against a 15 second timer, and
 * records the outcome in sdkChecked and currentProfile. refreshProfile and the success branch of
 * startApplication both sync the profile through interactorProfileTa. saveToken decides whether
 * the SDK push-token call runs.
 */
package fr.lorveto.keypass.rewrite

import android.content.Intent
import android.os.Bundle
import fr.lorveto.keypass.rewrite.domain.model.ProfileRecord
import fr.lorveto.keypass.rewrite.domain.model.ProfileState
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteInteractor
import fr.lorveto.keypass.rewrite.repository.data.KeypassRewriteNotAvailableException
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.MigrationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.exception.TaTimeoutException
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.selects.select

class KeypassRewriteManager(
    private val interactor: KeypassRewriteInteractor,
    private val keyPassConfig: KeyPassConfig,
    private val interactorBaseTa: TaBaseInteractor,
    private val interactorProfileTa: TaProfileInteractor,
    private val interactorTransactionTa: TransactionInteractor,
    private val storageInteractor: ProfileInteractor,
    private val firebaseHelper: AnalyticsTracker,
    private val keypassRewriteLogger: TaSdkLogFormatter
) {

    /**
     * Becomes true only on the NoProfiles and Success outcomes of startApplication, and false on
     * every failure outcome; a timeout leaves it unchanged.
     */
    private var sdkChecked = false
    /**
     * Starts empty and is replaced only by findAndSyncProfile, so activeProfileId stays null until
     * refreshProfile or a successful startApplication has run.
     */
    private var currentProfile: ProfileState = ProfileState.EmptyProfile

    /**
     * Picks one of two property file names from isDebugAllowed; only startApplication reads it,
     * passing it to the SDK configuration load.
     */
    private val configFileName: String get() = if (keyPassConfig.isDebugAllowed()) "ta_config_prod.properties" else "ta_config_qualif.properties"
    val configEnvironment: String get() = keyPassConfig.sessionCode
    val idTelematic: String get() = keyPassConfig.userLabel
    val isSdkChecked : Boolean get() = sdkChecked
    val configValue : String get() = keyPassConfig.deviceName
    val isConfigFlagSet : Boolean get() = keyPassConfig.isEnabled

    /**
     * Null unless the synced state is ActiveProfile, in which case its seaId is returned.
     */
    val activeProfileId: String?
        get() = (currentProfile as? ProfileState.ActiveProfile)?.seaId


    /**
     * If loading fails with a caught exception, construction still completes with keyPassConfig
     * left uninitialized.
     */
    init {
        loadConfiguration()
    }

    /**
     * Reads the stored record for the configured user label and lets the SDK interactor reconcile
     * it, overwriting currentProfile with the result.
     */
    fun refreshProfile() {
        val stored = storageInteractor.getStatusByTelematicId(keyPassConfig.userLabel)
        currentProfile = interactorProfileTa.findAndSyncProfile(stored)
    }

    /**
     * Returns true only when a new value was written. For example, stored "abc" with token "abc"
     * returns false, while token "xyz" is saved and returns true. A null token never changes
     * storage.
     */
    fun saveToken(token: String?): Boolean {
        var result = false
        val currentToken = storageInteractor.getToken()
        // An empty stored token, or one equal to the literal checked here, is always overwritten,
        // even by the same value.
        if (token != null && (currentToken != token || currentToken.isEmpty() || currentToken == "1234")) {
            storageInteractor.saveToken(token)
            result = true
        }
        return result
    }

    /**
     * Safe to call repeatedly: once marked initialized it returns at once, and a caught failure
     * leaves the flag unset so the next call tries again. Any other exception type propagates to
     * the caller.
     */
    fun loadConfiguration() {
        try {
            // Without this guard every call would fetch and reapply the remote data.
            if(keyPassConfig.isInitialized)
                return
            val data = interactor.loadData()
            keyPassConfig.applyKeyPassData(data)
            keyPassConfig.withInitialized(true)
        } catch (exception: KeypassRewriteNotAvailableException) {
            keypassRewriteLogger.logError(exception)
        } catch (exception: BnpNetworkException) {
            keypassRewriteLogger.logError(exception)
        }
    }

    // The transaction ID is extracted from the notification here
    fun getKeypassTransactionId(data : Bundle): String? {
        // The bundle is copied into an empty Intent so its string extras can be read with
        // getStringExtra. Null is returned unless the message extra equals "Keypass", even when a
        // transactionId extra is present.
        val intent = Intent().apply {
            putExtras(data)
        }
        var transactionId : String? = null
        if (intent.getStringExtra("message") == "Keypass"){
            transactionId = intent.getStringExtra("transactionId")
            keypassRewriteLogger.logMessage("getKeypassTransactionIdFromNotification with transactionId : $transactionId")
        }
       return transactionId
    }

    /**
     * Uses the same Intent wrapping as getKeypassTransactionId and matches only the exact,
     * case-sensitive "Keypass" message.
     */
    fun isKeypassNotification(data :Bundle): Boolean {
        val intent = Intent().apply {
            putExtras(data)
        }
        val message = intent.getStringExtra("message")
        keypassRewriteLogger.logMessage("isKeypassNotification with extra message : $message")
        return message == "Keypass"
    }

    /**
     * True only when the stored record for this id is an EnrolledProfile; any other record type
     * gives false.
     */
    fun isEnrolled(idTelematic: String?): Boolean {
        val profile = storageInteractor.getStatusByTelematicId(idTelematic)
        keypassRewriteLogger.logMessage("KeypassRewriteManager isEnrolled with profile $profile")
        return profile is ProfileRecord.EnrolledProfile
    }

    /**
     * Only the not-available exception is caught here, so a network exception from setEnrolment
     * reaches the caller.
     */
    fun updateEnrollment() {
        try {
            val transaction = isEnrolled(keyPassConfig.userLabel)
            // The data returned by the enrolment update is applied to keyPassConfig, replacing the
            // values set during loadConfiguration.
            val newData = interactor.setEnrolment(transaction)
            keyPassConfig.applyKeyPassData(newData)
        } catch (exception: KeypassRewriteNotAvailableException) {
            keypassRewriteLogger.logError(exception)
        }
    }

    fun registerToken(token: String) {
        interactor.updateToken(token)
    }

    /**
     * Blocks the calling thread until the SDK check finishes or 15 seconds pass. Null means no
     * action is needed, an empty Bundle means transactions are pending, and a tagged Bundle
     * reports a migration failure.
     */
    fun startApplication(): Bundle? =
        runBlocking {
            // The branches below write sdkChecked and currentProfile from this IO coroutine, not
            // from the caller's thread.
            val checkSdkResult = CoroutineScope(Dispatchers.IO).async {
                when (val result = interactorBaseTa.loadConfiguration(configFileName)) {
                    is MigrationResult.Failure -> {
                        firebaseHelper.logCrashMessage( "TA check SDK error with ${result.error.message}")
                        sdkChecked = false
                        null
                    }

                    is MigrationResult.NoProfiles -> {
                        // With no SDK profile the check still counts as done, and any local
                        // profile for the user label is revoked.
                        sdkChecked = true
                        firebaseHelper.logCrashMessage( "TA check SDK no profile")
                        keypassRewriteLogger.logMessage("KeypassRewriteManager startApplication with no TA profile, revoke profile if present")
                        interactorProfileTa.revokeProfile(keyPassConfig.userLabel)
                        null
                    }

                    is MigrationResult.Success -> {
                        // The stored record is synced against the SDK before any token or
                        // transaction work, because both depend on the profile being active.
                        sdkChecked = true
                        firebaseHelper.logCrashMessage( "TA check SDK success")

                        val profilePhoneNumber = storageInteractor.getStatusByTelematicId(keyPassConfig.userLabel)
                        currentProfile = interactorProfileTa.findAndSyncProfile(profilePhoneNumber)

                        keypassRewriteLogger.logMessage("KeypassRewriteManager startApplication with profile $currentProfile and idTelematic ${keyPassConfig.userLabel}")

                        // The pending count is read before token handling. The push-token lookup
                        // runs only when saveToken reports that the stored token changed.
                        if (currentProfile is ProfileState.ActiveProfile) {
                            val pendingTransactions = interactorTransactionTa.countPendingTransactions()
                            // No token work happens when keyPassId is null.
                            keyPassConfig.keyPassId?.let { key ->
                                if (saveToken(key)) {
                                    interactorBaseTa.getTokenByPushToken(key)
                                }
                            }
                            // Returns a non-null bundle when there are pending transactions
                            if (pendingTransactions != 0) Bundle() else null
                        } else {
                            null
                        }
                    }




                    is MigrationResult.SdkMigrationFailed -> {
                        // The label selects the tag: "MIGRATION_NO_NETWORK" maps to the retry tag,
                        // and any other label maps to the restart tag.
                        sdkChecked = false
                        firebaseHelper.logCrashMessage("TA check SDK error migration failed ${result.code} : ${result.label}")
                        keypassRewriteLogger.logMessage("KeypassRewriteManager sdk migration failed ${result.code} : ${result.label}")
                        val bundle = Bundle()
                        if (result.label == "MIGRATION_NO_NETWORK") {
                            bundle.putString(
                                "BUNDLE_MIGRATION_ERROR_TAG",
                                "APPLICATION_HOST_PROFILE_MIGRATION_FAILED_NETWORK_ERROR_RETRY_REQUIRED"
                            )
                        } else {
                            bundle.putString(
                                "BUNDLE_MIGRATION_ERROR_TAG",
                                "APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST_RESTART_REQUIRED"
                            )
                        }
                        bundle
                    }

                    is MigrationResult.SdkMigrationFailedDataLost -> {
                        // Unlike SdkMigrationFailed, this case always uses one fixed data-lost tag
                        // without looking at the label.
                        sdkChecked = false
                        firebaseHelper.logCrashMessage("TA check SDK error migration failed data lost ${result.code} : ${result.label}")
                        keypassRewriteLogger.logMessage("KeypassRewriteManager sdk migration failed ${result.code} : ${result.label}")
                        val bundle = Bundle()
                        bundle.putString("BUNDLE_MIGRATION_ERROR_TAG", "APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST")
                        bundle
                    }
                }
            }

            // A plain 15000 ms delay that yields null. It serves only as the losing or winning
            // side of the select below.
            val timeoutTask = CoroutineScope(Dispatchers.Default).async {
               kotlinx.coroutines.delay(15000L)
                null
            }

            select<Bundle?> {
                // Whichever deferred finishes first decides the result; the SDK check's Bundle or
                // null is passed through unchanged.
                checkSdkResult.onAwait {
                    it
                }
                // On timeout the result is null, and sdkChecked keeps its previous value unless
                // the check sets it later.
                timeoutTask.onAwait {
                        firebaseHelper.recordException(TaTimeoutException("Timeout when checkSDK"))
                        (keypassRewriteLogger).logMessage("Timeout when checkSDK")
                    null
                }
            }
        }


}
