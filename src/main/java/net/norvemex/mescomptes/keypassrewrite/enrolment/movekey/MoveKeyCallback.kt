/*
 * Declares handle(activity), matching the call onCreate makes on the built Dagger component.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.movekey

interface MoveKeyCallback {
    fun handle(activity: KeypassRewriteMoveKeyActivity)


}
