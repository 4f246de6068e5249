/*
 * Builds a LegalUrlProvider whose base URL is read once from the data source factory's server at
 * creation time.
 */
package fr.lorveto.shared.android.helper

import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory

class LegalUrlProviderFactory {
    fun create(endPointStore: EndpointResolver, factory: DataSourceFactory): LegalUrlProvider =
            LegalUrlProvider(endPointStore, factory.server.buildBaseUrl())
}
