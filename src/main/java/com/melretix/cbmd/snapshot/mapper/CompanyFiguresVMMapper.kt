/*
 * Turns a list of company-figure rows into a CompanyFiguresVM. The first row gives the three year
 * headings. The middle rows become data rows through toCompanyFiguresDataRow. The last row is
 * rebuilt with its amounts reformatted. A list with fewer than six rows yields a default view
 * model.
 */
package com.melretix.cbmd.snapshot.mapper

import com.melretix.cbmd.snapshot.viewmodel.CompanyFiguresDataRow
import com.melretix.cbmd.snapshot.viewmodel.CompanyFiguresVM
import com.melretix.cbmd.snapshot.viewmodel.toCompanyFiguresDataRow
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.formatter.ObrMax2DecimalsFormatter
import com.melretix.service.model.business.response.snapshot.CompanyFiguresBM

import java.util.Locale

internal object CompanyFiguresVMMapper :
    Transform<List<CompanyFiguresBM>, CompanyFiguresVM> {
    /**
     * Removes non-breaking and ordinary spaces and turns commas into points before parsing, so "1
     * 234,5" becomes "1234.5". Text that still fails to parse is returned unchanged, such as an
     * empty string or a dash.
     */
    private fun formatAmount(data: String): String {
        return try {
            ObrMax2DecimalsFormatter
                .format(
                    data
                        .replace('\u00A0',' ')
                        .replace(" ","",false)
                        .replace(",",".",false).toDouble()
                )
        } catch (nfe: NumberFormatException) {
            data
        }
    }

    override fun transform(data: List<CompanyFiguresBM>): CompanyFiguresVM {
        return when {
            // With six or more rows, the getOrNull calls on index 0 always find a row. Missing
            // year texts fall back to empty strings before upper-casing.
            data.size < 6 -> CompanyFiguresVM()
            else -> CompanyFiguresVM(
                (data.getOrNull(0)?.previousYear ?: "").uppercase(Locale.getDefault()),
                (data.getOrNull(0)?.currentYear ?: "").uppercase(Locale.getDefault()),
                (data.getOrNull(0)?.nextYear ?: "").uppercase(Locale.getDefault()),
                data.drop(1).dropLast(1)
                    .map { it.toCompanyFiguresDataRow() }
                    .toMutableList().apply {
                        // The first and last rows are left out of the mapped middle rows. The last
                        // row is appended on its own so that its three amounts go through
                        // formatAmount, while its label is kept as it is.
                        add(
                            CompanyFiguresDataRow(
                                data.last().labelName ?: "",
                                formatAmount(data.last().previousYear ?: ""),
                                formatAmount(data.last().currentYear ?: ""),
                                formatAmount(data.last().nextYear ?: "")
                            )
                        )
                    }
            )
        }
    }
}
