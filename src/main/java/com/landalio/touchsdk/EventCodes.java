package com.landalio.touchsdk;

import com.landalio.ClassicKeys;
import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.XorShiftRandom;
import com.landalio.Xoroshiro128;

@Deprecated
public final class EventCodes {
    public static final String EVENT_INIT;
    public static final String META_KEYDOWN;
    public static final String META_KEYU;
    public static final String META_SCROLL;
    public static final String META_WHEEL;
    public static final String EVENT_KEYBOARD_DOWN;
    public static final String EVENT_KEYBOARD_UP;
    public static final String EVENT_KEY_TAB;
    public static final String EVENT_KEY_ENTER;
    public static final String EVENT_KEY_CONTROL;
    public static final String EVENT_KEY_SHIFT;
    public static final String EVENT_KEY_ALT;
    public static final String EVENT_KEY_CAPSLOCK;
    public static final String EVENT_KEY_ARROWLEFT;
    public static final String EVENT_KEY_ARROWRIGHT;
    public static final String EVENT_KEY_ARROWUP;
    public static final String EVENT_KEY_ARROWDOWN;
    public static final String EVENT_WINDOW_VISIBILITY;
    public static final String EVENT_WINDOW_VISIBILITY_STATE;
    public static final String EVENT_STATE_CHANGE;
    public static final String EVENT_COPY;
    public static final String EVENT_PASTE;
    public static final String EVENT_CUT;
    public static final String EVENT_MOUSE_DOWN;
    public static final String EVENT_MOUSE_UP;
    public static final String EVENT_BLUR;
    public static final String EVENT_FOCUS;
    public static final String EVENT_WINDOW_BLUR;
    public static final String EVENT_WINDOW_FOCUS;
    public static final String EVENT_CONTEXTMENU;
    public static final String EVENT_SUBMIT;
    public static final String EVENT_UNKNOWN;
    public static final String EVENT_WINDOW_UNKNOWN;
    public static final String EVENT_DOM_LOADED;
    public static final String EVENT_PIXELRATIO;
    public static int keyState = 71;
    public static int keyMark;
    public static int counterOne = 1;
    public static int counterTwo = 2;


    public static int two() {
        return 2;
    }

    public static int three() {
        return 3;
    }

