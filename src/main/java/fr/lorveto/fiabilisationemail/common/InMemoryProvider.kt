/*
 * Creates a new in-memory email data store on each call.
 */
package fr.lorveto.fiabilisationemail.common

import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData

class InMemoryProvider {

    fun createInMemoryRepository() = InMemoryEmailData()

}
