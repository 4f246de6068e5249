/*
 * Lets the visible step fragment claim a back press first.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription

interface BackInterceptable {
    fun consumesBack() : Boolean
}
