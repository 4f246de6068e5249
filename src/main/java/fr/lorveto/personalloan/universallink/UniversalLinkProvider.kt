/*
 * Supplies the universal-link repository, creating a new, unshared instance on every call.
 */
package fr.lorveto.personalloan.universallink

import fr.lorveto.personalloan.universallink.repository.UniversalLinkRepository

class UniversalLinkProvider {

    fun createRepository(): UniversalLinkRepository {
        // Callers must pass the same instance to every collaborator, because stored link
        // parameters are visible only through the object that received them.
        return UniversalLinkRepository()
    }
}
