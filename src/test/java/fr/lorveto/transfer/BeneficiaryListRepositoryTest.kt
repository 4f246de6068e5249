/*
 * Runs BeneficiaryListRepository against a DataSource that returns three beneficiaries plus any
 * extra ones. They are mapped through a real FlagChecker and a BeneficiaryMapper whose
 * FeatureFlipper has FLAG_BENEFICIARY set per test. The helper beneficiary fills every field the
 * mapper is given, with currency USD and two decimals, and leaves status, conversion rate and
 * activation channel to vary. The tests check which beneficiaries survive mapping, their status
 * and currency, the user's flags, and how the address is assembled from its parts.
 */
package fr.lorveto.transfer

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponseData
import fr.lorveto.transfer.shared.beneficiary.repository.BnppBeneficiaryInfo
import fr.lorveto.transfer.shared.common.BeneficiaryMapper
import fr.lorveto.transfer.shared.common.BnppTransferBeneficiary
import fr.lorveto.transfer.shared.common.FlagChecker
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BeneficiaryListRepositoryTest {

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }

    /**
     * The activation channel defaults to "1", which the first test expects to map to
     * ActivationChannel.TextMessage.
     */
    private fun beneficiary(id: String, status: String, rate: String?, channel: String? = "1") =
        BnppTransferBeneficiary().apply {
            setIdBeneficiaire(id); setNomBeneficiaire("Benef $id"); setIbanNumCompte("FR76$id")
            setStatut(status); setTypeBeneficiaire("SEPA"); setFlagBenef("FALSE")
            setDevise("USD"); setTauxConversion(rate); setNbDecimale("2"); setCanalActivation(channel)
        }

    /**
     * Each call builds a new repository with its own CacheManager and map, so the two loads in the
     * first test share no cached result.
     */
    private fun repository(flagBeneficiary: Int, extra: List<BnppTransferBeneficiary> = emptyList()) = BeneficiaryListRepository(
        object : DataSource<Unit, BeneficiaryListResponse> {
            override fun validate(param: Unit) {}
            // A new response is built on each execute, with return code "0" and the user's first
            // name, empty phone, international access, address parts and beneficiaries.
            override fun execute(param: Unit) = BeneficiaryListResponse().apply {
                setCodeRetour("0")
                data = BeneficiaryListResponseData(
                    BnppBeneficiaryInfo().setPrenom("Jeanne").setTelephone("").setAccesInter("1")
                        .setAdresseComplete(" 1 rue X ").setCodePostal("75001").setNomCommune("Paris")
                        .setListeBeneficiaire(listOf(
                            beneficiary("1", "2", "0"),
                            beneficiary("2", "3", "1.1"),
                            beneficiary("3", "1", "1.1", channel = "9"),
                        ) + extra)
                )
            }
        },
        CacheManager(SimpleArrayMap(), 1000),
        FlagChecker(),
        BeneficiaryMapper(FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply {
            // The tests set 0 or 1 here; the first test shows that only the status of beneficiary
            // 1 changes between the two values.
            setFeatureState(FeatureFlag.FLAG_BENEFICIARY, flagBeneficiary)
        }),
        reporter,
    )

    @Test
    fun `beneficiaries are mapped, unknown channels skipped and the flag turns pending into to-correct`() {
        val result = repository(flagBeneficiary = 0).loadBeneficiaries()
        // Beneficiary 3, whose channel is "9", is left out, and the other two keep their order.
        assertEquals(listOf("1", "2"), result.beneficiaries.map { it.id })
        // With the flag at 0, status "2" is expected to come out as PENDING.
        assertEquals(BeneficiaryStatus.PENDING, result.beneficiaries[0].status)
        // a zero conversion rate means euro whatever the code
        assertEquals(Currency.EURO, result.beneficiaries[0].currency)
        // Beneficiary 2 has a non-zero rate of 1.1, so it keeps its USD code.
        assertEquals("USD", result.beneficiaries[1].currency.code)
        assertEquals(BeneficiaryStatus.BLOCKED, result.beneficiaries[1].status)
        assertEquals(ActivationChannel.TextMessage, result.beneficiaries[1].canalActivation)
        assertEquals("Jeanne", result.firstname)
        // Access "1" allows international transfers, while the empty phone gives hasPhoneNumber
        // false.
        assertTrue(result.canTransferInter)
        assertFalse(result.hasPhoneNumber)

        val flagged = repository(flagBeneficiary = 1).loadBeneficiaries()
        // With the flag at 1, the same status "2" becomes TO_CORRECT, while status "3" stays
        // BLOCKED.
        assertEquals(BeneficiaryStatus.TO_CORRECT, flagged.beneficiaries[0].status)
        assertEquals(BeneficiaryStatus.BLOCKED, flagged.beneficiaries[1].status)
    }

    @Test
    fun `a foreign beneficiary without conversion rate or without decimals is listed in euro`() {
        // Beneficiary 4 has no conversion rate and beneficiary 5 has no decimals; both are still
        // in USD.
        val result = repository(flagBeneficiary = 0, extra = listOf(beneficiary("4", "1", null),
            beneficiary("5", "1", "1.1").apply { setNbDecimale(null) })).loadBeneficiaries()
        assertEquals(listOf("1", "2", "4", "5"), result.beneficiaries.map { it.id })
        // drop(2) skips beneficiaries 1 and 2, leaving 4 and 5, which are both expected in euro.
        assertEquals(listOf(Currency.EURO, Currency.EURO), result.beneficiaries.drop(2).map { it.currency })
    }

    @Test
    fun `the user's address joins its filled parts, and none filled is no address`() {
        val repository = repository(flagBeneficiary = 0)
        // " 1 rue X ", "75001" and "Paris" come out trimmed and joined by single spaces.
        assertEquals("1 rue X 75001 Paris", repository.loadBeneficiaries().address)

        // A blank street with a null postal code and town gives "", which hasAddress treats as no
        // address.
        val address = repository.formatAddress(BnppBeneficiaryInfo().setAdresseComplete(" ").setCodePostal(null).setNomCommune(null))
        assertEquals("", address)
        assertFalse(repository.hasAddress(address))
    }
}
