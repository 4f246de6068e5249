/*
 * Callbacks a presenter uses to open an intent or bundle, optionally titled, or to report
 * cancellation.
 */
package fr.lorveto.shared.android.authentication.verifypassword

import android.content.Intent
import android.os.Bundle

interface VerifyView {
    fun openIntentWithTitle(target: Intent, title: Int?)
    fun onCancelled()
    fun openBundle(targetData: Bundle?)
    fun openBundleWithTitle(targetData: Bundle?, title: Int?)
    fun openIntent(target: Intent)
}
