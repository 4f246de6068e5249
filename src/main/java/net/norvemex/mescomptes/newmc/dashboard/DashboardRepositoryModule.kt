/*
 * Dagger bindings for the dashboard's stored widget layout, both under the "new_dashboard"
 * qualifier. The first is a Jackson mapper that can read and write DashboardWidget values. The
 * second is an encrypted file store holding a map from string keys to widget lists.
 */
package net.norvemex.mescomptes.newmc.dashboard

import android.content.Context
import com.facebook.crypto.Crypto
import com.facebook.crypto.Entity
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import dagger.Module
import dagger.Provides
import fr.lorveto.dashboard.widget.repository.DashboardWidget
import fr.lorveto.dashboard.widget.repository.DashboardWidgetDeserializer
import fr.lorveto.dashboard.widget.repository.DashboardWidgetSerializer
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage
import javax.inject.Named

@Module
class DashboardRepositoryModule {
    companion object {
        /**
         * Entity name given to Conceal when encrypting; Conceal binds the ciphertext to it, so
         * reading needs the same name the file was written with.
         */
        private const val DASHBOARD_CONFIGURATION_CRYPTO_NAME = "new-dashboard"
    }

    /**
     * Jackson's registerModule adds the widget serializer and deserializer to the injected mapper
     * and returns that same instance, so they also apply wherever that mapper is shared.
     */
    @Provides
    @Named("new_dashboard")
    fun registerWidgetModule(objectMapper: ObjectMapper): ObjectMapper =
        objectMapper
            .registerModule(
                SimpleModule()
                    .addDeserializer(DashboardWidget::class.java, DashboardWidgetDeserializer())
                    .addSerializer(DashboardWidget::class.java, DashboardWidgetSerializer())
            )

    /**
     * WidgetMapTypeReference lets the store decode the nested generic map type, which erasure
     * would otherwise lose.
     */
    @Named("new_dashboard")
    @Provides
    fun createConfigurationDataSource(
        context: Context,
        crypto: Crypto,
        objectMapper: ObjectMapper,
    ): EncryptedFileStorage<Map<String, List<DashboardWidget>>> =
        EncryptedFileStorage.create(
            fileName = "new_dashboard_configuration",
            context = context,
            crypto = crypto,
            entity = Entity.create(DASHBOARD_CONFIGURATION_CRYPTO_NAME),
            objectMapper = objectMapper,
            typeReference = WidgetMapTypeReference()
        )
}
