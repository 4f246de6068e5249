/*
 * Declares one hook that supplies dependencies to a NewHomeActivity.
 */
package net.norvemex.mescomptes.newmc.home

interface NewHomeActivityInjector {
    fun inject(homeActivity: NewHomeActivity)
}
