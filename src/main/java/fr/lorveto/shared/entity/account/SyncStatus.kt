/*
 * Lists the outcomes of an account sync; RawAccount defaults to NO_ERROR.
 */
package fr.lorveto.shared.entity.account

enum class SyncStatus {
    NO_ERROR, WRONG_PASSWORD, SCA_REQUIRED, WEB_AUTH_REQUIRED, NEED_INFORMATION, BUG, WEBSITE_UNAVAILABLE, EXPIRED_PASSWORD
}
