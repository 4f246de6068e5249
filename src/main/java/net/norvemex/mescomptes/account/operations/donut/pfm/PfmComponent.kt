package net.norvemex.mescomptes.account.operations.donut.pfm

/**
 * The PFM category donut screen's component (AccountComponent2.createPfmComponent).
 */
interface PfmComponent {
    fun inject(activity: PfmCategoryDonutActivity)
}
