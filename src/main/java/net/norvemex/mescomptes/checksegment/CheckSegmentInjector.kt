package net.norvemex.mescomptes.checksegment

import dagger.Component
import net.norvemex.mescomptes.main.MainComponent

/**
 * The component depends on MainComponent for shared bindings and takes the activity's view holder.
 */
@Component(dependencies = [MainComponent::class])
interface CheckSegmentInjector {
    fun inject(activity: CheckSegmentActivity)
}
