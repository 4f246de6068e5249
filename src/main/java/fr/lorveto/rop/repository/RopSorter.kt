/*
 * Marker interface with no members; it declares no sorting behaviour itself.
 */
package fr.lorveto.rop.repository

interface RopSorter
