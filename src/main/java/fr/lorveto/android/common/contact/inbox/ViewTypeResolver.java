/*
 * Lets every inbox row report its own view type by calling back into a ViewTypeMapper.
 */
package fr.lorveto.android.common.contact.inbox;

public interface ViewTypeResolver {

    int resolveViewType(final ViewTypeMapper mapper);

}
