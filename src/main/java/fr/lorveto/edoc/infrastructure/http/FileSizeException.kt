/*
 * Carries no message or cause; its type alone signals the error.
 */
package fr.lorveto.edoc.infrastructure.http

class FileSizeException : Exception()
