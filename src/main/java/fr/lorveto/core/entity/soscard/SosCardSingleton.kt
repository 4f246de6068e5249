/*
 * Empty object declaration: one shared instance with no state or members.
 */
package fr.lorveto.core.entity.soscard

object SosCardSingleton
