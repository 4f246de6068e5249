/*
 * Bundles everything the professional situation screen needs: the field display model, the option
 * lists for each picker and the date the date picker opens on.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import org.threeten.bp.LocalDate

/**
 * The screen's job start date is always non-null; the display model's jobStartDate holds the
 * stored text, or null.
 */
data class OnePrevProfessionalSituationViewStateDisplayModel(
    val professionalSituationDisplayModel: OnePrevProfessionalSituationDisplayModel,
    val professionalSituationItems: List<ValueParam>,
    val professionalStatusItems: List<ValueParam>,
    val professionalProfessionItems: List<ValueParam>,
    val contractTypeItems: List<ValueParam>,
    val jobStartDate: LocalDate
)
