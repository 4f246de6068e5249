/*
 * Declares how a scoped component supplies dependencies to the link activity.
 */
package net.norvemex.mescomptes.personalloan.universallink

interface ActivityInjector {
    fun inject(activity: MyMobilityUniversalLinkActivity)
}
