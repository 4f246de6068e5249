/*
 * Marker object used as the non-null visible value; it carries no data.
 */
package fr.lorveto.assistance.entryvisibility

object EntryVisible
