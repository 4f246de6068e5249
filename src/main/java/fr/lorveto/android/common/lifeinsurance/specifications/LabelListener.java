/*
 * Callback with one method, accept, that receives a label string.
 */
package fr.lorveto.android.common.lifeinsurance.specifications;

public interface LabelListener {

    void accept(String label);

}
