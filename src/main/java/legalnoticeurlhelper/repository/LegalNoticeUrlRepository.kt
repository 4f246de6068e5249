package legalnoticeurlhelper.repository

import android.net.Uri
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Resolves the legal notice document's address from the versioning endpoints of the current server.
 */
class LegalNoticeUrlRepository(endPointStore: EndpointResolver, factory: DataSourceFactory) {
    private val resolver = EndPointResolver(factory, endPointStore)

    fun getLegalNoticeUrl(): Uri = resolver.resolveUri(ServiceEndpoint.LEGAL_NOTICE)
}
