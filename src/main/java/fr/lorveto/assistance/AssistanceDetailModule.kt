package fr.lorveto.assistance

import fr.lorveto.assistance.detail.infrastructure.AssistanceChannelMapper
import fr.lorveto.assistance.detail.infrastructure.ChannelMapper
import fr.lorveto.assistance.detail.interactor.ContactBuilder
import fr.lorveto.assistance.detail.interactor.SelfcareContactBuilder
import fr.lorveto.shared.android.util.ResourceStringProvider

/**
 * Builds the collaborators of the assistance detail screen; each call returns a new instance.
 */
class AssistanceDetailModule {

    /**
     * Interactor handling needed handling of contact by category.
     */
    fun createDetailInteractor(): ContactBuilder {
        return SelfcareContactBuilder()
    }

    /**
     * Contains all associate resources needed for the call / mail actions from the assistance detail screen.
     */
    fun createDetailResources(resourceProvider: ResourceStringProvider): ChannelMapper {
        // Resource strings for the call and mail actions come from the given provider.
        return AssistanceChannelMapper(resourceProvider)
    }
}
