package net.norvemex.mescomptes.gedeo.oneprev

import javax.inject.Scope

/**
 * Scope of the one prev screens' view component (one instance per view it injects).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewScope
