/*
 * Declares the injection entry point for a GreenWidget's dependencies.
 */
package net.norvemex.mescomptes.widget

interface GreenWidgetInjector {
    fun inject(widget: GreenWidget)
}
