/*
 * Models URL-matching outcomes: no redirect, or a contract signature carrying an id.
 */
package net.norvemex.mescomptes.profile.info.webview

sealed class RedirectAction {
    object NoRedirect : RedirectAction()

    data class GoToContractSignature(
        val contractId: String,
    ) : RedirectAction()
}
