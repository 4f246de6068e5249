/*
 * Creates a new ConfigurationInMemory on every createCommonRepository call.
 */
package fr.lorveto.smartcontestation.common

import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory

internal class RepositoryFactory {

    fun createCommonRepository() = ConfigurationInMemory()
}
