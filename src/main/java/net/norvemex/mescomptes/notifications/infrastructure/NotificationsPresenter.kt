/*
 * Turns interactor notification categories into NotificationViewModel lists and passes them to
 * NotificationsView. Each category gets an optional threshold summary from buildThresholdText,
 * which reads two sub-categories matched by exact label and takes its wording from string
 * resources.
 */
package net.norvemex.mescomptes.notifications.infrastructure

import android.content.res.Resources
import net.norvemex.mescomptes.notifications.NotificationResIds
import net.norvemex.mescomptes.notifications.interactor.NotificationCategory

class NotificationsPresenter(private val view: NotificationsView, private val resources: Resources) {

    companion object
    

    /**
     * Returns null unless isAmountThreshold is set, and reads only the first subSubCategory amount
     * of each match. Example: aboveSub checked alone with 500 yields the above text with "500";
     * both checked with below 100 and above 500 yields the range text with "100" then "500"; both
     * checked with either amount null leaves null.
     */
    private fun buildThresholdText(entity: net.norvemex.mescomptes.notifications.interactor.NotificationCategory): String? {
        if(!entity.isAmountThreshold) return null
        var threshold: String? = null
        // A missing threshold sub-category leaves the text unset
        try {
            val aboveSub = entity.subCategories.firstOrNull { it.label == "Solde dépassant un seuil au dessus de" }!!
            val belowSub = entity.subCategories.firstOrNull { it.label == "Solde dépassant un seuil en dessous de" }!!
            val above = aboveSub.subSubCategories.firstOrNull()?.thresholdAmount
            val below = belowSub.subSubCategories.firstOrNull()?.thresholdAmount

            // If neither is checked, every branch is skipped and the result stays null.
            if (aboveSub.isChecked || belowSub.isChecked) {
                if(!aboveSub.isChecked) {
                    below?.let {
                        threshold = resources.getString(NotificationResIds.thresholdBelowText, below.toString())
                    }
                } else if (!belowSub.isChecked){
                    above?.let {
                        threshold = resources.getString(NotificationResIds.thresholdAboveText, above.toString())
                    }
                } else if(above != null && below != null) {
                    threshold = resources.getString(NotificationResIds.thresholdRangeText, below.toString(), above.toString())
                }
            }
        } catch (ex: NullPointerException) {
        }
        return threshold
    }

    /**
     * Builds view models in input order, then calls exactly one view method; a disabled global
     * flag overrides isPfmActivated.
     */
    fun presentNotifications(isGlobalNotificationEnabled: Boolean, isPfmActivated: Boolean, notificationEntities: List<NotificationCategory>) {
        val categories = mutableListOf<NotificationViewModel>()
        notificationEntities.forEach { entity ->

            val greenTooltip = entity.greenTooltip
            val individualEnabled = entity.isChecked
            val categoryLabel = entity.label
            val extraInfoText = buildThresholdText(entity)
            val categorySubtitle = entity.subtitle
            // The flag needs at least two sub-categories, yet the text is looked up for every
            // category.
            val isMoreInfo = entity.subCategories.size > 1
            val moreInfoText = resources.getString(NotificationResIds.moreParametersText)

            val subCategoriesVM = entity.subCategories.map { subCategory ->
                val status = subCategory.isChecked
                val label = subCategory.label
                // Only preference ids are kept here; threshold amounts reach the view solely
                // through extraInfoText.
                val subSubCategory = subCategory.subSubCategories.map { it.preferenceId }
                val linkLearnMore = subCategory.linkLearnMore
                SubCategoryViewModel(status, label, subSubCategory, linkLearnMore)
            }

            categories.add(NotificationViewModel(categoryLabel, categorySubtitle, individualEnabled, isMoreInfo,  moreInfoText, subCategoriesVM, greenTooltip, extraInfoText))
        }

        if (isGlobalNotificationEnabled) {
            if (isPfmActivated) {
                view.showPfmCategories(categories)
            } else {
                view.showCategories(categories)
            }
        } else {
            view.showGlobalDisabled(categories)
        }
    }


    fun showLoading(){
        view.showError()
    }

    fun showEmptyState() {
        view.showRetry()
    }
}
