/*
 * One label and three yearly values, all non-null strings that default to empty.
 */
package com.melretix.cbmd.snapshot.viewmodel

data class CompanyFiguresDataRow(
    val labelName: String = "",
    val previousYearValue: String = "",
    val currentYearValue: String = "",
    val nextYearValue: String = ""
)
