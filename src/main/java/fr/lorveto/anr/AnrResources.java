package fr.lorveto.anr;

/** Resource ids used by the anr module. */
public final class AnrResources {
    /**
     * Values are assigned in the static block below rather than inline.
     */
    public static final int anrInfrastructureOptin;
    public static final int anrFormSubtitle;

    static {
        anrInfrastructureOptin = 2131958382;
        anrFormSubtitle = 2131958383;
    }
}
