package net.norvemex.mescomptes.hubsavings.division

import javax.inject.Scope

/**
 * Scope of the savings hub screen's component: one controller and one pair of view decorators per
 * screen.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerScreen
