/*
 * Checks MovementTaxationRepositoryImpl with an in-memory data source in place of the network. The
 * data source always answers codeRetour "0" with the redemption taxation block held in the
 * taxation field, so each test sets that field before calling computeTaxation. A filled block maps
 * its label and two amounts onto the taxation result. A null block makes computeTaxation throw
 * TaxationException.
 */
package fr.lorveto.bellaren.network.repository.bnp

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation.Data
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation.DetailMouvement
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation.FiscaliteRachat
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation.LifeInsuranceMovementDetailTaxationResponse
import fr.lorveto.core.entity.lifeinsurance.movement.MovementConfiguration
import fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation.TaxationException
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.math.BigDecimal

class MovementTaxationRepositoryImplTest {

    /**
     * Read at each execute, not when the data source is built, so assigning it in a test changes
     * the next answer; it stays null unless a test sets it.
     */
    private var taxation: FiscaliteRachat? = null

    /**
     * Accepts any movement and ignores it; the answer depends only on taxation.
     */
    private val dataSource = object : DataSource<MovementConfiguration, LifeInsuranceMovementDetailTaxationResponse> {
        override fun validate(param: MovementConfiguration) {}
        override fun execute(param: MovementConfiguration) = LifeInsuranceMovementDetailTaxationResponse().apply {
            setCodeRetour("0")
            data = Data().apply { detailMouvement = DetailMouvement().apply { fiscaliteRachat = taxation } }
        }
    }

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }

    /**
     * The repository gets the fake data source, its own cache and a silent reporter.
     */
    private val repository = MovementTaxationRepositoryImpl(dataSource, CacheManager(SimpleArrayMap(), 1000), reporter)
    private val movement = MovementConfiguration("iban", "12", 33, 1)

    @Test
    fun `the redemption taxation block becomes the movement taxation`() {
        taxation = FiscaliteRachat().apply {
            libelleFiscalite = "Prélèvement forfaitaire"
            prelevementSocialEffectue = 17.2
            prelevementFiscalEffectue = 7.5
        }
        val result = repository.computeTaxation(movement)
        assertEquals("Prélèvement forfaitaire", result.taxesApplied)
        // BigDecimal equality also compares scale, so the result must equal
        // BigDecimal.valueOf(17.2), which has scale 1.
        assertEquals(BigDecimal.valueOf(17.2), result.socialContributionDone)
        // prelevementFiscalEffectue is expected as socialTaxDone.
        assertEquals(BigDecimal.valueOf(7.5), result.socialTaxDone)
    }

    @Test
    fun `a movement without taxation block fails with a taxation exception`() {
        // taxation is still null here, so the response carries a movement detail without a
        // taxation block.
        assertThrows(TaxationException::class.java) { repository.computeTaxation(movement) }
    }
}
