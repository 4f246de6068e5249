package net.norvemex.mescomptes.contact.eprivate.detail

import dagger.Component

/**
 * Built from the core and ThreeTen components, so their exposed bindings are what this graph can
 * supply to the activity.
 */
@Component(
    dependencies = [
        CoreComponent::class,
        ThreeTenComponent::class
    ]
)
interface EPrivateContactDetailComponent {

    fun inject(activity: EPrivateContactDetailActivity)

}
