/*
 * One-call entry point; the provider hands out an executor-wrapping implementation.
 */
package fr.lorveto.demat.deactivation.infrastructure

interface DeactivationController {
    fun deactivate()
}
