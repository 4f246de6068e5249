package fr.lorveto.personalloan.nonpoka.profile.data.repository

import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * The borrower's saved answers for one project. The codes are those of the parameters lists;
 * optionAmount1..4 are the incomes step's four amounts and historyAmount1..4 the charges step's,
 * in their fields' order.
 */
data class ProjectDetails(
    val borrowersQualityCode: String,
    val relationCode: String,
    val familySituationCode: String?,
    val childrenCount: Int?,
    val residenceCode: String?,
    val activityCode: String?,
    val professionCode: String?,
    val contractCode: String?,
    val employerName: String?,
    val contractStartDate: LocalDate?,
    val contractEndDate: LocalDate?,
    val optionAmount1: BigDecimal?,
    val optionAmount2: BigDecimal?,
    val optionAmount3: BigDecimal?,
    val optionAmount4: BigDecimal?,
    val historyAmount1: BigDecimal?,
    val historyAmount2: BigDecimal?,
    val historyAmount3: BigDecimal?,
    val historyAmount4: BigDecimal?
)
