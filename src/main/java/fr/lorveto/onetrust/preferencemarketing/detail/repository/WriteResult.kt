/*
 * Outcome of one consent write as returned by saveConsent.
 */
package fr.lorveto.onetrust.preferencemarketing.detail.repository

enum class WriteResult {
    Success,
    Failure
}
