package fr.lorveto.shared.android.authentication.verifypassword

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Every call to the view goes through viewDecorator.getDecorated(), so the view attached with
 * attachView is reached through the decorator rather than held here.
 */
class VerifyPasswordFlow(val viewDecorator: com.elnovex.executordecorator.ValueHolder<VerifyView>, val passwordVerifiablePresenter: VerifyPresenter) {

    companion object {
        // these are custom bundle keys used as parameters to transmit data between activities
        const val EXTRA_TARGET = "extra_target"
        const val EXTRA_BUNDLE = "extra_bundle"
    }

    /**
     * Returns null when data is null or its EXTRA_TARGET extra is missing or not an Intent.
     */
    fun extractTargetIntent(data: Intent?): Intent? = data?.let {
        // From API 33 the typed getParcelableExtra is used; older releases only have the untyped,
        // deprecated form, so that result is cast with as?.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelableExtra(EXTRA_TARGET, Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            it.getParcelableExtra<Parcelable>(EXTRA_TARGET) as? Intent
        }
    }

    // lets the presenter route the given data to the view
    fun startVerification(data: Bundle? = null, title: Int? = null) {
        passwordVerifiablePresenter.routeToTarget(data, viewDecorator.getDecorated(), title)
    }

    fun presentForNonPassword(target: Intent) {
        passwordVerifiablePresenter.presentForNonPassword(target, viewDecorator.getDecorated())
    }

    fun presentForFingerprint(target: Intent) {
        passwordVerifiablePresenter.presentForFingerprint(target, viewDecorator.getDecorated())
    }

    // handles an activity result: opens the target intent or the extra bundle when OK, else cancels
    fun handleResult(resultCode: Int, data: Intent?) {
        // On RESULT_OK a target intent takes priority; the extra bundle, possibly null, is opened
        // only when no target intent is present.
        if (resultCode == Activity.RESULT_OK) {
            extractTargetIntent(data)?.run {
                viewDecorator.getDecorated().openIntent(this)
            } ?: run {
                viewDecorator.getDecorated().openBundle(extractExtraBundle(data))
            }
        } else {
            viewDecorator.getDecorated().onCancelled()
        }
    }

    fun extractExtraBundle(data: Intent?): Bundle? = data?.getBundleExtra(EXTRA_BUNDLE)

    fun attachView(view: VerifyView) {
        viewDecorator.setValue(view)
    }

    /**
     * Passes null to the decorator so no view is kept once it is detached.
     */
    fun detachView() {
        viewDecorator.setValue(null)
    }
}
