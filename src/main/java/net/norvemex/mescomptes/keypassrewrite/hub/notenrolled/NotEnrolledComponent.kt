package net.norvemex.mescomptes.keypassrewrite.hub.notenrolled

/**
 * The not-enrolled hub's component: fills the activity's view models.
 */
interface NotEnrolledComponent {
    fun inject(activity: KeypassRewriteNotEnrolledActivity)
}
