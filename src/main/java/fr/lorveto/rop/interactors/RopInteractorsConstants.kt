/*
 * Declares only an empty companion object, which can receive constants as extension members.
 */
package fr.lorveto.rop.interactors

class RopInteractorsConstants {
    companion object
}
