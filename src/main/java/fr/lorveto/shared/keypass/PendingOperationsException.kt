/*
 * Message-less Exception that KeyPassNewStubWrapper passes into the pending operations wrapper.
 */
package fr.lorveto.shared.keypass

class PendingOperationsException : Exception()
