/*
 * Message-less Throwable that KeyPassNewStubWrapper passes into the OperationStatus wrapper.
 */
package fr.lorveto.shared.keypass

class OperationStatusStub : Throwable()
