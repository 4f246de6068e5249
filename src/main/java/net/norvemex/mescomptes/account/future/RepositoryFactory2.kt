/*
 * Builds a new ObjectCache or ObjectStore on every call; the factory itself keeps no state.
 */
package net.norvemex.mescomptes.account.future

import fr.lorveto.rop.repository.ObjectCache
import fr.lorveto.rop.repository.ObjectStore

class RepositoryFactory2 {
    fun newFirstRepository(): ObjectCache {
        return ObjectCache()
    }
    fun newSecondRepository(): ObjectStore {
        return ObjectStore()
    }
}
