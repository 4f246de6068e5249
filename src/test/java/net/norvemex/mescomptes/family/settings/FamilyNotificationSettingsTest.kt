/*
 * Tests the family notification settings controller in plain JUnit. screen() builds a fresh
 * controller over the shared NotificationEntitiesManager memory, the cache and a view that appends
 * every call to shown, with data sources that append each parameter to sent. The V1 preference
 * source answers a codeRetour taken from code, the V2 update and create sources answer httpCode,
 * and the loading sources throw AssertionError. A test calls controller methods, sometimes again
 * with changed answers, then compares shown, sent and what memory keeps. JUnit makes a new
 * instance per test, so these lists and memory start afresh each time.
 */
package net.norvemex.mescomptes.family.settings

import androidx.collection.SimpleArrayMap
import fr.bellaren.gtea.common.repository.create.CreateNotificationRepository
import fr.bellaren.gtea.common.repository.create.NotificationCreateRequestParam
import fr.bellaren.gtea.common.repository.get.GetNotificationsRepository
import fr.bellaren.gtea.common.repository.update.NotificationUpdateRepository
import fr.bellaren.gtea.common.repository.update.NotificationUpdateRequestParam
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsController
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsPresenter
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsView
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSubFamilyItem
import net.norvemex.mescomptes.family.settings.interactor.FamilyNotificationSettingsInteractor
import net.norvemex.mescomptes.family.settings.interactor.NotificationSettingsInteractor
import net.norvemex.mescomptes.notifications.NotificationResIds
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryItem
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryThresholdItem
import net.norvemex.mescomptes.notifications.interactor.GetNotificationsItemsInteractorDelegate
import net.norvemex.mescomptes.notifications.interactor.NotificationEntity
import net.norvemex.mescomptes.notifications.interactor.SubCategory
import net.norvemex.mescomptes.notifications.interactor.SubSubCategory
import net.norvemex.mescomptes.notifications.repository.JsonSetNotificationItemDataRequest
import net.norvemex.mescomptes.notifications.repository.JsonSetNotificationItemDataResponse
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationRepository
import net.norvemex.mescomptes.notifications.repository.NotificationEntitiesManager
import net.norvemex.mescomptes.notifications.repository.NotificationPreferenceRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The family notification settings: a category is shown with its balance thresholds merged, and each switch is saved at the bank (V1 and V2) or reverted. */
class FamilyNotificationSettingsTest {

    /**
     * Every view call in order: showCategory flattens its name resource, color, name and
     * exceptional flag followed by its items, refresh and showError add a marker string, and
     * submitItem adds the item.
     */
    private val shown = mutableListOf<Any>()
    private val sent = mutableListOf<Any>()
    /**
     * Written as text into every V1 answer; 0 keeps a switch, while the second test uses 12 to
     * have it refused.
     */
    private var code = 0
    /**
     * Status of every V2 update and create answer; the third test sets 500 for a refusal.
     */
    private var httpCode = 200
    /**
     * Shared by every repository built in screen(); the second test checks that a successful V1
     * save drops the cached preferences.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    private val view = object : NotificationSettingsView {
        override fun showCategory(categoryNameRes: Int, items: List<NotificationSubFamilyItem>, categoryColorRes: Int,
                                  categoryName: String, categoryBackgroundRes: Int, isExceptional: Boolean) {
            shown.addAll(listOf(categoryNameRes, categoryColorRes, categoryName, isExceptional) + items)
        }
        override fun refresh() { shown += "refresh" }
        override fun showError() { shown += "error" }
        override fun submitItem(item: NotificationSubFamilyItem) { shown += item }
    }

    /**
     * The parameter is recorded only after block returns, so a call whose block throws adds
     * nothing to sent.
     */
    private fun <P, R> answering(block: (P) -> R) = object : DataSource<P, R> {
        override fun execute(param: P) = block(param).also { sent += param as Any }
        override fun validate(param: P) = Unit
    }
    private fun <P, R> never() = answering<P, R> { throw AssertionError("no load expected") }

