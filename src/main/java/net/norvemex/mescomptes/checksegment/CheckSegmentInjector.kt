package net.norvemex.mescomptes.checksegment

import dagger.Component
import net.norvemex.mescomptes.checksegment.CheckSegmentModule
import net.norvemex.mescomptes.main.AppComponent

/**
 * The component depends on AppComponent for shared bindings and adds CheckSegmentModule, which is
 * built from the activity itself.
 */
@Component(dependencies = [AppComponent::class], modules = [CheckSegmentModule::class])
interface CheckSegmentInjector {
    fun inject(activity: CheckSegmentActivity)
}
