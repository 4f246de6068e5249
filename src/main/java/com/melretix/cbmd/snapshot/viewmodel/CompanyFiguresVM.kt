/*
 * Year headers plus data rows; @JvmOverloads gives Java constructors that omit trailing fields,
 * which then default to empty.
 */
package com.melretix.cbmd.snapshot.viewmodel

data class CompanyFiguresVM @JvmOverloads constructor(
    val headerPreviousYear: String = "",
    val headerCurrentYear: String = "",
    val headerNextYear: String = "",
    val dataRows: List<CompanyFiguresDataRow> = emptyList()
)
