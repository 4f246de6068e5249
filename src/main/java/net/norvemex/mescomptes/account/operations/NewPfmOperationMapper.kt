/*
 * Supplies the category presenter with its fallback display models and resource lookup settings,
 * switching between two sets depending on whether the session store reports the session as
 * expired. Both createDisplayModel and resourcePrefix read isExpired on every call rather than
 * caching it, so their results can change during the object's lifetime, while packageName is
 * resolved once.
 */
package net.norvemex.mescomptes.account.operations

import android.content.res.Resources
import fr.lorveto.android.common.account.displaymodel.NewPfmCategoryDisplayModel
import fr.lorveto.android.common.account.operation.AbstractCategoryPresenter
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R

/**
 * Presentation layer for categories.
 */
class NewPfmOperationMapper(private val sessionRepository: SessionStore,
                            resources: Resources, featureFlipper: FeatureFlipper) : AbstractCategoryPresenter(resources, featureFlipper) {
    companion object {
        /**
         * These four fallback models share the unknown icon and Category.OTHER and differ only in
         * label string and colour; they are built once for the class and shared by all instances.
         */
        @Deprecated("Unknown category display model")
        private val unknownDisplayModel = NewPfmCategoryDisplayModel(R.string.new_pfm_unknown, R.color.new_pfm_unknown, R.drawable.ic_new_pfm_unknown, Category.OTHER)
        @Deprecated("Unknown category display model")
        private val unknownCreditDisplayModel = NewPfmCategoryDisplayModel(R.string.new_pfm_unknown_credit, R.color.new_pfm_credit_unknown, R.drawable.ic_new_pfm_unknown, Category.OTHER)
        @Deprecated("Unknown category display model")
        private val unknownBpfDisplayModel = NewPfmCategoryDisplayModel(R.string.new_pfm_unknown, R.color.new_pfm_bpf_unknown, R.drawable.ic_new_pfm_unknown, Category.OTHER)
        @Deprecated("Unknown category display model")
        private val unknownCreditBpfDisplayModel = NewPfmCategoryDisplayModel(R.string.new_pfm_unknown_credit, R.color.new_pfm_credit_bpf_unknown, R.drawable.ic_new_pfm_unknown, Category.OTHER)
    }

    /**
     * Resolved on first access and then cached, taking the package of the app_name string
     * resource.
     */
    override val packageName: String by lazy { resources.getResourcePackageName(R.string.app_name) }

    /**
     * Expired session plus credit gives unknownCreditBpfDisplayModel, expired plus debit gives
     * unknownBpfDisplayModel, and a live session gives the plain credit or debit model.
     */
    override fun createDisplayModel(isCredit: Boolean): NewPfmCategoryDisplayModel {
        return if (sessionRepository.isExpired) {
            if (isCredit) unknownCreditBpfDisplayModel else unknownBpfDisplayModel
        } else {
            if (isCredit) unknownCreditDisplayModel else unknownDisplayModel
        }
    }

    override val resourcePrefix: String
        get() = if (sessionRepository.isExpired) "new_pfm_bpf_" else "new_pfm_"
}
