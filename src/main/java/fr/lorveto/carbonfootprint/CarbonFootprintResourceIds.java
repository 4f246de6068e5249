package fr.lorveto.carbonfootprint;

// Raw resource identifiers used by the carbon footprint module.
public final class CarbonFootprintResourceIds {

    /**
     * Raw resource ids are fixed by the generated resource table and must change whenever it is
     * regenerated.
     */
    public static final int titleRes = 2131820549;

    public static final int subtitleRes = 2131820550;

    public static final int actionRes = 2131820551;
}
