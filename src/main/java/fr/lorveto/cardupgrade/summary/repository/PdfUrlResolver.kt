/*
 * Picks the PDF endpoint for a profile segment and returns its full URI, built against the
 * configured base URL, as a string. A segment for which isBpf() is true gets the BPF endpoint.
 * Every other segment, including any ProfileType added later, falls back to the PART endpoint.
 */
package fr.lorveto.cardupgrade.summary.repository

import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PdfUrlResolver(
    private val baseUrl: String,
    private val endPointStore: EndpointResolver,
) {

    /**
     * Resolves the PDF url matching the given segment.
     */
    fun resolveUrl(segment: ProfileType) = when {
        segment.isBpf() -> {
            endPointStore.buildEndpointUri(
                ServiceEndpoint.PDF_MEG_MONACO_BPF,
                baseUrl,
            )
        }
        else -> {
            endPointStore.buildEndpointUri(
                ServiceEndpoint.PDF_MEG_MONACO_PART,
                baseUrl,
            )
        }
    }.toString()
}
