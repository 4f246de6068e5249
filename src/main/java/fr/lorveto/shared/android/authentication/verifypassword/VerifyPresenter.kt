/*
 * Contract for routing a bundle or intent to a VerifyView and choosing titled or untitled opening.
 */
package fr.lorveto.shared.android.authentication.verifypassword

import android.content.Intent
import android.os.Bundle

interface VerifyPresenter {
    fun routeToTarget(targetData: Bundle?, view: VerifyView, title: Int?)
    fun presentForFingerprint(target: Intent, view: VerifyView)
    fun presentForNonPassword(target: Intent, view: VerifyView)
}
