/*
 * Message-less Throwable that KeyPassNewStubWrapper passes into the EnrollmentRequest wrapper.
 */
package fr.lorveto.shared.keypass

class EnrollmentStub : Throwable()
