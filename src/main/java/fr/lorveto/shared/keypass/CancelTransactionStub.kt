/*
 * Message-less Throwable that KeyPassNewStubWrapper passes into the cancel-transaction wrapper.
 */
package fr.lorveto.shared.keypass

class CancelTransactionStub : Throwable()
