package fr.lorveto.carbonfootprint;

// Raw resource identifiers of the carbon footprint texts.
public final class CarbonFootprintTextIds {

    /**
     * Raw resource ids that must stay in step with the generated resource table.
     */
    public static final int headerRes = 2131952676;

    public static final int bodyRes = 2131952738;

    public static final int footerRes = 2131952743;

    public static final int buttonRes = 2131952758;
}
