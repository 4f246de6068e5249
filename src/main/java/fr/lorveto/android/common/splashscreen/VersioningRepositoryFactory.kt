package fr.lorveto.android.common.splashscreen

import android.content.Context
import android.content.SharedPreferences
import com.facebook.crypto.Crypto
import com.facebook.crypto.Entity
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.core.repository.VersioningRepository
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponse
import fr.lorveto.bellaren.network.repository.bnp.BnpNewVersioningRepository as BnpVersioningRepository
import fr.lorveto.bellaren.network.repository.bnp.VersioningRepository as LegacyVersioningRepository
import fr.lorveto.bellaren.network.repository.bnp.VersionRepository
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.VersionDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.VersionDataSource2
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage
import fr.lorveto.shared.android.network.datasource.ResponseWithHeaders
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Picks the versioning repository: local mock file, new endpoint, or legacy endpoint, in that
 * order of priority.
 */
class VersioningRepositoryFactory {

    companion object

    fun provideVersioningRepository(
        context: Context,
        crypto: Crypto,
        objectMapper: ObjectMapper,
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        developerSharedPreferences: SharedPreferences,
        exceptionLogger: ErrorReporter,
        currentBuildType: String,
        newVersioningUrl: String,
        featureFlipper: FeatureFlipper,
        versioningBuilder: VersioningMapper,
        firebaseHelper: AnalyticsTracker,
        versionName: String
    ): VersioningRepository {
        // The mock check comes first, so the developer preference or factory flag overrides the
        // VERSIONING flag.
        return if (isMockVersioningEnabled(factory, developerSharedPreferences)) {
            // Only prodWithDeveloperMenu reads the production mock file; every other build type
            // uses the endpoint key.
            val versioningFileName = resolveVersioningName(currentBuildType)
            VersionRepository(versioningFileName, objectMapper, versioningBuilder)
        } else if (featureFlipper.isEnabled(FeatureFlag.VERSIONING)) {
            val newVersioningDataSource = factory.initForFixedPath(
                VersionDataSource2(), newVersioningUrl
            )

            // Utilisé par le stockage chiffré pour sérialiser le retour
            val newVersioningTypeReference = object : TypeReference<Versioning>() {}
            // The entity name is part of the encryption setup, so renaming it makes earlier cached
            // data unreadable.
            val newVersioningCryptoEntity = Entity.create("new_versioning")

            val newVersioningEncryptedStorage: EncryptedFileStorage<Versioning> =
                EncryptedFileStorage(
                    "NewVersioning$versionName",
                    context,
                    crypto,
                    newVersioningCryptoEntity,
                    objectMapper,
                    newVersioningTypeReference
                )

            BnpVersioningRepository(
                newVersioningDataSource, cacheManager,
                exceptionLogger, versioningBuilder, firebaseHelper, newVersioningEncryptedStorage
            )
        } else {
            // Utilisé par le stockage chiffré pour sérialiser le retour
            val versioningTypeReference = object : TypeReference<ResponseWithHeaders<VersionResponse>>() {}

            val versioningDataSource = factory.initForFixedPath(
                VersionDataSource(),
                "versionning-mobile-wspl/rest/versionning"
            )
            val versioningCryptoEntity = Entity.create("versioning")

            val versioningEncryptedFileStorage: EncryptedFileStorage<ResponseWithHeaders<VersionResponse>> = EncryptedFileStorage(
                "versioning",
                context,
                crypto,
                versioningCryptoEntity,
                objectMapper,
                versioningTypeReference
            )

            LegacyVersioningRepository(
                versioningDataSource,
                versioningEncryptedFileStorage,
                cacheManager,
                exceptionLogger,
                versioningBuilder
            )
        }
    }

    private fun isMockVersioningEnabled(factory: DataSourceFactory, developerSharedPreferences: SharedPreferences): Boolean {
        // Mocking is on if either the data source factory or the developer preference enables it;
        // the preference defaults to false.
        return factory.isEnabled || developerSharedPreferences.getBoolean("mock_versioning", false)
    }

    private fun resolveVersioningName(currentBuildType: String): String {
        return if (currentBuildType == "prodWithDeveloperMenu") {
            "WS_versioning_prod"
        } else {
            ServiceEndpoint.VERSIONING.key
        }
    }
}
