package check;

/**
 * Represents a container of recognition score results
 */
public final class CharacterResultsSummary extends ImageHandleBase {

    /**
     * Only wraps a handle obtained elsewhere; nothing native is created here.
     */
    public CharacterResultsSummary(int code) {
        super(code);
    }

}
