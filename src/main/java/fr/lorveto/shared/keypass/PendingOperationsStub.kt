/*
 * Message-less Throwable that KeyPassNewStubWrapper passes into the OperationQuery wrapper.
 */
package fr.lorveto.shared.keypass

class PendingOperationsStub : Throwable()
