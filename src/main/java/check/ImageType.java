package check;

public enum ImageType {
    NotDefined,
    File,         // Image is a file
    Memory;       // Image is in memory

    /**
     * Cached values() array; index it by ordinal instead of calling values() again.
     */
    public static final ImageType[] VALUES = values();
}
