/*
 * Keeps every user's dashboard widget list in one encrypted map keyed by user identifier,
 * converting between WidgetConfiguration and the stored WidgetConfigurationData form. Saving reads
 * the whole map, replaces one user's entry and writes the whole map back, so other users' layouts
 * are preserved. Loading reads the whole map and picks one entry. Widget types are stored by enum
 * name and parsed back with valueOf.
 */
package fr.lorveto.bellaren.network.repository.persistence

import fr.lorveto.comptes.specification.utils.toLinkedMap
import fr.lorveto.core.entity.dashboard.WidgetConfiguration
import fr.lorveto.core.entity.dashboard.WidgetType
import fr.lorveto.core.repository.dashboard.DashboardLoadException
import fr.lorveto.core.repository.dashboard.DashboardRepository
import fr.lorveto.core.repository.dashboard.DashboardSaveException
import fr.lorveto.bellaren.network.model.octo.dashboard.WidgetConfigurationData
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage
import fr.lorveto.shared.android.network.datasource.ModelStore.StoreException
import fr.lorveto.shared.entity.user.User

class PersistedDashboardRepository(private val dataSource: EncryptedFileStorage<Map<String, List<WidgetConfigurationData>>>) : DashboardRepository {

    override fun save(user: User, configuration: List<WidgetConfiguration>) {
        // A failed or null read is treated as an empty store so a first save still succeeds. If
        // the stored data cannot be read, the write replaces it with a map holding only this
        // user's entry.
        val currentData = try {
            readAllConfigurations()
        } catch (e: DashboardLoadException) {
            mapOf<String, List<WidgetConfiguration>>()
        }

        // put replaces any earlier list for this identifier, then each widget is stored as its
        // type's enum name plus its parameter.
        val newData = currentData.toLinkedMap().apply {
            put(user.identifier, configuration)
        }.mapValues { configList ->
            configList.value.map {
                WidgetConfigurationData(
                    it.widgetType.name,
                    it.param
                )
            }
        }

        try {
            dataSource.write(newData)
        } catch (e: StoreException) {
            throw DashboardSaveException(e)
        }
    }

    @Throws(DashboardLoadException::class)
    override fun load(user: User): List<WidgetConfiguration> {
        // A user with no stored entry is reported as a load failure, not as an empty dashboard.
        return readAllConfigurations()[user.identifier] ?: throw DashboardLoadException()
    }

    /**
     * Both a store failure and a null read become DashboardLoadException. A null stored parameter
     * is restored as an empty string.
     */
    @Throws(DashboardLoadException::class)
    fun readAllConfigurations(): Map<String, List<WidgetConfiguration>> =
        (try {
            dataSource.read()
        } catch (e: StoreException) {
            throw DashboardLoadException()
        } ?: throw DashboardLoadException())
            .mapValues { configList ->
                // Entries with an unknown widget type are skipped
                configList.value.mapNotNull {
                    try {
                        // valueOf needs the exact enum name, so renaming or removing a WidgetType
                        // makes those stored widgets drop out on the next load.
                        WidgetConfiguration(
                            WidgetType.valueOf(it.widgetType),
                            it.widgetParameter ?: ""
                        )
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
            }

    companion object
}
