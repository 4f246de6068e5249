/*
 * Builds the full URL of a terms document. It reads the user's segment from the session and asks
 * the version provider for the latest terms version. It takes the PDF or the HTML link set by
 * format, picks one link for the segment or application, and puts the server base URL in front of
 * it. A result other than Success stops the call with SimpleNetworkException.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.bnp

import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionProvider
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionResult
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.session.SessionStore

class CguUrlProviderImpl(
    private val factory: DataSourceFactory,
    private val sessionRepository: SessionStore,
    private val cguUpdateRepository: LastBnpCguVersionProvider,
    private val applicationName: ApplicationName
) : CguUrlProvider {

    /**
     * @throws BnpNetworkException if couldn't get CGU link
     */
    @Throws(BnpNetworkException::class)
    override fun getCguUrl(urlType: CguFormat): String {
        val profileType = sessionRepository.segment
        val lastCguResult = cguUpdateRepository.getLastBnpCguVersion()
        val cguSegmentLink = if (lastCguResult is LastBnpCguVersionResult.Success) {
            // Only PDF selects the pdf set; every other format value falls through to html.
            if (urlType == CguFormat.PDF)
                lastCguResult.lastAggregationBnpCguVersion.pdf
            else // HTML and others
                lastCguResult.lastAggregationBnpCguVersion.html
        } else {
            throw SimpleNetworkException("Couldn't get CGU link")
        }
        // Branch order decides ties. A BPF profile gets the bpf link even in the HELLOBANK
        // application, and PRO wins over the application check. Everyone else gets part.
        val partialUrl = when {
            profileType.isBpf() -> cguSegmentLink.bpf
            profileType == ProfileType.PRO -> cguSegmentLink.pro
            applicationName == ApplicationName.HELLOBANK -> cguSegmentLink.hb
            else -> cguSegmentLink.part
        }
        // Plain string concatenation with no separator added, so the partial link has to carry any
        // slash it needs.
        return factory.server.buildBaseUrl() + partialUrl
    }

}
