/*
 * Final VerificationException subtype that wraps a throwable and allows no subclasses.
 */
package fr.lorveto.core.interactors.checkscan.scan.verification

class VerificationRepositoryException(e: Throwable) : VerificationException(e)
