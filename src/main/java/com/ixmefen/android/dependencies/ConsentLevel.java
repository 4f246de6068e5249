package com.ixmefen.android.dependencies;

/**
 * Defines various consent levels
 */
public class ConsentLevel {

    /**
     * EMPTY is a level whose value is the empty string.
     */
    public static final ConsentLevel EMPTY = new ConsentLevel("");
    public static final ConsentLevel LEVEL_1 = new ConsentLevel("1");
    @Deprecated public static final ConsentLevel LEVEL_2 = new ConsentLevel("2");
    public static final ConsentLevel LEVEL_3 = new ConsentLevel("3");

    /**
     * Order follows the level values; LEVEL_2 is still listed despite being deprecated.
     */
    public static final ConsentLevel[] ALL = new ConsentLevel[]{
            EMPTY, LEVEL_1, LEVEL_2, LEVEL_3
    };

    public final String value;

    /**
     * Public constructor, so levels outside ALL can exist; instances are compared by identity as
     * no equals is defined.
     */
    public ConsentLevel(String value) {
        this.value = value;
    }


    /** @return the default consent level which is presently {@link #LEVEL_3} */
    public static ConsentLevel defaultLevel() {
        return LEVEL_3;
    }


    /** @return value of the level */
    public String getValue() {
        return value;
    }
}
