/*
 * Feeds NotificationsPresenter three lists of NotificationEntity and records in [shown] which of
 * the view's five callbacks each call reaches, and with which view models. The test expects the
 * flag pair (true, false) to reach showCategories, (true, true) to reach showPfmCategories and
 * (false, true) to reach showGlobalDisabled. It then checks the view models of the first list: the
 * threshold text, the more-info flag, the preference ids and the tooltip.
 */
package net.norvemex.mescomptes.notifications

import net.norvemex.mescomptes.notifications.infrastructure.NotificationViewModel
import net.norvemex.mescomptes.notifications.infrastructure.NotificationsPresenter
import net.norvemex.mescomptes.notifications.infrastructure.NotificationsView
import net.norvemex.mescomptes.notifications.interactor.NotificationEntity
import net.norvemex.mescomptes.notifications.interactor.SubCategory
import net.norvemex.mescomptes.notifications.interactor.SubSubCategory
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The profile's notification settings: each category with its switches and, for the balance
 * thresholds, the amounts chosen; all of them shown greyed while notifications are off.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsPresenterTest {

    /**
     * Each entry pairs a callback tag with the list that was passed to it. showRetry and showError
     * record an empty list, so the order of the tags alone tells which callbacks ran.
     */
    private val shown = mutableListOf<Pair<String, List<NotificationViewModel>>>()
    /**
     * The anonymous view only records calls. The presenter is built with the Robolectric
     * application's Resources.
     */
    private val presenter = NotificationsPresenter(object : NotificationsView {
        override fun showPfmCategories(categories: List<NotificationViewModel>) { shown += "pfm" to categories }
        override fun showCategories(categories: List<NotificationViewModel>) { shown += "categories" to categories }
        override fun showGlobalDisabled(categories: List<NotificationViewModel>) { shown += "disabled" to categories }
        override fun showRetry() { shown += "retry" to emptyList() }
        override fun showError() { shown += "error" to emptyList() }
    }, RuntimeEnvironment.getApplication().resources)

    /**
     * Builds a balance entity with two subcategories: the above threshold (preference P1, amount
     * 1500) and the below threshold (P2, amount 100). Each flag switches its subcategory and that
     * subcategory's single preference, and the entity is on when either flag is.
     */
    private fun balance(above: Boolean, below: Boolean) = NotificationEntity(
        "Solde", "Alertes sur le solde", above || below, true, null, listOf(
            SubCategory(above, "Solde dépassant un seuil au dessus de", null, listOf(SubSubCategory("P1", above, BigDecimal("1500"), 1)), null),
            SubCategory(below, "Solde dépassant un seuil en dessous de", null, listOf(SubSubCategory("P2", below, BigDecimal("100"), 2)), "https://aide"),
        ),
    )

    @Test
    fun `balance thresholds show the amounts chosen and the categories follow the global switch`() {
        val card = NotificationEntity("Carte", "Paiements", true, false, "Nouveau", listOf(
            SubCategory(true, "Paiement refusé", null, listOf(SubSubCategory("C1", true, null, 3)), null),
        ))

        presenter.presentNotifications(true, false, listOf(balance(true, true), balance(false, true), balance(true, false), balance(false, false), card))
        presenter.presentNotifications(true, true, listOf(card))
        presenter.presentNotifications(false, true, listOf(card))

        assertEquals(listOf("categories", "pfm", "disabled"), shown.map { it.first })
        val categories = shown[0].second
        // The extra text follows the switched thresholds. Both on gives both amounts, one on gives
        // only that amount, and both off gives null. The card has no amount, so it also gives
        // null.
        assertEquals(
            listOf("Inférieur à 100 € ou supérieur à 1500 €", "Inférieur à 100 €", "Supérieur à 1500 €", null, null),
            categories.map { it.extraInfoText },
        )
        // The balance entities are built with true in their fourth argument and the card with
        // false, and categoryMoreInfo is expected to follow that value.
        assertEquals(listOf(true, true, true, true, false), categories.map { it.categoryMoreInfo })
        // The first balance keeps its subcategories in order, each with exactly one preference id.
        assertEquals(listOf("P1", "P2"), categories[0].subCategories.map { it.preferencesIds.single() })
        // The card's fifth argument becomes its greenTooltip. The balances pass null there and get
        // none.
        assertEquals("Nouveau", categories[4].greenTooltip)
        assertNull(categories[0].greenTooltip)
    }
}
