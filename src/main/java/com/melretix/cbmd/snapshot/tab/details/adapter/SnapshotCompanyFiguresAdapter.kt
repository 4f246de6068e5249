/*
 * Feeds a table widget with company figures from CompanyFiguresVM: a label column plus previous-,
 * current- and next-year columns, with column indices taken from the ordinals of Columns. The
 * table asks for header and cell views by index, and each column inflates its own layout; the
 * views are then bound by writing text from the view model into them. The last entry of dataRows
 * is a summary row with only two cells. Its label goes in the first cell, and a single value taken
 * from currentYearValue fills the second cell, which spans the three year columns.
 */
package com.melretix.cbmd.snapshot.tab.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView

import com.melretix.cbmd.snapshot.viewmodel.CompanyFiguresDataRow
import com.melretix.cbmd.snapshot.viewmodel.CompanyFiguresVM
import com.melretix.cbmd.widget.tableview.TableAdapter
import com.melretix.md.R

class SnapshotCompanyFiguresAdapter(context: Context, val companyFiguresVM: CompanyFiguresVM) : TableAdapter {

    companion object {

        /**
         * Index of the summary row's value cell, equal to PREVIOUS_YEAR's ordinal, so that cell is
         * inflated from the previous-year layout before its span is widened.
         */
        const val ACCUMULATION_VALUE_COLUMN_INDEX = 1
        const val ACCUMULATION_COLUMN_COUNT = 2
    }

    /**
     * Ordinals are the column indices everywhere: LABEL 0, PREVIOUS_YEAR 1, CURRENT_YEAR 2,
     * NEXT_YEAR 3; a new constant without a branch in each when makes those methods throw
     * IllegalArgumentException.
     */
    enum class Columns {
        LABEL, PREVIOUS_YEAR, CURRENT_YEAR, NEXT_YEAR
    }

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Fixed at construction from the size of dataRows at that moment; with 5 rows it is 4, and
     * with no rows it is -1, which matches no row, so every row gets four columns.
     */
    private val accumulationRow = companyFiguresVM.dataRows.size - 1

    override fun getHeaderColumnCount(): Int {
        return Columns.values().size
    }

    override fun getHeaderView(parentView: ViewGroup, column: Int): View? {
        val layoutResId = when {
            column == Columns.LABEL.ordinal -> R.layout.obr_row_item_snapshot_company_figures_adapter_header_label
            column == Columns.PREVIOUS_YEAR.ordinal -> R.layout.obr_row_item_snapshot_company_figures_adapter_header_prev_year
            column == Columns.CURRENT_YEAR.ordinal -> R.layout.obr_row_item_snapshot_company_figures_adapter_header_cur_year
            column == Columns.NEXT_YEAR.ordinal -> R.layout.obr_row_item_snapshot_company_figures_adapter_header_next_year
            else -> throw IllegalArgumentException("Not a valid column")
        }
        return layoutInflater.inflate(layoutResId, parentView, false)
    }

    override fun bindHeaderView(view: View, column: Int) {
        // Only year headers get text from the view model; the label header keeps what its layout
        // holds.
        if (column == Columns.LABEL.ordinal) {
            return
        }

        // Year header layouts must inflate to a TextView, or this cast throws ClassCastException.
        val textView = view as TextView

        val text = when {
            column == Columns.PREVIOUS_YEAR.ordinal -> companyFiguresVM.headerPreviousYear
            column == Columns.CURRENT_YEAR.ordinal -> companyFiguresVM.headerCurrentYear
            column == Columns.NEXT_YEAR.ordinal -> companyFiguresVM.headerNextYear
            else -> throw IllegalArgumentException("Not a valid column")
        }
        textView.text = text
    }

    override fun getRowCount(): Int {
        return companyFiguresVM.dataRows.size
    }

    override fun getColumnCount(row: Int): Int {
        return when (row) {
            // With 5 rows, row 4 reports 2 cells, and rows 0 to 3 report 4.
            accumulationRow -> ACCUMULATION_COLUMN_COUNT
            else -> Columns.values().size
        }
    }

    override fun getCellView(parentView: ViewGroup, row: Int, column: Int): View {
        val layoutResId = when {
            column == Columns.LABEL.ordinal -> R.layout.obr_row_item_snapshot_company_figures_adapter_label
            column == Columns.PREVIOUS_YEAR.ordinal -> R.layout.obr_row_item_snapshot_company_figures_adapter_prev_year
            column == Columns.CURRENT_YEAR.ordinal -> R.layout.obr_row_item_snapshot_company_figures_adapter_cur_year
            column == Columns.NEXT_YEAR.ordinal -> R.layout.obr_row_item_snapshot_company_figures_adapter_next_year
            else -> throw IllegalArgumentException("Not a valid column number: $column.")
        }
        val view = layoutInflater.inflate(layoutResId, parentView, false)
        // With column 1 and span 3, this cell covers columns 1 to 3, which is why the row needs
        // just two cells. The cast needs parentView to hand out TableRow.LayoutParams, as a
        // TableRow does when it is passed to inflate.
        if (row == accumulationRow && column == ACCUMULATION_VALUE_COLUMN_INDEX) {
            // The accumulation value stretches across the three year columns
            (view.layoutParams as TableRow.LayoutParams).apply {
                this.column = ACCUMULATION_VALUE_COLUMN_INDEX
                span = 3
                view.layoutParams = this
            }
        }
        return view
    }

    override fun bindView(view: View, row: Int, column: Int) {
        val textView = view as TextView

        // Each element of dataRows is cast to CompanyFiguresDataRow, and any other type throws
        // ClassCastException.
        when (row) {
            accumulationRow -> when (column) {
                Columns.LABEL.ordinal -> textView.text =
                        (companyFiguresVM.dataRows[row] as CompanyFiguresDataRow).labelName
                // The summary row shows currentYearValue only; its previous- and next-year values
                // are not displayed.
                ACCUMULATION_VALUE_COLUMN_INDEX -> textView.text =
                        (companyFiguresVM.dataRows[row] as CompanyFiguresDataRow).currentYearValue

                else -> throw IllegalArgumentException("Not a valid column number: $column.")
            }
            else -> when (column) {
                Columns.LABEL.ordinal -> textView.text =
                        (companyFiguresVM.dataRows[row] as CompanyFiguresDataRow).labelName
                Columns.PREVIOUS_YEAR.ordinal -> textView.text = (companyFiguresVM.dataRows[row] as
                        CompanyFiguresDataRow).previousYearValue
                Columns.CURRENT_YEAR.ordinal -> textView.text =
                        (companyFiguresVM.dataRows[row] as CompanyFiguresDataRow).currentYearValue
                Columns.NEXT_YEAR.ordinal -> textView.text =
                        (companyFiguresVM.dataRows[row] as CompanyFiguresDataRow).nextYearValue

                else -> throw IllegalArgumentException("Not a valid column number: $column.")
            }
        }
    }
}
