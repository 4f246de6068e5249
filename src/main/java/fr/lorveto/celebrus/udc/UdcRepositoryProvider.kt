/*
 * Each createRepository call returns a new ContentsProvider instance.
 */
package fr.lorveto.celebrus.udc

import fr.lorveto.celebrus.udc.repository.ContentsProvider

class UdcRepositoryProvider {

    fun createRepository(): ContentsProvider{
        return ContentsProvider()
    }
}
