/*
 * Wraps a native single-character score object, either created natively or taken from an existing
 * handle.
 */
package check;

import com.lorratec.jni.NativeSingleCharacterScore;

/**
 * Represents a single character score result
 */
public final class CharacterHandle extends ImageHandleBase {

    public CharacterHandle() {
        super(NativeSingleCharacterScore.SingleCharacterScore());
    }

    public CharacterHandle(int code) {
        super(code);
    }

}
