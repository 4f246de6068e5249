/*
 * Declares no methods, so any class can implement it as a pure type tag.
 */
package fr.lorveto.android.common.card.displaymodel;

public interface CardDisplayModel {
}
