/*
 * Holds the message texts and operation names used by the secure storage exceptions as public
 * string constants, each set once in the static initializer. The initializer first calls
 * initialize() to set the shared decoding parameters. It then fills each constant through one of
 * two decoders: decodeTable maps input values in reverse order through a lookup table, and
 * decodeStream XORs input chars with a generated keystream. Each decoder runs its loop while
 * holding a lock owned by a separate state class and keeps its loop counter in that class. Every
 * result is interned.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.StreamCipherState;
import com.cipher.state.TableCipherState;

/**
 * Common constants and Message for secure storage exceptions
 * 
 */
public class SafeErrorMessage {

    /**
     * Lookup table read by decodeTable; an input value, shifted, selects an entry and offset is
     * subtracted from it.
     */
    private static char[] tableChars;
    /**
     * Read only by the initializer's last step, which adds 67 to it.
     */
    private static int sequence = 1;
    /**
     * When set, decodeTable takes the byteInput path before checking anything else.
     */
    private static boolean useBytesInput;
    /**
     * mask, salt and key are all XORed into every char decodeStream outputs; the cast to char
     * keeps only the low 16 bits of mask.
     */
    private static long mask;
    private static int offset;
    private static int salt;
    private static char key;
    /**
     * Checked by decodeTable only when useBytesInput is false; it selects the charInput path, and
     * intInput is used when it is also false.
     */
    private static boolean useStringInput;

    /**
     * Each constant below is assigned exactly once in the static block, so all are set before
     * other code can read them.
     */
    public static final String KEYPAIR_NOT_GENERATED_ERROR_MSG;
    public static final String SAFE_UNEXPECTED_ERROR;
    public static final String ALIAS_NOT_FOUND;
    public static final String KEYSTORE_ERROR_NO_EXC_MSG;
    public static final String KEYSTORE_ERROR_MSG;
    public static final String SECURE_STORAGE_STATE_ERROR_MSG;
    public static final String SAFE_STATE_ERROR_MSG;
    public static final String OP_GEN_TEST_KEYPAIR;
    public static final String OP_GEN_KEYPAIR;
    public static final String OP_CREATE_SSP;
    public static final String OP_VALIDITY_CHECK;
    public static final String OP_KEY_EXIST;
    public static final String OP_REINIT;
    public static final String OP_RESET;
    public static final String OP_REMOVE_KEY;
    public static final String OP_DISPOSE;
    public static final String OP_GET_PUB_KEY;
    public static final String OP_CONTAINS;
    public static final String OP_PUT;
    public static final String OP_GET;
    public static final String OP_CHECKKEY;
    public static final String OP_CONSTRUCT;
    public static final String OP_LOAD;
    public static final String OP_INITIALIZE;
    public static final String OP_WRAPPED_DATA_STATUS;
    public static final String OP_RETRIEVE_OLD_SAFE_KEYS;
    public static final String OP_MIGRATE_KEY;
    public static final String OP_MIGRATE_DATA;
    public static final String OP_WRAP;
    public static final String OP_UNWRAP;
    public static final String OP_WRAPKEY;
    public static final String OP_UNWRAPKEY;

    /**
     * Set at the end of the initializer to (sequence + 67) % 128.
     */
    private static int errorState;

