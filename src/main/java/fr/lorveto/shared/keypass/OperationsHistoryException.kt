/*
 * Message-less Exception that KeyPassNewStubWrapper passes into the OperationsHistoryRequest
 * result.
 */
package fr.lorveto.shared.keypass

class OperationsHistoryException : Exception()
