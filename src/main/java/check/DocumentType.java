/*
 * VALUES caches values() so a raw ordinal can be turned into a constant.
 */
package check;

/**
 * Kind of document
 */
public enum DocumentType {
    NotDefined,
    Check,
    Custom,
    SingleField,
    Specific;

    public static final DocumentType[] VALUES;

    static {
        VALUES = values();
    }

}