    // The event names are decoded once, when the class is loaded.
    static {
        EVENT_INIT = StringDecoder.decodeWithCodecInterned("O", (char) (Xoroshiro128.nextInt() ^ 0x41e6beab), (char) (ClassicKeys.nextKey() ^ 0xcd889cb5), (char) (ClassicKeys.nextKey() ^ 0xcd889ca7));
        META_KEYDOWN = StringDecoder.decodeWithCodecInterned(",", (char) (XorShiftRandom.nextInt() ^ 0x666231f6), (char) (Xoroshiro128.nextInt() ^ 0x41e6bed8), (char) (SeedRng.nextInt() ^ 0x893e6def));
        META_KEYU = StringDecoder.decodeWithCodecInterned("S", (char) (ClassicKeys.nextKey() ^ 0xcd889c7b), (char) (ClassicKeys.nextKey() ^ 0xcd889c5c), (char) (Xoroshiro128.nextInt() ^ 0x41e6be24));
        META_SCROLL = StringDecoder.decodeWithDecoderInterned("\t", (char) (XorShiftRandom.nextInt() ^ 0x66623151), (char) (XorShiftRandom.nextInt() ^ 0x666231b8));
        META_WHEEL = StringDecoder.decodeWithCodecInterned(")", (char) (SeedRng.nextInt() ^ 0x893e6dc0), (char) (SeedRng.nextInt() ^ 0x893e6d65), (char) (SeedRng.nextInt() ^ 0x893e6dee));
        EVENT_KEYBOARD_DOWN = StringDecoder.decodeWithCodecInterned("\u000e", (char) (ClassicKeys.nextKey() ^ 0xcd889c00), (char) (ClassicKeys.nextKey() ^ 0xcd889c55), (char) (XorShiftRandom.nextInt() ^ 0x666231b6));
        EVENT_KEYBOARD_UP = StringDecoder.decodeWithDecoderInterned("3", (char) (SeedRng.nextInt() ^ 0x893e6d53), (char) (Xoroshiro128.nextInt() ^ 0x41e6be20));
        EVENT_KEY_TAB = StringDecoder.decodeWithCodecInterned("N", (char) (Xoroshiro128.nextInt() ^ 0x41e6bef8), (char) (SeedRng.nextInt() ^ 0x893e6d67), (char) (SeedRng.nextInt() ^ 0x893e6de8));
        EVENT_KEY_ENTER = StringDecoder.decodeWithCodecInterned("\\", (char) (Xoroshiro128.nextInt() ^ 0x41e6be68), (char) (SeedRng.nextInt() ^ 0x893e6d20), (char) (XorShiftRandom.nextInt() ^ 0x666231b4));
        EVENT_KEY_CONTROL = StringDecoder.decodeWithDecoderInterned("(", (char) (Xoroshiro128.nextInt() ^ 0x41e6bead), (char) (0x41e6be24 ^ Xoroshiro128.nextInt()));
        EVENT_KEY_SHIFT = StringDecoder.decodeWithCodecInterned("q", (char) (ClassicKeys.nextKey() ^ 0xcd889c1c), (char) (ClassicKeys.nextKey() ^ 0xcd889c94), (char) (Xoroshiro128.nextInt() ^ 0x41e6be22));
        // Opaque state checks; they only update the counter fields.
        if ((counterOne + keyState) * keyState % counterTwo != keyMark) {
            keyState = three();
            keyMark = 89;
        }

        EVENT_KEY_ALT = StringDecoder.decodeWithCodecInterned("\u001f", (char) (XorShiftRandom.nextInt() ^ 0x66623185), (char) (Xoroshiro128.nextInt() ^ 0x41e6be51), (char) (ClassicKeys.nextKey() ^ 0xcd889ca2));
        EVENT_KEY_CAPSLOCK = StringDecoder.decodeWithDecoderInterned("<", (char) (ClassicKeys.nextKey() ^ 0xcd889c7d), (char) (XorShiftRandom.nextInt() ^ 0x666231b6));
        EVENT_KEY_ARROWLEFT = StringDecoder.decodeWithDecoderInterned("J", (char) (Xoroshiro128.nextInt() ^ 0x41e6bec2), (char) (Xoroshiro128.nextInt() ^ 0x41e6be26));
        EVENT_KEY_ARROWRIGHT = StringDecoder.decodeWithDecoderInterned("\u0011", (char) (SeedRng.nextInt() ^ 0x893e6d46), (char) (SeedRng.nextInt() ^ 0x893e6dec));
        EVENT_KEY_ARROWUP = StringDecoder.decodeWithDecoderInterned("\u0013", (char) (ClassicKeys.nextKey() ^ 0xcd889c4e), (char) (XorShiftRandom.nextInt() ^ 0x666231b0));
        EVENT_KEY_ARROWDOWN = StringDecoder.decodeWithCodecInterned("\t", (char) (SeedRng.nextInt() ^ 0x893e6df0), (char) (Xoroshiro128.nextInt() ^ 0x41e6be97), (char) (Xoroshiro128.nextInt() ^ 0x41e6be21));
        if ((keyState + counterOne) * keyState % two() != keyMark) {
            keyState = 16;
            keyMark = three();
        }

        EVENT_WINDOW_VISIBILITY = StringDecoder.decodeWithCodecInterned("A", (char) (XorShiftRandom.nextInt() ^ 0x6662316f), (char) (SeedRng.nextInt() ^ 0x893e6d03), (char) (XorShiftRandom.nextInt() ^ 0x666231b5));
        EVENT_WINDOW_VISIBILITY_STATE = StringDecoder.decodeWithCodecInterned("|", (char) (SeedRng.nextInt() ^ 0x893e6def), (char) (Xoroshiro128.nextInt() ^ 0x41e6be53), (char) (XorShiftRandom.nextInt() ^ 0x666231b4));
        EVENT_STATE_CHANGE = StringDecoder.decodeWithDecoderInterned("B", (char) (SeedRng.nextInt() ^ 0x893e6d73), (char) (SeedRng.nextInt() ^ 0x893e6dea));
        EVENT_COPY = StringDecoder.decodeWithCodecInterned("[", (char) (Xoroshiro128.nextInt() ^ 0x41e6bec7), (char) (Xoroshiro128.nextInt() ^ 0x41e6beb8), (char) (XorShiftRandom.nextInt() ^ 0x666231b2));
        EVENT_PASTE = StringDecoder.decodeWithDecoderInterned("\u0015", (char) (XorShiftRandom.nextInt() ^ 0x66623154), (char) (ClassicKeys.nextKey() ^ 0xcd889ca9));
        EVENT_CUT = StringDecoder.decodeWithDecoderInterned("|", (char) (Xoroshiro128.nextInt() ^ 0x41e6bec6), (char) (SeedRng.nextInt() ^ 0x893e6de5));
        EVENT_MOUSE_DOWN = StringDecoder.decodeWithCodecInterned(".", (char) (XorShiftRandom.nextInt() ^ 0x666231d3), (char) (SeedRng.nextInt() ^ 0x893e6d5c), (char) (ClassicKeys.nextKey() ^ 0xcd889ca5));
        EVENT_MOUSE_UP = StringDecoder.decodeWithDecoderInterned(":", (char) (Xoroshiro128.nextInt() ^ 0x41e6be28), (char) (ClassicKeys.nextKey() ^ 0xcd889ca9));
        EVENT_BLUR = StringDecoder.decodeWithDecoderInterned("\u001f", (char) (ClassicKeys.nextKey() ^ 0xcd889c3b), (char) (Xoroshiro128.nextInt() ^ 0x41e6be23));
        EVENT_FOCUS = StringDecoder.decodeWithCodecInterned("R", (char) (SeedRng.nextInt() ^ 0x893e6dc0), (char) (XorShiftRandom.nextInt() ^ 0x66623120), (char) (SeedRng.nextInt() ^ 0x893e6dee));
        EVENT_WINDOW_BLUR = StringDecoder.decodeWithCodecInterned("\u001a", (char) (Xoroshiro128.nextInt() ^ 0x41e6be85), (char) (XorShiftRandom.nextInt() ^ 0x66623129), (char) (Xoroshiro128.nextInt() ^ 0x41e6be21));
        EVENT_WINDOW_FOCUS = StringDecoder.decodeWithCodecInterned("\u001b", (char) (ClassicKeys.nextKey() ^ 0xcd889c4d), (char) (SeedRng.nextInt() ^ 0x893e6d53), (char) (SeedRng.nextInt() ^ 0x893e6dec));
        EVENT_CONTEXTMENU = StringDecoder.decodeWithCodecInterned("H", (char) (XorShiftRandom.nextInt() ^ 0x6662315e), (char) (ClassicKeys.nextKey() ^ 0xcd889c21), (char) (ClassicKeys.nextKey() ^ 0xcd889ca6));
        EVENT_SUBMIT = StringDecoder.decodeWithDecoderInterned("y", (char) (SeedRng.nextInt() ^ 0x893e6d9a), (char) (XorShiftRandom.nextInt() ^ 0x666231b6));
        EVENT_UNKNOWN = StringDecoder.decodeWithCodecInterned("y", (char) (Xoroshiro128.nextInt() ^ 0x41e6be79), (char) (Xoroshiro128.nextInt() ^ 0x41e6be1c), (char) (SeedRng.nextInt() ^ 0x893e6ded));
        EVENT_WINDOW_UNKNOWN = StringDecoder.decodeWithCodecInterned("!", (char) (Xoroshiro128.nextInt() ^ 0x41e6bec0), (char) (ClassicKeys.nextKey() ^ 0xcd889c2d), (char) (SeedRng.nextInt() ^ 0x893e6deb));
        EVENT_DOM_LOADED = StringDecoder.decodeWithCodecInterned("S", (char) (Xoroshiro128.nextInt() ^ 0x41e6be2e), (char) (SeedRng.nextInt() ^ 0x893e6d79), (char) (XorShiftRandom.nextInt() ^ 0x666231b2));
        EVENT_PIXELRATIO = StringDecoder.decodeWithDecoderInterned("!", (char) (Xoroshiro128.nextInt() ^ 0x41e6befb), (char) (SeedRng.nextInt() ^ 0x893e6de9));
    }
}
