/*
 * View contract with two calls: load, and showing a message string.
 */
package fr.lorveto.android.common.card;

public interface CardListView {
	void load();

	void showMessage(String string);
}
