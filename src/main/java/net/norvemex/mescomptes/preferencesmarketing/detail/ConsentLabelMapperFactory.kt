/*
 * Dagger module that binds BasePreferenceMapper to ConsentLabelMapper, so any class injected with
 * the base mapper gets these texts, built from the graph's Resources and SessionStore.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail

import android.content.res.Resources
import dagger.Module
import dagger.Provides
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.BasePreferenceMapper
import fr.lorveto.shared.session.SessionStore

@Module
class ConsentLabelMapperFactory {
    @Provides
    fun createLabelMapper(resources: Resources, sessionRepository: SessionStore) : BasePreferenceMapper {
        return ConsentLabelMapper(resources, sessionRepository)
    }
}
