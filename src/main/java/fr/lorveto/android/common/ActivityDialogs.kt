/*
 * Shows a cancellable dialog saying a feature is temporarily disabled, with one OK button that
 * only dismisses it, and returns the dialog already shown.
 */
package fr.lorveto.android.common

import android.app.Activity

fun Activity.showDisabledFeatureDialog(): androidx.appcompat.app.AlertDialog =
        androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(R.string.featureTemporarilyDisabled)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(true)
                .show()
