/*
 * Message-less Throwable that KeyPassNewStubWrapper passes into the enrollment wrapper.
 */
package fr.lorveto.shared.keypass

class ActivationStub : Throwable()
