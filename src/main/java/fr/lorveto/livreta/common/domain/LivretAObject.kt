/*
 * Singleton with no members, so there is only one shared instance.
 */
package fr.lorveto.livreta.common.domain

object LivretAObject
