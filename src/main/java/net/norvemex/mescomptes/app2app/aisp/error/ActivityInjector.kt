/*
 * Declares a single operation that hands an App2AppErrorActivity its dependencies.
 */
package net.norvemex.mescomptes.app2app.aisp.error

interface ActivityInjector {
    fun inject(activity: App2AppErrorActivity)
}
