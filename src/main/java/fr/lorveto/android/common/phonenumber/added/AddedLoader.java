/*
 * A single-operation contract, load(), which ExecutorAddedLoader both implements and wraps.
 */
package fr.lorveto.android.common.phonenumber.added;

public interface AddedLoader {
    void load();
}
