package net.norvemex.mescomptes.extrabankingservices.hub

internal interface ExtraBankingServicesHubInjector {
    fun inject(activity: ExtraBankingServicesHubActivity)
}