    static {
        // Must run before any decoding, because both decoders read the table, offset, flags and
        // masks that initialize() assigns.
        initialize();
        // The first argument is the shift applied to each input value; the two nulls leave the
        // char and int inputs unset, and initialize() set useBytesInput, so the byte path is
        // taken.
        KEYPAIR_NOT_GENERATED_ERROR_MSG = decodeTable(TextUtils.getTrimmedLength("") + 127, null, null,
                "")
                .intern();
        // Arguments are a state seed, a carry seed, a value added to the third carry char, a mask
        // XORed into the first state char, and the data to decode.
        SAFE_UNEXPECTED_ERROR = decodeStream("", "",
                -1897622416 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (Color.red(0) + 57555),
                "")
                .intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Packing child 0 of group 0 sets the top bit, so the value is negative and the shift is
        // 126 + 1 = 127.
        ALIAS_NOT_FOUND = decodeTable(126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), null,
                null,
                "")
                .intern();
        KEYSTORE_ERROR_NO_EXC_MSG = decodeTable(Color.argb(0, 0, 0, 0) + 127, null, null,
                "")
                .intern();
        KEYSTORE_ERROR_MSG = decodeTable(TextUtils.indexOf("", "", 0) + 127, null, null,
                "")
                .intern();
        SECURE_STORAGE_STATE_ERROR_MSG = decodeTable(TextUtils.getTrimmedLength("") + 127, null, null,
                "")
                .intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Only the sign of the elapsed time since boot is used; a positive value adds 1 to 126.
        SAFE_STATE_ERROR_MSG = decodeTable((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126, null,
                null,
                "")
                .intern();
        // getDefaultSize returns the size argument for an unspecified measure spec, 0 here, so the
        // carry shift is the negative base.
        OP_GEN_TEST_KEYPAIR = decodeStream("", "",
                View.getDefaultSize(0, 0) - 1268513189, (char) KeyEvent.keyCodeFromString(""),
                "")
                .intern();
        // The byte cast keeps only the low 8 bits of the modifier mask before 37699 is added, and
        // the char cast narrows the sum.
        OP_GEN_KEYPAIR = decodeStream("", "",
                ViewConfiguration.getTouchSlop() >> 8, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 37699),
                "")
                .intern();
        // Color.argb with all components zero is 0, so no carry shift is added.
        OP_CREATE_SSP = decodeStream("", "", Color.argb(0, 0, 0, 0),
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 5626),
                "")
                .intern();
        OP_VALIDITY_CHECK = decodeTable(View.getDefaultSize(0, 0) + 127, null, null,
                "")
                .intern();
        // Gravity.getAbsoluteGravity(0, 0) is 0, leaving a shift of 127.
        OP_KEY_EXIST = decodeTable(127 - Gravity.getAbsoluteGravity(0, 0), null, null,
                "").intern();
        // getPackedPositionType(0L) reports a group position, which is 0.
        OP_REINIT = decodeStream("", "",
                ExpandableListView.getPackedPositionType(0L), (char) (TextUtils.lastIndexOf("", '0', 0) + 9504),
                "").intern();
        OP_RESET = decodeTable(TextUtils.indexOf("", '0') + 128, null, null, "").intern();
        OP_REMOVE_KEY = decodeTable(127 - TextUtils.indexOf("", "", 0, 0), null, null,
                "").intern();
        // Only bits 16 and up of the maximum key code reach the sum, so a key code below 65536
        // adds nothing to the base.
        int disposeShift = (KeyEvent.getMaxKeyCode() >> 16) + 1781802656;
        // Only the sign of the converted angle becomes the state mask; -1 would narrow to the char
        // 65535.
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        OP_DISPOSE = decodeStream("", "", disposeShift,
                (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                "").intern();
        // Both platform values are shifted right, so only their high bits reach the carry shift
        // and the mask.
        OP_GET_PUB_KEY = decodeStream("", "",
                ViewConfiguration.getPressedStateDuration() >> 16,
                (char) (26509 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                "").intern();
        OP_CONTAINS = decodeTable(TextUtils.getOffsetAfter("", 0) + 127, null, null,
                "").intern();
        int putShift = 345364387 - TextUtils.indexOf("", '0');
        float scrollFriction = ViewConfiguration.getScrollFriction();
        OP_PUT = decodeStream("", "", putShift,
                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 63604), "")
                .intern();
        OP_GET = decodeStream("", "",
                1558867674 - KeyEvent.keyCodeFromString(""),
                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 22627), "").intern();
        OP_CHECKKEY = decodeTable((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, null,
                "").intern();
        OP_CONSTRUCT = decodeStream("", "",
                1682052342 - TextUtils.lastIndexOf("", '0', 0, 0),
                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                "").intern();
        OP_LOAD = decodeTable(127 - ExpandableListView.getPackedPositionGroup(0L), null, null, "")
                .intern();
        // resolveSizeAndState(0, 0, 0) resolves to size 0, leaving a shift of 127.
        OP_INITIALIZE = decodeTable(127 - View.resolveSizeAndState(0, 0, 0), null, null,
                "").intern();
        OP_WRAPPED_DATA_STATUS = decodeTable(KeyEvent.getDeadChar(0, 0) + 127, null, null,
                "")
                .intern();
        // Thread priority plus 20 lies between 0 and 39, so shifting it right by 6 gives a mask of
        // 0.
        OP_RETRIEVE_OLD_SAFE_KEYS = decodeStream("", "",
                KeyEvent.normalizeMetaState(0), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                "")
                .intern();
        OP_MIGRATE_KEY = decodeStream("", "",
                2072810807 - TextUtils.indexOf("", '0', 0), (char) TextUtils.indexOf("", ""),
                "").intern();
        // MeasureSpec.getMode(0) is the unspecified mode, 0, so no carry shift is added.
        OP_MIGRATE_DATA = decodeStream("", "", View.MeasureSpec.getMode(0),
                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                "").intern();
        int size = View.MeasureSpec.getSize(0);
        // complexToFraction of 0 is 0.0, so the sign term is 0 and the mask is 41162.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        OP_WRAP = decodeStream("", "", size,
                (char) (41162 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                "").intern();
        OP_UNWRAP = decodeTable(Gravity.getAbsoluteGravity(0, 0) + 127, null, null, "")
                .intern();
        // getMirror returns a digit unchanged, so the mask is 48 - 48 = 0.
        OP_WRAPKEY = decodeStream("", "", TextUtils.getOffsetBefore("", 0),
                (char) (AndroidCharacter.getMirror('0') - 48), "")
                .intern();
        // getPackedPositionChild reports -1 for a group position, so -1 minus it gives 0.
        int unwrapKeyShift = -1 - ExpandableListView.getPackedPositionChild(0L);
        // This packed child position is negative, so the mask is -1 + 1 = 0.
        long unwrapKeyPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        OP_UNWRAPKEY = decodeStream("", "", unwrapKeyShift,
                (char) ((unwrapKeyPackedPosition < 0L ? -1 : unwrapKeyPackedPosition == 0L ? 0 : 1) + 1),
                "").intern();
        // With sequence at 1 this gives 68, so errorState is 68 and, 68 being even, the branch
        // below is not entered.
        int nextSequence = sequence + 67;
        errorState = nextSequence % 128;
        if ((nextSequence % 2 != 0 ? 1 : 0) == 1) {
            try {
                int quotient = 98 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decodes a string by reading the input backwards and mapping each value through the lookup table.
     */
    private static String decodeTable(int shift, String charInput, int[] intInput, String byteInput) {
        try {
            // The string argument names the charset used to turn byteInput into bytes.
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("") : byteInput);
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            String string;
            // The loop counter and length live in shared static fields of TableCipherState, so the
            // whole decode must hold its lock.
            synchronized (TableCipherState.lock) {
                char[] table = tableChars;
                int tableOffset = offset;
                // Byte input takes priority; intInput is read only when both flags are false.
                if (useBytesInput) {
                    char[] arrayOfChar1 = new char[TableCipherState.length = bytes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        // Input is read from the end, so for length 3 output 0 comes from input 2;
                        // the byte value plus shift indexes the table and offset is subtracted.
                        arrayOfChar1[position] = (char) (table[bytes[TableCipherState.length - 1 - position] + shift] - tableOffset);
                        // Writing the counter back each step keeps TableCipherState.index at the
                        // next position to fill.
                        TableCipherState.index = position + 1;
                    }
                    // Returning inside the synchronized block still releases the lock.
                    return new String(arrayOfChar1);
                }
                if (useStringInput) {
                    char[] arrayOfChar2 = new char[TableCipherState.length = chars.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        // Unlike the byte path, the shift is subtracted from the char value before
                        // the table lookup.
                        arrayOfChar2[position] = (char) (table[chars[TableCipherState.length - 1 - position] - shift] - tableOffset);
                        TableCipherState.index = position + 1;
                    }
                    return new String(arrayOfChar2);
                }
                char[] arrayOfChar3 = new char[TableCipherState.length = intInput.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    int position = TableCipherState.index;
                    // Same reversed mapping for int values, again subtracting the shift.
                    arrayOfChar3[position] = (char) (table[intInput[TableCipherState.length - 1 - position] - shift] - tableOffset);
                    TableCipherState.index = position + 1;
                }
                string = new String(arrayOfChar3);
            }
            return string;
        } catch (Throwable thrown) {
            // rethrow never returns; its unchecked cast lets a checked Throwable leave unchanged,
            // and the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a string by XOR-ing it with a keystream derived from the state and carry seeds.
     */
    private static String decodeStream(String stateSeed, String carrySeed, int carryShift, char stateMask, String data) {
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] carryChars = (char[]) (carrySeed != null ? carrySeed.toCharArray() : carrySeed);
        char[] stateChars = (char[]) (stateSeed != null ? stateSeed.toCharArray() : stateSeed);
        synchronized (StreamCipherState.lock) {
            // The seeds are cloned under the lock, so the working state belongs to this call
            // alone.
            char[] state = (char[]) stateChars.clone();
            char[] carry = (char[]) carryChars.clone();
            // Both seeds need at least four chars, since every index below is taken modulo 4.
            state[0] = (char) (stateMask ^ state[0]);
            // The char cast keeps the low 16 bits of carryShift, so 65537 adds 1.
            carry[2] += (char) carryShift;
            int length = dataChars.length;
            char[] result = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int position = StreamCipherState.index;
                // Slots rotate over four positions: at position 0 the carry comes from slot 2 and
                // slot 3 is updated; at position 1 slot 3 is read and slot 0 updated.
                int carryIndex = (position + 2) % 4;
                int nextIndex = (position + 3) % 4;
                int product = state[position % 4] * 32718;
                char carryChar = carry[carryIndex];
                // Multiply-with-carry step: next = (state[i % 4] * 32718 + carry) % 65535; state 2
                // and carry 5 give 65441.
                char next = (char) ((product + carryChar) % 65535);
                StreamCipherState.current = next;
                // The new carry uses the next slot's old state, so it must be computed before the
                // following line overwrites that slot.
                carry[nextIndex] = (char) ((state[nextIndex] * 32718 + carryChar) / 65535);
                state[nextIndex] = next;
                int outputIndex = StreamCipherState.index;
                // Since XOR undoes itself, the same seeds and parameters map an output char back
                // to its input.
                result[outputIndex] = (char) (int) (next ^ dataChars[outputIndex] ^ mask ^ salt ^ key);
                StreamCipherState.index = outputIndex + 1;
            }
            return new String(result);
        }
    }

    /**
     * Public, so calling it again resets the parameters to these same values.
     */
    public static void initialize() {
        offset = 153;
        tableChars = new char[]{};
        // With both flags set, decodeTable takes the byte path.
        useStringInput = true;
        useBytesInput = true;
        key = '\0';
        mask = -2963711671471205934L;
        salt = 0;
    }

    /**
     * The cast to T is erased at run time, so any Throwable is thrown as it is, and the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
