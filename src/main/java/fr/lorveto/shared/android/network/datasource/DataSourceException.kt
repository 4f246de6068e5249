/*
 * Open NetworkException subtype that carries only a message and can be subclassed.
 */
package fr.lorveto.shared.android.network.datasource

import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException

open class DataSourceException(override val message: String) : NetworkException(message)
