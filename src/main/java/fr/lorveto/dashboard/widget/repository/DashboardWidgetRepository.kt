/*
 * Keeps each profile's chosen widgets in one encrypted file mapping a profile identifier to a
 * widget list. Reads go through loadWidgetMap, which turns a null read or store error into
 * WidgetDataMissingException. getCurrentWidgets and saveWidgets key that map by the current
 * session profile and report outcomes as result objects.
 */
package fr.lorveto.dashboard.widget.repository

import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage
import fr.lorveto.shared.android.network.datasource.ModelStore
import fr.lorveto.shared.session.SessionStore

class DashboardWidgetRepository(
    private val sessionRepository: SessionStore,
    private val dataSource: EncryptedFileStorage<Map<String, List<DashboardWidget>>>
) {

    companion object {
        const val MAX_WIDGETS = 8
    }

    @Throws(WidgetDataMissingException::class)
    fun loadWidgetMap() = try {
        // Null entries from deserialization are dropped from every list.
        dataSource.read()?.mapValues { it.value.filterNotNull() } ?: throw WidgetDataMissingException()
    } catch(e: ModelStore.StoreException) {
        throw WidgetDataMissingException()
    }

    @Throws(WidgetDataMissingException::class)
    fun getCurrentWidgets(): WidgetLoadResult = try {
        val accountId = sessionRepository.profile.identifier

        when (val dashboardWidgetList = loadWidgetMap()[accountId]) {
            null -> WidgetLoadResult.Failure
            else -> WidgetLoadResult.Success(dashboardWidgetList)
        }
    } catch (e: SessionStore.SessionException) {
        WidgetLoadResult.Failure
    } catch (e: WidgetDataMissingException) {
        WidgetLoadResult.Failure
    }

    @Throws(WidgetSaveException::class)
    fun saveWidgets(widgets: List<DashboardWidget>) = try {
        val accountId = sessionRepository.profile.identifier
        // With no stored data the save starts from an empty map, so a first save for any profile
        // still proceeds.
        val currentWidgetsMap = try {
            loadWidgetMap()
        } catch (e: WidgetDataMissingException) {
            emptyMap<String, List<DashboardWidget>>()
        }
        // Copies into a mutable LinkedHashMap and replaces only this profile's list: {A:[Summary]}
        // saved for B with [Savings] writes {A:[Summary], B:[Savings]}.
        dataSource.write(currentWidgetsMap.toMap(LinkedHashMap())
            .apply { set(accountId, widgets) }
            .mapValues { ArrayList(it.value) }
        )
        WidgetSaveResult.Success
    } catch (e: SessionStore.SessionException) {
        WidgetSaveResult.Failure
    } catch (e: ModelStore.StoreException) {
        WidgetSaveResult.Failure
    } catch (e: WidgetDataMissingException) {
        WidgetSaveResult.Failure
    }
}
