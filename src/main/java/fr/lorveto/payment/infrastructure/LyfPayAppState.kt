/*
 * LyfPay app states: unavailable, unknown, checking, installed with a package URL, or needing an
 * update through a download URI.
 */
package fr.lorveto.payment.infrastructure

import android.net.Uri

sealed interface LyfPayAppState {
    object Unavailable : LyfPayAppState
    object Unknown : LyfPayAppState
    object Checking : LyfPayAppState
    data class Installed(val lyfPayPackageUrl: String) : LyfPayAppState
    data class ToUpdate(val downloadUrl: Uri) : LyfPayAppState
}
