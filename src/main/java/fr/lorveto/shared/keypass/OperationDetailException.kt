/*
 * Message-less Exception that KeyPassNewStubWrapper passes into the operation detail wrapper.
 */
package fr.lorveto.shared.keypass

class OperationDetailException : Exception()
