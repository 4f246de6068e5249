/*
 * Checked exception with no message or cause, so only its type carries meaning.
 */
package fr.lorveto.edoc

class ResizeImageException : Exception()
