package net.norvemex.mescomptes.contact.eprivate.detail

import dagger.Component

/**
 * Built from the main component, so its exposed bindings are what this graph can supply to the
 * activity.
 */
@Component(
    dependencies = [
        net.norvemex.mescomptes.main.MainComponent::class
    ]
)
interface EPrivateContactDetailComponent {

    fun inject(activity: EPrivateContactDetailActivity)

}
