/*
 * Decides whether a VerifyView opens a target with a title, based on the session account's
 * security level. Intents are first resolved to an activity class name. That name is checked
 * against the exempted list and title map that subclasses supply. A SessionException raised while
 * reading the account means no view method is called.
 */
package fr.lorveto.shared.android.authentication.verifypassword

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.session.SessionStore
import timber.log.Timber

abstract class AbstractVerifyPresenter constructor(val sessionRepository: SessionStore, val packageManager: PackageManager) : VerifyPresenter {

    /**
     * Any level other than PASSWORD opens the bundle with the title, and PASSWORD opens it without
     * one. A SessionException is swallowed silently.
     */
    override fun routeToTarget(targetData: Bundle?, view: VerifyView, title: Int?) {
        try {
            if (sessionRepository.account.level != SecurityLevel.PASSWORD) {
                view.openBundleWithTitle(targetData, title)
            } else {
                view.openBundle(targetData)
            }
        } catch (e: SessionStore.SessionException) {
        }
    }

    override fun presentForFingerprint(target: Intent, view: VerifyView) {
        // Uses the explicit component name if set, else the activity that the package manager
        // resolves. If neither exists the result is null, and the target opens untitled.
        val activityClass = target.component?.className ?: target.resolveActivity(packageManager)?.className
        when {
            // Exempted or unresolvable classes skip the account lookup and always open untitled.
            activityClass != null && !EXEMPTED_ACTIVITIES.contains(activityClass) -> try {
                // A title is used only at FINGERPRINT level and only for classes in
                // TITLED_ACTIVITIES. For example, a titled class at PASSWORD level opens untitled.
                if (sessionRepository.account.level == SecurityLevel.FINGERPRINT && TITLED_ACTIVITIES.containsKey(activityClass)) {
                    view.openIntentWithTitle(target, TITLED_ACTIVITIES[activityClass])
                } else {
                    view.openIntent(target)
                }
            } catch (e: SessionStore.SessionException) {
                Timber.w("Class $activityClass can't be presented, you need to add it to EXEMPTED_ACTIVITIES")
            }
            else -> view.openIntent(target)
        }
    }

    override fun presentForNonPassword(target: Intent, view: VerifyView) {
        val activityClass = target.component?.className ?: target.resolveActivity(packageManager)?.className
        when {
            activityClass != null && !EXEMPTED_ACTIVITIES.contains(activityClass) -> try {
                // Differs from presentForFingerprint only here: any non-PASSWORD level gets the
                // title.
                if (sessionRepository.account.level != SecurityLevel.PASSWORD && TITLED_ACTIVITIES.containsKey(activityClass)) {
                    view.openIntentWithTitle(target, TITLED_ACTIVITIES[activityClass])
                } else {
                    view.openIntent(target)
                }
            } catch (e: SessionStore.SessionException) {
                Timber.w("Class $activityClass can't be presented, you need to add it to EXEMPTED_ACTIVITIES")
            }
            else -> view.openIntent(target)
        }
    }

    abstract val EXEMPTED_ACTIVITIES: List<String>
    /**
     * Keys are activity class names and values are passed as the title to openIntentWithTitle.
     */
    abstract val TITLED_ACTIVITIES: Map<String, Int>
}
