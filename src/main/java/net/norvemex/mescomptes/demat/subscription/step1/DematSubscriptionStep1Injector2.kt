package net.norvemex.mescomptes.demat.subscription.step1

interface DematSubscriptionStep1Injector {
    fun inject(activity: DematSubscriptionStep1Activity)
}
