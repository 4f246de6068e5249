/*
 * Message-less Exception that KeyPassNewStubWrapper passes into the UnenrollRequest result.
 */
package fr.lorveto.shared.keypass

class UnenrollException : Exception()
