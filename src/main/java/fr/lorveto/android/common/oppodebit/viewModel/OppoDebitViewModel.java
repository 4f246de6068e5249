/*
 * Declares a marker interface for the OppoDebit view model, with no members.
 */
package fr.lorveto.android.common.oppodebit.viewModel;

public interface OppoDebitViewModel {
}
