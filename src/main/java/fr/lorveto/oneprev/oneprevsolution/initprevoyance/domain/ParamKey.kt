/*
 * Sealed marker for the key enums, so implementations stay in this package and module.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

sealed interface ParamKey
