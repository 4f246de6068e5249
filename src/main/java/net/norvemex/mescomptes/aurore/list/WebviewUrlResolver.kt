/*
 * Chooses the client-area webview endpoint from the session: the BPF endpoint when the segment
 * reports isBpf, the PART endpoint otherwise.
 */
package net.norvemex.mescomptes.aurore.list

import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import kotlin.jvm.JvmStatic

object WebviewUrlResolver {
    @JvmStatic
    fun resolveWebviewUrl(sessionRepository: SessionStore): ServiceEndpoint =
            if (sessionRepository.segment.isBpf()) {
                ServiceEndpoint.URL_WEBVIEW_ESPACE_CLIENT_BPF
            } else {
                ServiceEndpoint.URL_WEBVIEW_ESPACE_CLIENT_PART
            }
}
