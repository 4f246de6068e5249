/*
 * Sealed base type, so a when over its push request subclasses is exhaustive.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment

sealed class PushRequest
