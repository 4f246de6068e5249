package fr.lorveto.shared.android

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * L'AnalyticsTracker sert à faire du tracking d'informations non-utilisateur afin d'avoir des
 * informations techniques, via Firebase Crashlytics et Firebase Analytics.
 */
class AnalyticsTracker(val context: Context) {

    /**
     * Log un message dans [Crashlytics]
     * @see [com.google.firebase.crashlytics.FirebaseCrashlytics.log]
     */
    fun logCrashMessage(message: String) {
        // A NullPointerException from Crashlytics is swallowed, so the message is dropped and the
        // caller goes on.
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: NullPointerException) {
            return
        }
    }

    /**
     * Log un event dans Firebase
     * @see [com.google.firebase.analytics.FirebaseAnalytics.logEvent]
     */
    @SuppressLint("MissingPermission")
    fun logEvent(tag: String, bundle: Bundle) {
        // Each call looks up FirebaseAnalytics through the stored context.
        FirebaseAnalytics.getInstance(context).logEvent(tag, bundle)
    }

    /**
     * Envoie toutes les info rattachées au cas où le token est null
     */
    fun logMissingToken(tag: String, clock: Clock) {
        // The clock is read twice, so the logged time and the bundle time can differ slightly.
        logCrashMessage("token is null - DateTime ${LocalDateTime.now(clock)}")

        val bundle = Bundle().apply {
            putString("Token", "Token is null")
            putString("DateTime", LocalDateTime.now(clock).toString())
        }
        logEvent(tag, bundle)
    }

    /**
     * Envoie l'écart en jours entre le jour actuel et la date de solde
     */
    fun logBalanceDateDiff(tag: String, clock: Clock, balanceDate: LocalDate) {
        // Both dates are taken at midnight, so the count is whole days. It is positive when
        // balanceDate is after today: a balance dated two days ago gives -2.
        val now: Duration = Duration.between(LocalDate.now(clock).atTime(0, 0), balanceDate.atTime(0, 0))
        logCrashMessage("Diff Date Solde - Days ${now.toDays()}")

        val bundle = Bundle().apply {
            putString("Date", "Diff Date Solde")
            putString("Day", "${now.toDays()}")
        }
        logEvent(tag, bundle)
    }

    /**
     * Envoie une exception
     * @see [com.google.firebase.crashlytics.FirebaseCrashlytics.recordException]
     */
    fun recordException(exception: Throwable) {
        // As with logCrashMessage, a NullPointerException here loses the exception without notice.
        try {
            FirebaseCrashlytics.getInstance().recordException(exception)
        } catch (e: NullPointerException) {
            return
        }
    }
}
