/*
 * Turns a phone-check outcome into exactly one view callback, and opens LyfPay through the stored
 * package URL when the minimal version is reached, or the store otherwise.
 */
package fr.lorveto.android.common.mobilepayments

import android.content.pm.PackageManager
import fr.lorveto.android.common.mobilepayments.LyfPayEntryPresenter.PhoneCheckResult
import fr.lorveto.bellaren.lyfpay.paiements.infrastructure.LyfPayVersionChecker

class LyfPayPresenter(private val view: LyfPayView,
                               private val lyfPayPackageUrl: String,
                               private val lyfPayVersionChecker: LyfPayVersionChecker) {

    /**
     * The when is exhaustive over the sealed result, so a new subtype will not compile until it is
     * mapped here.
     */
    fun handleResponse(response: LyfPayEntryPresenter.PhoneCheckResult) = when(response) {
        PhoneCheckResult.UpToDate -> view.onUpToDate()
        PhoneCheckResult.UpdateRequired -> view.onUpdateRequired()
        PhoneCheckResult.CheckFailed -> view.onCheckFailed()
    }

    fun launchLyfPay() {
        try {
            if (lyfPayVersionChecker.isMinimalVersionReached()) {
                view.openLyfPay(lyfPayPackageUrl)
            } else {
                view.openStore()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            view.onPackageNotFound()
        }
    }
}
