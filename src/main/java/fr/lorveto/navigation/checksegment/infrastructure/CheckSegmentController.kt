/*
 * Converts raw segment names into ProfileType values and hands the resulting list to the
 * interactor for an access check.
 */
package fr.lorveto.navigation.checksegment.infrastructure

import fr.lorveto.navigation.checksegment.interactor.CheckSegmentInteractor
import fr.lorveto.shared.entity.user.ProfileType

class CheckSegmentController(
    private val interactor: CheckSegmentInteractor
) {

    fun checkSegments(segmentList: ArrayList<String>) {
        interactor.checkSegmentAccess(
            segmentList.map{
                // valueOf needs exact constant names, so an unknown or differently cased name
                // throws IllegalArgumentException before any check runs.
                ProfileType.valueOf(it)
            }
        )
    }
}
