/*
 * Message-less Throwable that KeyPassNewStubWrapper passes into the password-token wrapper.
 */
package fr.lorveto.shared.keypass

class PasswordTokenStub : Throwable()
