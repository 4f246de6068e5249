/*
 * Replaces a handful of fixed label keys with localized strings and passes any other label through
 * as it came. So a non-null label never becomes null, and null in gives null out.
 */
package fr.lorveto.android.common.specification

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.comptes.specification.repository.IbanMapper

class SpecificationLabelMapper(private val resources: Resources) : IbanMapper {

    override fun map(specificationLabel: String?): String? {
        if (specificationLabel == null) return null

        // Matching is exact equality on the whole string. A key differing in case or with extra
        // whitespace falls to else and is shown raw. The two "pel.avant" and "pel.apres" keys map
        // to different strings.
        return when (specificationLabel) {
            "app.caraccomptes.pret.infotaux" -> resources.getString(StringResources.card_specification_infotaux)
            "app.caraccomptes.pep.nocaract.message" -> resources.getString(StringResources.card_specification_pep)
            "app.caraccomptes.weezbee.txinteret" -> resources.getString(StringResources.card_specification_weezbee_txinteret)
            "app.caraccomptes.plafond.illimite" -> resources.getString(StringResources.card_specification_plafond_illimite)
            "app.caraccomptes.status.defiscalise" -> resources.getString(StringResources.card_specification_status_defiscalise)
            "app.caraccomptes.status.soumis.prelevement.sociaux.pel" -> resources.getString(StringResources.card_specification_status_soumis_prelevement_sociaux_pel)
            "app.caraccomptes.status.soumis.prelevement.forf.unique.pel.avant" -> resources.getString(StringResources.card_specification_status_soumis_prelevement_forf_unique_pel_avant)
            "app.caraccomptes.status.soumis.prelevement.forf.unique.pel.apres" -> resources.getString(StringResources.card_specification_status_soumis_prelevement_forf_unique_pel_apres)
            else -> specificationLabel
        }
    }

}
