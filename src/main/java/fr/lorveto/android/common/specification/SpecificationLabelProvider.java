/*
 * Maps a specification key to the label text displayed for it.
 */
package fr.lorveto.android.common.specification;

import fr.lorveto.comptes.specification.entity.SpecificationKey;

public interface SpecificationLabelProvider {
    String getLabel(SpecificationKey key);
}
