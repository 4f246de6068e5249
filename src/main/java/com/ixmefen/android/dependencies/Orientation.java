package com.ixmefen.android.dependencies;

/**
 * Device Orientations
 */
public enum Orientation {
    PORTRAIT("Portrait"),
    PORTRAITREVERSE("PortraitReverse"),
    LANDSCAPE("Landscape"),
    LANDSCAPEREVERSE("LandscapeReverse"),
    FACEUP("FaceUp"),
    FACEDOWN("FaceDown")
    ;

    private final String type;


    private Orientation(String type) {
        this.type = type;
    }


    /**
     * @return the primary normal orientation or self when not reversed.
     */
    public Orientation normalized() {
        // Maps reversed orientations to their upright form; FACEUP and FACEDOWN are returned
        // unchanged.
        if (this == PORTRAITREVERSE) {
            return PORTRAIT;
        }
        if (this == LANDSCAPEREVERSE) {
            return LANDSCAPE;
        }
        return this;
    }


    /** @return the orientation type */
    public String getType() {
        return type;
    }


    /** @return {@code true} if this orientation is reverse */
    public boolean isLandscape() {
        return this == LANDSCAPE || this == LANDSCAPEREVERSE;
    }

    public boolean isReverse() {
        // Face-up and face-down are never reverse.
        return this == PORTRAITREVERSE || this == LANDSCAPEREVERSE;
    }
}
