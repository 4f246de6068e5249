/*
 * Unit tests for TransactionTemplateMapper through the TemplateIdMapper interface. Known template
 * codes map to their drawables, while null, blank and unknown codes get the default. "MATA2_LIMIT"
 * maps to sdd_capping, but "XMATA2_LIMIT" gets the default.
 */
package unnamed

import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TemplateIdMapper
import fr.lorveto.resources.mc.TemplateResources
import org.junit.Assert.assertEquals
import org.junit.Test

class TransactionTemplateMapperTest {

    /**
     * Typed as the interface, so the tests reach only templateResId.
     */
    private val mapper: TemplateIdMapper = TransactionTemplateMapper()

    @Test
    fun knownTemplatesGetTheirDrawable() {
        assertEquals(TemplateResources.cash_in, mapper.templateResId("PAYLIB_SOUSCRIPTION_AVEC_HCE"))
        assertEquals(TemplateResources.add_beneficiary, mapper.templateResId("SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"))
        assertEquals(TemplateResources.payment_configuration, mapper.templateResId("1"))
    }

    @Test
    fun blankUnknownAndMata2Templates() {
        assertEquals(TemplateResources.default, mapper.templateResId(null))
        assertEquals(TemplateResources.default, mapper.templateResId("  "))
        assertEquals(TemplateResources.default, mapper.templateResId("paiement_3ds"))
        assertEquals(TemplateResources.sdd_capping, mapper.templateResId("MATA2_LIMIT"))
        assertEquals(TemplateResources.default, mapper.templateResId("XMATA2_LIMIT"))
    }
}
