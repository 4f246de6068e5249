/*
 * Grants access when the session's segment appears among the allowed profile types and denies it
 * otherwise. Each call reports exactly one outcome to the presenter.
 */
package fr.lorveto.navigation.checksegment.interactor

import fr.lorveto.navigation.checksegment.infrastructure.CheckSegmentPresenter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore

class CheckSegmentInteractor(
    private val sessionRepository: SessionStore,
    private val presenter: CheckSegmentPresenter
) {

    fun checkSegmentAccess(segmentList: List<ProfileType>) {
        // An empty list always takes the denied branch, and duplicate entries do not change the
        // result.
        if (sessionRepository.segment in segmentList) {
            presenter.onSegmentMatched()
        } else {
            presenter.onSegmentMismatched()
        }
    }
}
