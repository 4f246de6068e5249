package net.norvemex.mescomptes.rib;

/**
 * Injects the members of {@link RibDetailActivity}.
 */
public interface RibDetailMembersInjector {
    /**
     * Must be called before the activity uses presenter or fileProvider; until then they are
     * unset.
     */
    void inject(RibDetailActivity ribActivity);
}
