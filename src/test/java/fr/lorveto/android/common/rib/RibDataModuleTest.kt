package fr.lorveto.android.common.rib

import androidx.collection.SimpleArrayMap
import fr.lorveto.core.entity.rib.BicInfo
import fr.lorveto.core.entity.rib.RibInfo
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The RIB screen's detail repository, as RibDataModule builds it: with the data source factory in
 * mock mode it reads the app's canned WS_RIB_telechargerRIBV2 response (src/test/resources) and
 * splits the 23-character RIB into its bank, agency, account and key codes.
 */
class RibDataModuleTest {

    @Test
    fun `in mock mode the RIB detail is read from the canned response and split into its codes`() {
        val factory = untouched(DataSourceFactory::class.java).apply { enabled = true }

        val rib = RibDataModule()
            .ribRepository(factory, CacheManager(SimpleArrayMap(), 1_000L), untouched(ErrorReporter::class.java),
                untouched(FeatureFlipper::class.java))
            .getRib("ribkey")

        assertEquals(RibInfo("12345", "67890", "01234567890", "12"), rib.rib)
        assertEquals("FR7612345678900123456789012", rib.iban)
        assertEquals(BicInfo("EXMPFRPPXXX", "AGENCE EXEMPLE CENTRE"), rib.bic)
    }
}
