package com.landalio;

/**
 * Keystroke tracker that differs from its base only in a fixed log tag, built in the constructor
 * from two decoded characters and returned by getLogTag.
 */
public class TaggedValue extends BaseKeystrokeTracker {
    public static int limit;
    public static int stepCount;
    public static int modulus;

    static {
        TaggedValue.stepCount = 1;
        TaggedValue.modulus = 2;
        TaggedValue.limit = 95;
    }

    public TaggedValue(final String name) {
        super(name);
        this.logTag = StringDecoder.decodeWithDecoderInterned("", (char)(ClassicKeys.nextInt() ^ 0xcd889ccf), (char)(Xoroshiro128.nextInt() ^ 0x41e6be27));
    }

    public static int getSlot() {
        return 66;
    }

    @Override
    public final String getLogTag() {
        final String logTag = this.logTag;
        // 95 * 96 is even, so with modulus 2 the check yields 0 and the tag is returned unchanged.
        if (TaggedValue.limit * (TaggedValue.stepCount + TaggedValue.limit) % TaggedValue.modulus != 0) {
            TaggedValue.limit = getSlot();
            TaggedValue.stepCount = getSlot();
        }
        return logTag;
    }
}
