package net.norvemex.mescomptes.keypassrewrite.hub.enrolled

/**
 * Injects the dependencies of a [KeypassRewriteEnrolledActivity].
 */
interface EnrolledActivityHandler {
    fun inject(activity: KeypassRewriteEnrolledActivity)
}