    /**
     * Checked row above the threshold: preference 21 with a 900 amount and notification id 7.
     */
    private val above = SubCategory(true, "Solde dépassant un seuil au dessus de", "D", listOf(SubSubCategory("21", true, BigDecimal("900"), 7)), null)
    /**
     * Unchecked row below the threshold: preference 22, no amount, notification id 8.
     */
    private val below = SubCategory(false, "Solde dépassant un seuil en dessous de", null, listOf(SubSubCategory("22", false, null, 8)), null)
    /**
     * Plain row with preferences 11 and 12, both with notification id 0, and a learn-more link.
     */
    private val daily = SubCategory(false, "Solde quotidien", null, listOf(SubSubCategory("11", false, null, 0), SubSubCategory("12", false, null, 0)), "https://learn")
    /**
     * One category, "Solde", with the plain row first, as updateCategory(0) and subCategories[0]
     * in the tests expect.
     */
    private val memory = NotificationEntitiesManager().apply {
        notificationEntities = listOf(NotificationEntity("Solde", "", true, true, null, listOf(daily, above, below)))
    }

    /**
     * A new controller on each call, all sharing memory, cache and view; the flag source answers
     * defaults and false, and only the V2 flag is set, from v2.
     */
    private fun screen(v2: Boolean): NotificationSettingsController {
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.NOTIFICATIONS_PREFERENCES_V2, if (v2) 1 else 0) }
        val presenter = NotificationSettingsPresenter(view)
        val family = FamilyNotificationSettingsInteractor(flipper,
            NotificationPreferenceRepository(answering { _: JsonSetNotificationItemDataRequest ->
                NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$code"}""", JsonSetNotificationItemDataResponse::class.java) }, cache, reporter),
            memory, presenter,
            GetNotificationsItemsInteractorDelegate(NewProfileNotificationRepository(never(), cache, reporter),
                GetNotificationsRepository(never(), cache, reporter, untouched(fr.bellaren.gtea.common.repository.get.JsonNotificationItemMapper::class.java)),
                untouched(net.norvemex.mescomptes.notifications.interactor.NotificationItemMapper::class.java), flipper),
            NotificationUpdateRepository(answering { _: NotificationUpdateRequestParam -> NetworkResponse.ResponseOnlyCode204<Unit>(httpCode) }, cache, reporter),
            CreateNotificationRepository(answering { _: NotificationCreateRequestParam -> NetworkResponse.ResponseOnlyCode204<Unit>(httpCode) }, cache, reporter))
        return NotificationSettingsController(NotificationSettingsInteractor(memory, presenter, family))
    }

    /**
     * Example: item(daily) has label "Solde quotidien", preference ids [11, 12] and notification
     * ids [0, 0]; mapNotNull drops entries without a notification id.
     */
    private fun item(sub: SubCategory) = NotificationCategoryItem(sub.label, sub.subSubCategories.map { it.preferenceId },
        sub.subSubCategories.mapNotNull { it.notificationId }, sub.description, sub.linkLearnMore)

    @Test
    fun `a category shows its plain rows and one merged threshold row, a lone threshold gives an error`() {
        // The plain row comes as one SimpleItem, and the two threshold rows merge into one
        // ThresholdItem holding above with 900 and below with no amount.
        screen(v2 = false).updateCategory(0)

        assertEquals(listOf(NotificationResIds.balanceLabel, NotificationResIds.balanceColor, "Solde", false,
            NotificationSubFamilyItem.SimpleItem(item(daily), false),
            NotificationSubFamilyItem.ThresholdItem(NotificationResIds.thresholdLabel,
                NotificationCategoryThresholdItem(item(above), BigDecimal("900")), NotificationCategoryThresholdItem(item(below), null), true)), shown)
        assertEquals(0, memory.entityIndex)

        shown.clear()
        // A category whose only row is a threshold with no counterpart shows an error and nothing
        // else.
        memory.notificationEntities = listOf(NotificationEntity("Dépenses", "", true, false, null, listOf(above)))
        screen(v2 = false).updateCategory(0)
        assertEquals(listOf<Any>("error"), shown)
    }

    @Test
    fun `a switch saved by the bank is kept and the preferences reloaded, a refused one is switched back`() {
        memory.entityIndex = 0
        cache.put(ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF.key, "old preferences")
        // V1 sends one request per preference id with "True", then submits the checked row,
        // records it in memory and drops the cached preferences.
        screen(v2 = false).setSubFamilyStatus(item(daily), true)

        assertEquals(listOf(JsonSetNotificationItemDataRequest("11", "True"), JsonSetNotificationItemDataRequest("12", "True")), sent)
        assertEquals(listOf<Any>(NotificationSubFamilyItem.SimpleItem(item(daily), true)), shown)
        assertEquals(true, memory.notificationEntities[0].subCategories[0].isChecked)
        assertFalse(cache.hasValue(ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF.key))

        // With codeRetour 12 the unchecking is refused: the row is submitted still checked, the
        // view refreshes and memory keeps true.
        shown.clear(); code = 12
        screen(v2 = false).setSubFamilyStatus(item(daily), false)
        assertEquals(listOf(NotificationSubFamilyItem.SimpleItem(item(daily), true), "refresh"), shown)
        assertEquals(true, memory.notificationEntities[0].subCategories[0].isChecked)
    }

    @Test
    fun `V2 thresholds update the known notifications, create the new ones, and a refusal restores the stored amounts`() {
        memory.entityIndex = 0
        val up = NotificationCategoryThresholdItem(item(above), BigDecimal("1500"))
        val down = NotificationCategoryThresholdItem(item(below), null)
        screen(v2 = true).setThresholds(up, down)

        // Each threshold notification is updated by its id; below, with no amount, goes out as 0
        // with status false.
        assertEquals(listOf("7|1500|true", "8|0|false"), sent.map { (it as NotificationUpdateRequestParam).notification.let { n -> "${n.notificationId}|${n.amount}|${n.status}" } })
        assertEquals(BigDecimal("1500"), memory.getAmount(item(above)))
        assertEquals(NotificationSubFamilyItem.ThresholdItem(NotificationResIds.thresholdLabel, up, down, true), shown.last())

        shown.clear(); sent.clear(); httpCode = 500
        screen(v2 = true).setSubFamilyStatus(item(daily), true) // notification ids 0: created, refused with 500
        // Two creations follow, one per notification of the plain row, then the row comes back
        // unchecked and the view refreshes.
        assertEquals(listOf(NotificationSubFamilyItem.SimpleItem(item(daily), false), "refresh"), shown)
        assertEquals(2, sent.filterIsInstance<NotificationCreateRequestParam>().size)

        shown.clear(); sent.clear()
        // The refused 2000 is not kept: the row shown carries up with the stored 1500.
        screen(v2 = true).setThresholds(up.copy(amount = BigDecimal("2000")), down)
        assertEquals(NotificationSubFamilyItem.ThresholdItem(NotificationResIds.thresholdLabel, up, down, true), shown[0])
    }

    @Test
    fun `V2 sends each notification of a category its own status and threshold`() {
        memory.entityIndex = 0
        // Ids come from the items passed in, not from memory: pair and twoAbove are never stored,
        // yet their ids 5, 6, 7 and 9 are sent.
        val pair = daily.copy(subSubCategories = listOf(SubSubCategory("11", false, null, 5), SubSubCategory("12", false, null, 6)))
        val twoAbove = above.copy(subSubCategories = listOf(SubSubCategory("21", true, BigDecimal("900"), 7), SubSubCategory("23", true, BigDecimal("900"), 9)))
        screen(v2 = true).setSubFamilyStatus(item(pair), true)
        screen(v2 = true).setThresholds(NotificationCategoryThresholdItem(item(twoAbove), BigDecimal("1500")), NotificationCategoryThresholdItem(item(below), null))

        // Order follows the calls and each row's entries: both plain ids, then each above id with
        // 1500, then below with 0 and false.
        assertEquals(listOf("5|null|true", "6|null|true", "7|1500|true", "9|1500|true", "8|0|false"),
            sent.map { (it as NotificationUpdateRequestParam).notification.let { n -> "${n.notificationId}|${n.amount}|${n.status}" } })
    }
}
