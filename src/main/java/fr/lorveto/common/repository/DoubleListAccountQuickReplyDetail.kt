/*
 * Quick-reply choice that bundles accounts, listed by DoubleListAccountMessage; toString prints a
 * fixed label.
 */
package fr.lorveto.common.repository

data class DoubleListAccountQuickReplyDetail(
    val text: String,
    val payload: String,
    val accounts: List<Account>
) {
    override fun toString(): String =
        "AtosQuickRepliedDoubleListAccountDetail(text=$text, payload=$payload, accounts=$accounts)"
}
