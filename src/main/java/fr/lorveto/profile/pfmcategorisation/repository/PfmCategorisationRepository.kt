/*
 * Holds an endpoint resolver and a data source factory; this class makes no requests itself.
 */
package fr.lorveto.profile.pfmcategorisation.repository

import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory

class PfmCategorisationRepository(
    val endPointStore: EndpointResolver,
    val factory: DataSourceFactory
)
