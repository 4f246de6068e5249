/*
 * Declares the injection entry point through which OperationsFragment receives its dependencies.
 */
package net.norvemex.mescomptes.account.operations

interface OperationsFragmentInjector {
    fun inject(fragment: OperationsFragment)
}
