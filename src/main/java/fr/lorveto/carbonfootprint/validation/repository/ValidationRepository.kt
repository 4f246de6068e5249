/*
 * Holds an EndpointResolver and a DataSourceFactory as public properties but declares no behaviour
 * of its own.
 */
package fr.lorveto.carbonfootprint.validation.repository

import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory

class ValidationRepository(
    val endPointStore: EndpointResolver,
    val factory: DataSourceFactory
) {

}
