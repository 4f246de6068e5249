/*
 * Exposes a grid's column and row counts and its cell width and height.
 */
package fr.lorveto.authentication.infrastructure.android.grid;

public interface GridLayout2 {
	int getColumnCount();

	int getRowCount();

	int getCellWidth();

	int getCellHeight();
}
