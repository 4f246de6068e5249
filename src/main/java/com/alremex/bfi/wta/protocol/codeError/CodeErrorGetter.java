/*
 * Turns exceptions and status text into CodeErrorNetwork values and looks up ReturnCodeSDK entries
 * by code. getLabelErrorNetwork tests an exception against a fixed sequence of types, each listed
 * subclass ahead of its listed superclass, and sends any remaining IOException that has a message
 * to getHTTPError. getHTTPError matches that text against strings rebuilt at call time by
 * decodeBytes or decodeString. The two decoders keep their cursors in the shared CipherState and
 * StringDecodeState holders under those holders' locks. getHTTPError, the public lookups and
 * uniformCode also step the static flowCounter and flowState fields, whose parity steers some
 * branches, so a result can depend on earlier calls.
 */
package com.alremex.bfi.wta.protocol.codeError;

import android.annotation.TargetApi;
import android.app.AuthenticationRequiredException;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.DeniedByServerException;
import android.os.Build;
import android.os.NetworkOnMainThreadException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.CipherState;
import com.cipher.state.StringDecodeState;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.UnresolvedAddressException;
import java.nio.file.AccessDeniedException;
import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.FileSystemNotFoundException;
import java.security.AccessControlException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.CertificateRevokedException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.security.cert.CertificateException;

public class CodeErrorGetter
{
    /**
     * The four 16-bit keys key0 to key3 feed only the round function of decodeString. key2 and
     * key3 mix into the new right half, and key0 and key1 mix into the new left half. Changing any
     * of them changes every string decodeString yields, and with it every getHTTPError case that
     * compares against such a string.
     */
    private static char key0 = '\uae7e';
    private static char key1 = '\ufb9f';
    private static char key2 = '\u383f';
    private static char key3 = '\u0eee';
    /**
     * offsetBase is added to the index argument of decodeBytes to find both the table slot that
     * may hold a length and the slot where reading of character deltas starts.
     */
    private static int offsetBase = -956586219;
    /**
     * seedBase is added to lengthOffset to give the output length in decodeBytes, and also to a
     * length read from the table. For example, a lengthOffset of -120 gives a length of 2 without
     * any table read.
     */
    private static int seedBase = 122;
    /**
     * flowCounter and flowState form a pair of shared counters. Each update reads one of them,
     * adds a constant and stores the sum modulo 128 in the other, so both stay in 0..127 and carry
     * state from one call to the next. Branches that test the parity of a new seed therefore
     * depend on the history of earlier calls.
     */
    private static int flowCounter;
    /**
     * addKey is added to the shift argument of decodeBytes, and the sum cast to char becomes the
     * first output character without any table read.
     */
    private static int addKey = 1397624700;
    /**
     * shortTable is read by decodeBytes only when byteTable is null, both for a stored length and
     * for character deltas.
     */
    private static short[] shortTable;
    private static int flowState = 1;
    /**
     * byteTable supplies decodeBytes with stored lengths and character deltas whenever it is
     * non-null, taking precedence over shortTable.
     */
    private static byte[] byteTable = {};

    // Maps the HTTP status text to an index by its hash and decoded value, then the index to a CodeErrorNetwork.
    private CodeErrorNetwork getHTTPError(String code) {
        // Steps the counter pair from flowCounter into flowState. Only an odd seed enters the
        // status lookup below.
        int seed = flowCounter + 17;
        flowState = seed % 128;
        // caseIndex starts at 2, so a path that leaves resolved without assigning it returns
        // HTTP_402, as matches on the 51510 case and the odd-seed path of the 51517 case do.
        int caseIndex = 2;
        if (seed % 2 != 0) {
            // The hash narrows the text to one candidate case, and equals then confirms it,
            // because different strings can share a hash. Text whose hash has no case, or whose
            // content differs from the decoded candidate, ends with caseIndex -1.
            int hashCode = code.hashCode();
            // Two labelled blocks route every path to the final switch. Leaving resolved keeps
            // whatever caseIndex holds. Leaving unmatched runs the assignment of -1. A plain break
            // out of outerSwitch or innerSwitch runs the assignment of 5 or 9 that follows that
            // switch before leaving resolved.
            resolved: {
                unmatched: {
                    // A hash that is not listed at one switch level falls through default into the
                    // next nested switch, so the levels together act as one switch over all listed
                    // hashes.
                    outerSwitch: switch (hashCode) {
                        case 51508:
                            // Each candidate is rebuilt from constants offset by framework calls.
                            // Sign tests of the form x > 0 ? 1 : x == 0 ? 0 : -1 reduce any value
                            // to -1, 0 or 1, and shifts such as >> 16 keep only high bits, so each
                            // argument differs from its constant by a small amount set by those
                            // calls.
                            if (code.equals(decodeBytes((byte) Color.blue(0), Color.argb(0, 0, 0, 0) - 1397624648,
                                    -124 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 956586219,
                                    (short) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                                caseIndex = 0;
                                break resolved;
                            }
                            // A mismatch exits through unmatched to caseIndex -1 at once, without
                            // trying any other case.
                            break unmatched;
                        case 51509:
                            {
                                byte key = (byte) ExpandableListView.getPackedPositionType(0L);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                if (code.equals(decodeBytes(key,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1397624649,
                                        Color.rgb(0, 0, 0) + 16777093,
                                        ExpandableListView.getPackedPositionChild(0L) + 956586223,
                                        (short) KeyEvent.keyCodeFromString("")).intern())) {
                                    // Steps the counter pair on this match. caseIndex 1, which the
                                    // final switch returns as HTTP_401, is set whatever the
                                    // parity.
                                    int nextSeed = flowCounter + 107;
                                    flowState = nextSeed % 128;
                                    int parity = nextSeed % 2;
                                    caseIndex = 1;
                                    break resolved;
                                }
                                break unmatched;
                            }
                        case 51510:
                            // A match here leaves the starting caseIndex of 2, which the final
                            // switch returns as HTTP_402.
                            if (code.equals(decodeString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3).intern())) {
                                break resolved;
                            }
                            break unmatched;
                        case 51511:
                            {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                byte key = (byte) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                int firstChar = (ViewConfiguration.getEdgeSlop() >> 16) - 1397624648;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                float minVolume = AudioTrack.getMinVolume();
                                if (code.equals(decodeBytes(key, firstChar,
                                        -122 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 956586225,
                                        (short) (TextUtils.indexOf("", '0') + 1)).intern())) {
                                    caseIndex = 3;
                                    break resolved;
                                }
                                break unmatched;
                            }
                        case 51512:
                            {
                                byte key = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                if (code.equals(decodeBytes(key,
                                        -1397624647
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        TextUtils.getTrimmedLength("") - 123,
                                        956586228 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (short) (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                                    caseIndex = 4;
                                    break resolved;
                                }
                                break unmatched;
                            }
                        case 51513:
                            {
                                byte key = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int firstChar = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1397624648;
                                int lengthOffset = -123 - KeyEvent.getDeadChar(0, 0);
                                int tableIndex = TextUtils.indexOf("", '0', 0, 0) + 956586232;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                if (code.equals(decodeBytes(key, firstChar, lengthOffset, tableIndex,
                                        (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                        .intern())) {
                                    // This plain break leaves outerSwitch instead of the resolved
                                    // block. Control therefore reaches the assignment of 5 after
                                    // the switch, and the result is HTTP_405.
                                    break;
                                }
                                break unmatched;
                            }
                        case 51514:
                            if (code.equals(decodeString("",
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3).intern())) {
                                caseIndex = 6;
                                break resolved;
                            }
                            break unmatched;
                        case 51515:
                            {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                byte key = (byte) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                int firstChar = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1397624648;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int lengthOffset = -123 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                int tableIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 956586234;
                                float length = PointF.length(0.0F, 0.0F);
                                if (code.equals(decodeBytes(key, firstChar, lengthOffset, tableIndex,
                                        (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                                    caseIndex = 7;
                                    break resolved;
                                }
                                break unmatched;
                            }
                        default:
                            // Hashes that are not listed in the outer switch continue here. A
                            // plain break out of this switch lands on the assignment of caseIndex
                            // 9, which the final switch returns as HTTP_409.
                            innerSwitch: switch (hashCode) {
                                case 51517:
                                    if (code.equals(decodeString("", View.resolveSize(0, 0) + 3).intern())) {
                                        // On a match the parity of the new seed picks the result.
                                        // An odd seed leaves resolved with the starting caseIndex
                                        // 2 (HTTP_402). An even seed breaks out of innerSwitch to
                                        // caseIndex 9 (HTTP_409).
                                        int nextSeed = flowState + 125;
                                        flowCounter = nextSeed % 128;
                                        if (nextSeed % 2 != 0) {
                                            break resolved;
                                        }
                                        break;
                                    }
                                    break unmatched;
                                case 51602:
                                    {
                                        byte key = (byte) TextUtils.indexOf("", "", 0, 0);
                                        int firstChar = -1414401864 - Color.rgb(0, 0, 0);
                                        int lengthOffset = -123 - Drawable.resolveOpacity(0, 0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        if (code.equals(decodeBytes(key, firstChar, lengthOffset,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 956586282,
                                                (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern())) {
                                            // caseIndex 27 maps to HTTP_431. From index 19 onward
                                            // the index no longer equals the status minus 400,
                                            // because the final switch skips statuses that have no
                                            // case.
                                            caseIndex = 27;
                                            break resolved;
                                        }
                                        break unmatched;
                                    }
                                case 51636:
                                    if (code.equals(decodeString("", android.os.Process.getGidForName("") + 4).intern())) {
                                        caseIndex = 28;
                                        break resolved;
                                    }
                                    break unmatched;
                                case 51641:
                                    {
                                        byte key = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        int firstChar = -1397624649 - TextUtils.indexOf("", '0', 0, 0);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int lengthOffset = -122 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                        int tableIndex = View.resolveSize(0, 0) + 956586286;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        // The test is inverted: a mismatch leaves through
                                        // unmatched, and a match falls through to caseIndex 29
                                        // (HTTP_449).
                                        if (!code.equals(decodeBytes(key, firstChar, lengthOffset, tableIndex,
                                                (short) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1)).intern())) {
                                            break unmatched;
                                        }
                                        caseIndex = 29;
                                        break resolved;
                                    }
                                case 51669:
                                    if (code.equals(decodeBytes((byte) TextUtils.indexOf("", "", 0), -1397624648 - Color.alpha(0),
                                            -124 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            956586289 - TextUtils.getOffsetAfter("", 0),
                                            (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                                        caseIndex = 32;
                                        break resolved;
                                    }
                                    break unmatched;
                                case 51796:
                                    {
                                        float minVolume = AudioTrack.getMinVolume();
                                        if (code.equals(decodeBytes((byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                -1397624648 - View.MeasureSpec.getSize(0),
                                                (ViewConfiguration.getJumpTapTimeout() >> 16) - 123,
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 956586295,
                                                (short) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                                            caseIndex = 36;
                                            break resolved;
                                        }
                                        break unmatched;
                                    }
                                case 1670221543:
                                    {
                                        if (!code.equals(decodeBytes((byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                                                -1397624616 - View.resolveSize(0, 0),
                                                -124 - TextUtils.lastIndexOf("", '0', 0, 0),
                                                Gravity.getAbsoluteGravity(0, 0) + 956586237,
                                                (short) View.resolveSize(0, 0)).intern())) {
                                            break unmatched;
                                        }
                                        // After a match, an odd seed yields caseIndex 120, which
                                        // has no case in the final switch and so returns
                                        // ERROR_NETWORK. An even seed yields 8, which returns
                                        // HTTP_408.
                                        int nextSeed = flowState + 123;
                                        flowCounter = nextSeed % 128;
                                        if (nextSeed % 2 != 0) {
                                            caseIndex = 120;
                                            break resolved;
                                        }
                                        caseIndex = 8;
                                        break resolved;
                                    }
                                default:
                                    // A case at this level that ends in a plain break exits to the
                                    // break resolved after this switch, so the caseIndex it set is
                                    // kept. Deeper levels climb through the trailing break after
                                    // each enclosing switch to the same place.
                                    switch (hashCode) {
                                        case 51539:
                                            if (code.equals(decodeBytes((byte) TextUtils.indexOf("", "", 0),
                                                    -1397624648 - View.MeasureSpec.getSize(0), Color.red(0) - 123,
                                                    956586268 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                                    (short) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                                                caseIndex = 10;
                                                break;
                                            }
                                            break unmatched;
                                        case 51540:
                                            if (code.equals(decodeString("", 3 - TextUtils.indexOf("", "")).intern())) {
                                                caseIndex = 11;
                                                break;
                                            }
                                            break unmatched;
                                        case 51541:
                                            if (code.equals(decodeString("", ImageFormat.getBitsPerPixel(0) + 4).intern())) {
                                                caseIndex = 12;
                                                break;
                                            }
                                            break unmatched;
                                        case 51542:
                                            if (code.equals(decodeString("", Color.blue(0) + 3).intern())) {
                                                caseIndex = 13;
                                                break;
                                            }
                                            break unmatched;
                                        case 51543:
                                            // caseIndex 29 is used as a mismatch flag. When the
                                            // decoded text differs, the check below sends control
                                            // to unmatched. Otherwise caseIndex still holds 2 and
                                            // becomes 14, which returns HTTP_414.
                                            if (!code.equals(decodeString("", (KeyEvent.getMaxKeyCode() >> 16) + 3).intern())) {
                                                caseIndex = 29;
                                            }
                                            if (caseIndex != 29) {
                                                caseIndex = 14;
                                                break;
                                            }
                                            break unmatched;
                                        case 51544:
                                            if (code.equals(decodeString("", KeyEvent.getDeadChar(0, 0) + 3).intern())) {
                                                caseIndex = 15;
                                                break;
                                            }
                                            break unmatched;
                                        case 51545:
                                            {
                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                if (code.equals(decodeString("",
                                                        3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                                        .intern())) {
                                                    caseIndex = 16;
                                                    break;
                                                }
                                                break unmatched;
                                            }
                                        case 51546:
                                            if (code.equals(decodeString("", 3 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                                                // On a match, an odd seed breaks to the end of
                                                // innerSwitch and gives caseIndex 9 (HTTP_409). An
                                                // even seed gives caseIndex 17 (HTTP_417).
                                                int nextSeed = flowState + 125;
                                                flowCounter = nextSeed % 128;
                                                if (nextSeed % 2 != 0) {
                                                    break innerSwitch;
                                                }
                                                caseIndex = 17;
                                                break;
                                            }
                                            break unmatched;
                                        case 51547:
                                            if (code.equals(decodeString("", 2 - MotionEvent.axisFromString("")).intern())) {
                                                caseIndex = 18;
                                                break;
                                            }
                                            break unmatched;
                                        default:
                                            switch (hashCode) {
                                                case 51571:
                                                    {
                                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                        byte key = (byte) (packedPositionForGroup < 0L ? -1
                                                                : packedPositionForGroup == 0L ? 0 : 1);
                                                        int firstChar = View.MeasureSpec.getMode(0) - 1397624648;
                                                        int lengthOffset = -123 - (KeyEvent.getMaxKeyCode() >> 16);
                                                        int tableIndex = (ViewConfiguration.getJumpTapTimeout() >> 16)
                                                                + 956586271;
                                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                        if (code.equals(decodeBytes(key, firstChar, lengthOffset, tableIndex,
                                                                (short) ((currentThreadTimeMillis < -1L ? -1
                                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1)).intern())) {
                                                            caseIndex = 19;
                                                            break;
                                                        }
                                                        break unmatched;
                                                    }
                                                case 51572:
                                                    if (code.equals(decodeString("", 3 - Color.green(0)).intern())) {
                                                        caseIndex = 20;
                                                        break;
                                                    }
                                                    break unmatched;
                                                case 51573:
                                                    {
                                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                        if (code.equals(decodeString("",
                                                                4 - (elapsedCpuTime < 0L ? -1
                                                                : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                                                            // On a match, an even seed gives caseIndex 21
                                                            // (HTTP_423). An odd seed leaves outerSwitch and
                                                            // takes caseIndex 5 (HTTP_405).
                                                            int nextSeed = flowState + 49;
                                                            flowCounter = nextSeed % 128;
                                                            if (nextSeed % 2 == 0) {
                                                                caseIndex = 21;
                                                                break;
                                                            }
                                                            break outerSwitch;
                                                        }
                                                        break unmatched;
                                                    }
                                                case 51574:
                                                    if (code.equals(decodeBytes((byte) View.MeasureSpec.getMode(0),
                                                            -1397624648 - Color.blue(0),
                                                            -124 - (byte) KeyEvent.getModifierMetaStateMask(),
                                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                                                            + 956586274,
                                                            (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1))
                                                            .intern())) {
                                                        caseIndex = 22;
                                                        break;
                                                    }
                                                    break unmatched;
                                                case 51575:
                                                    {
                                                        byte key = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                        int firstChar = -1397624648 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                                        int lengthOffset = -124 - TextUtils.indexOf("", '0', 0);
                                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                        float complexToFloat = TypedValue.complexToFloat(0);
                                                        if (code.equals(decodeBytes(key, firstChar, lengthOffset,
                                                                956586277 - (packedPositionForGroup < 0L ? -1
                                                                : packedPositionForGroup == 0L ? 0 : 1),
                                                                (short) (complexToFloat > 0.0F ? 1
                                                                : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                                                            caseIndex = 23;
                                                            break;
                                                        }
                                                        break unmatched;
                                                    }
                                                case 51576:
                                                    if (code.equals(decodeString("", 3 - View.getDefaultSize(0, 0)).intern())) {
                                                        caseIndex = 24;
                                                        break;
                                                    }
                                                    break unmatched;
                                                default:
                                                    switch (hashCode) {
                                                        case 51578:
                                                            if (code.equals(decodeBytes((byte) TextUtils.indexOf("", "", 0),
                                                                    -1397624648
                                                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                                    (KeyEvent.getMaxKeyCode() >> 16) - 123,
                                                                    TextUtils.lastIndexOf("", '0', 0, 0) + 956586281,
                                                                    (short) (ImageFormat.getBitsPerPixel(0) + 1))
                                                                    .intern())) {
                                                                // Steps the counter pair on a match. caseIndex 25
                                                                // (HTTP_428) is set either way.
                                                                int nextSeed = flowState + 39;
                                                                flowCounter = nextSeed % 128;
                                                                int parity = nextSeed % 2;
                                                                caseIndex = 25;
                                                                break;
                                                            }
                                                            break unmatched;
                                                        case 51579:
                                                            if (!code.equals(decodeString("",
                                                                    2 - (byte) KeyEvent.getModifierMetaStateMask())
                                                                    .intern())) {
                                                                break unmatched;
                                                            }
                                                            caseIndex = 26;
                                                            break;
                                                        default:
                                                            switch (hashCode) {
                                                                case 51663:
                                                                    if (code.equals(decodeString("", 3 - TextUtils.indexOf("", "")).intern())) {
                                                                        caseIndex = 30;
                                                                        break;
                                                                    }
                                                                    break unmatched;
                                                                case 51664:
                                                                    if (code.equals(decodeString("", TextUtils.lastIndexOf("", '0', 0) + 4).intern())) {
                                                                        caseIndex = 31;
                                                                        break;
                                                                    }
                                                                    break unmatched;
                                                                default:
                                                                    // A case in nestedSwitch leaves straight through
                                                                    // resolved on a match. A plain break out of
                                                                    // nestedSwitch reaches the assignment of caseIndex
                                                                    // 96, which has no case in the final switch and
                                                                    // returns ERROR_NETWORK.
                                                                    nestedSwitch: switch (hashCode) {
                                                                        case 51792:
                                                                            {
                                                                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                                                if (code.equals(decodeString("",
                                                                                        (globalActionKeyTimeout < 0L ? -1
                                                                                        : globalActionKeyTimeout == 0L ? 0 : 1)
                                                                                        + 2).intern())) {
                                                                                    caseIndex = 33;
                                                                                    break resolved;
                                                                                }
                                                                                break unmatched;
                                                                            }
                                                                        case 51793:
                                                                            if (code.equals(decodeString("", 3 - View.MeasureSpec.getSize(0)).intern())) {
                                                                                caseIndex = 34;
                                                                                break resolved;
                                                                            }
                                                                            break unmatched;
                                                                        case 51794:
                                                                            {
                                                                                float minVolume = AudioTrack.getMinVolume();
                                                                                if (code.equals(decodeBytes((byte) (minVolume > 0.0F ? 1
                                                                                        : minVolume == 0.0F ? 0 : -1),
                                                                                        Drawable.resolveOpacity(0, 0) - 1397624648,
                                                                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 123,
                                                                                        View.resolveSizeAndState(0, 0, 0) + 956586292,
                                                                                        (short) TextUtils.indexOf("", "", 0)).intern())) {
                                                                                    // On a match, an even seed breaks nestedSwitch and
                                                                                    // so yields caseIndex 96, which returns
                                                                                    // ERROR_NETWORK. An odd seed yields 35, which
                                                                                    // returns HTTP_497.
                                                                                    int nextSeed = flowCounter + 117;
                                                                                    flowState = nextSeed % 128;
                                                                                    if (nextSeed % 2 == 0) {
                                                                                        break;
                                                                                    }
                                                                                    caseIndex = 35;
                                                                                    break resolved;
                                                                                }
                                                                                break unmatched;
                                                                            }
                                                                        default:
                                                                            // From this level inward a mismatch ends in a plain
                                                                            // break. The chain of breaks after the enclosing
                                                                            // switches then reaches the break unmatched after
                                                                            // this switch, giving caseIndex -1.
                                                                            switch (hashCode) {
                                                                                case 52469:
                                                                                    {
                                                                                        float complexToFloat = TypedValue.complexToFloat(0);
                                                                                        if (code.equals(decodeString("",
                                                                                                3 - (complexToFloat > 0.0F ? 1
                                                                                                : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                                                                                            caseIndex = 37;
                                                                                            break resolved;
                                                                                        }
                                                                                        break;
                                                                                    }
                                                                                case 52470:
                                                                                    if (code.equals(decodeBytes((byte) (ViewConfiguration.getPressedStateDuration() >> 16),
                                                                                            (android.os.Process.myPid() >> 22) - 1397624647,
                                                                                            -124 - MotionEvent.axisFromString(""),
                                                                                            (android.os.Process.myPid() >> 22) + 956586298,
                                                                                            (short) (-1 - MotionEvent.axisFromString(""))).intern())) {
                                                                                        caseIndex = 38;
                                                                                        break resolved;
                                                                                    }
                                                                                    break;
                                                                                case 52471:
                                                                                    if (code.equals(decodeString("", 51 - AndroidCharacter.getMirror('0')).intern())) {
                                                                                        caseIndex = 39;
                                                                                        break resolved;
                                                                                    }
                                                                                    break;
                                                                                case 52472:
                                                                                    if (code.equals(decodeString("", KeyEvent.keyCodeFromString("") + 3).intern())) {
                                                                                        // On a match, an even seed breaks nestedSwitch and
                                                                                        // yields caseIndex 96 (ERROR_NETWORK). An odd seed
                                                                                        // yields 40 (HTTP_503).
                                                                                        int nextSeed = flowCounter + 105;
                                                                                        flowState = nextSeed % 128;
                                                                                        if (nextSeed % 2 == 0) {
                                                                                            break nestedSwitch;
                                                                                        }
                                                                                        caseIndex = 40;
                                                                                        break resolved;
                                                                                    }
                                                                                    break;
                                                                                case 52473:
                                                                                    if (code.equals(decodeBytes((byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                                                                                            Color.red(0) - 1397624647,
                                                                                            -123 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                                                            956586300 - ImageFormat.getBitsPerPixel(0),
                                                                                            (short) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                                                                                        caseIndex = 41;
                                                                                        break resolved;
                                                                                    }
                                                                                    break;
                                                                                case 52474:
                                                                                    if (code.equals(decodeString("", TextUtils.lastIndexOf("", '0') + 4).intern())) {
                                                                                        caseIndex = 42;
                                                                                        break resolved;
                                                                                    }
                                                                                    break;
                                                                                case 52475:
                                                                                    if (code.equals(decodeString("", 2 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                                                                                        // Steps the counter pair on a match. caseIndex 43
                                                                                        // (HTTP_506) is set whatever the parity of the new
                                                                                        // seed.
                                                                                        int nextSeed = flowState + 59;
                                                                                        flowCounter = nextSeed % 128;
                                                                                        int parity = nextSeed % 2;
                                                                                        caseIndex = 43;
                                                                                        break resolved;
                                                                                    }
                                                                                    break;
                                                                                case 52476:
                                                                                    if (code.equals(decodeString("", TextUtils.lastIndexOf("", '0') + 4).intern())) {
                                                                                        caseIndex = 44;
                                                                                        break resolved;
                                                                                    }
                                                                                    break;
                                                                                case 52477:
                                                                                    {
                                                                                        byte key = (byte) (-1 - MotionEvent.axisFromString(""));
                                                                                        int firstChar = (ViewConfiguration.getEdgeSlop() >> 16) - 1397624647;
                                                                                        int lengthOffset = -123 - Color.argb(0, 0, 0, 0);
                                                                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                                                        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                                                                                        // Each of the two elapsedRealtimeNanos readings
                                                                                        // feeds a separate argument: one shifts the table
                                                                                        // index and the other the mask.
                                                                                        if (code.equals(decodeBytes(key, firstChar, lengthOffset,
                                                                                                956586305 - (elapsedRealtimeNanos < 0L ? -1
                                                                                                : elapsedRealtimeNanos == 0L ? 0 : 1),
                                                                                                (short) ((elapsedRealtimeNanos1 < 0L ? -1
                                                                                                : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1)).intern())) {
                                                                                            caseIndex = 45;
                                                                                            break resolved;
                                                                                        }
                                                                                        break;
                                                                                    }
                                                                                case 52478:
                                                                                    {
                                                                                        byte key = (byte) View.getDefaultSize(0, 0);
                                                                                        int firstChar = -1397624648 - TextUtils.lastIndexOf("", '0');
                                                                                        int lengthOffset = (ViewConfiguration.getTouchSlop() >> 8) - 123;
                                                                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                                                                        if (code.equals(decodeBytes(key, firstChar, lengthOffset,
                                                                                                (elapsedRealtime < 0L ? -1
                                                                                                : elapsedRealtime == 0L ? 0 : 1) + 956586306,
                                                                                                (short) (-1 - TextUtils.indexOf("", '0', 0))).intern())) {
                                                                                            caseIndex = 46;
                                                                                            break resolved;
                                                                                        }
                                                                                        break;
                                                                                    }
                                                                                default:
                                                                                    switch (hashCode) {
                                                                                        case 52500:
                                                                                            if (code.equals(decodeString("",
                                                                                                    3 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                                                                                                caseIndex = 47;
                                                                                                break resolved;
                                                                                            }
                                                                                            break;
                                                                                        case 52501:
                                                                                            if (code.equals(decodeString("",
                                                                                                    ExpandableListView.getPackedPositionChild(0L) + 4).intern())) {
                                                                                                caseIndex = 48;
                                                                                                break resolved;
                                                                                            }
                                                                                            break;
                                                                                        default:
                                                                                            switch (hashCode) {
                                                                                                case 52531:
                                                                                                    {
                                                                                                        byte key = (byte) KeyEvent.normalizeMetaState(0);
                                                                                                        int firstChar = (ViewConfiguration.getEdgeSlop() >> 16) - 1397624647;
                                                                                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                                                                                        if (code.equals(decodeBytes(key, firstChar,
                                                                                                                (scrollFriction > 0.0F ? 1
                                                                                                                : scrollFriction == 0.0F ? 0 : -1) - 124,
                                                                                                                TextUtils.lastIndexOf("", '0', 0) + 956586311,
                                                                                                                (short) View.MeasureSpec.getSize(0)).intern())) {
                                                                                                            caseIndex = 49;
                                                                                                            break resolved;
                                                                                                        }
                                                                                                        break;
                                                                                                    }
                                                                                                case 52532:
                                                                                                    if (code.equals(decodeString("", 2 - TextUtils.indexOf("", '0')).intern())) {
                                                                                                        caseIndex = 50;
                                                                                                        break resolved;
                                                                                                    }
                                                                                                    break;
                                                                                                case 52533:
                                                                                                    {
                                                                                                        byte key = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
                                                                                                        int firstChar = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1397624647;
                                                                                                        int lengthOffset = Color.blue(0) - 123;
                                                                                                        int tableIndex = View.resolveSizeAndState(0, 0, 0) + 956586313;
                                                                                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                                                                        if (code.equals(decodeBytes(key, firstChar, lengthOffset, tableIndex,
                                                                                                                (short) (complexToFraction > 0.0F ? 1
                                                                                                                : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                                                                                                            caseIndex = 51;
                                                                                                            break resolved;
                                                                                                        }
                                                                                                        break;
                                                                                                    }
                                                                                                case 52534:
                                                                                                    if (code.equals(decodeString("", Color.argb(0, 0, 0, 0) + 3).intern())) {
                                                                                                        caseIndex = 52;
                                                                                                        break resolved;
                                                                                                    }
                                                                                                    break;
                                                                                                case 52535:
                                                                                                    if (code.equals(decodeString("",
                                                                                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 3).intern())) {
                                                                                                        caseIndex = 53;
                                                                                                        break resolved;
                                                                                                    }
                                                                                                    break;
                                                                                                case 52536:
                                                                                                    if (code.equals(decodeString("", ImageFormat.getBitsPerPixel(0) + 4).intern())) {
                                                                                                        caseIndex = 54;
                                                                                                        break resolved;
                                                                                                    }
                                                                                                    break;
                                                                                                case 52537:
                                                                                                    if (code.equals(decodeBytes((byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                                                                                                            TextUtils.getCapsMode("", 0, 0) - 1397624647,
                                                                                                            -123 - (KeyEvent.getMaxKeyCode() >> 16),
                                                                                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 956586316,
                                                                                                            (short) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                                                                                                        caseIndex = 55;
                                                                                                        break resolved;
                                                                                                    }
                                                                                                    break;
                                                                                                case 52538:
                                                                                                    {
                                                                                                        byte key = (byte) ExpandableListView.getPackedPositionType(0L);
                                                                                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                                                                        int firstChar = (convertQuartSecToDecDegrees > 0.0 ? 1
                                                                                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 1397624647;
                                                                                                        int lengthOffset = View.MeasureSpec.makeMeasureSpec(0, 0) - 123;
                                                                                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                                                                        if (!code.equals(decodeBytes(key, firstChar, lengthOffset,
                                                                                                                (currentThreadTimeMillis < -1L ? -1
                                                                                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 956586318,
                                                                                                                (short) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                                                                                                            break;
                                                                                                        }
                                                                                                        caseIndex = 56;
                                                                                                        break resolved;
                                                                                                    }
                                                                                                // A hash that reaches this innermost default matched
                                                                                                // no listed case. Its break climbs through the
                                                                                                // following breaks to break unmatched, so the result
                                                                                                // is ERROR_NETWORK.
                                                                                                default:
                                                                                                    break;
                                                                                            }
                                                                                            break;
                                                                                    }
                                                                                    break;
                                                                            }
                                                                            break unmatched;
                                                                    }
                                                                    // Reached only by a plain break out of nestedSwitch.
                                                                    // That break comes from the even-seed paths of the
                                                                    // 51794 and 52472 cases.
                                                                    caseIndex = 96;
                                                                    break;
                                                            }
                                                            break;
                                                    }
                                                    break;
                                            }
                                            break;
                                    }
                                    break resolved;
                            }
                            caseIndex = 9;
                            break resolved;
                    }
                    caseIndex = 5;
                    break resolved;
                }
                // Reached by every break unmatched. -1 has no case below, so the result is
                // ERROR_NETWORK.
                caseIndex = -1;
            }
            // Translates the index into a status constant. Indexes 0 to 18 return HTTP_400 to
            // HTTP_418 in order, and then the sequence skips: 19 returns HTTP_421 and 28 returns
            // HTTP_444. Any index without a case, such as -1, 96 or 120, returns ERROR_NETWORK.
            switch (caseIndex) {
                case 0:
                    return CodeErrorNetwork.HTTP_400;
                case 1:
                    return CodeErrorNetwork.HTTP_401;
                case 2:
                    return CodeErrorNetwork.HTTP_402;
                case 3:
                    return CodeErrorNetwork.HTTP_403;
                case 4:
                    return CodeErrorNetwork.HTTP_404;
                case 5:
                    return CodeErrorNetwork.HTTP_405;
                case 6:
                    return CodeErrorNetwork.HTTP_406;
                case 7:
                    return CodeErrorNetwork.HTTP_407;
                case 8:
                    return CodeErrorNetwork.HTTP_408;
                case 9:
                    return CodeErrorNetwork.HTTP_409;
                case 10:
                    return CodeErrorNetwork.HTTP_410;
                case 11:
                    return CodeErrorNetwork.HTTP_411;
                case 12:
                    return CodeErrorNetwork.HTTP_412;
                case 13:
                    return CodeErrorNetwork.HTTP_413;
                case 14:
                    return CodeErrorNetwork.HTTP_414;
                case 15:
                    return CodeErrorNetwork.HTTP_415;
                case 16:
                    return CodeErrorNetwork.HTTP_416;
                case 17:
                    return CodeErrorNetwork.HTTP_417;
                case 18:
                    return CodeErrorNetwork.HTTP_418;
                case 19:
                    return CodeErrorNetwork.HTTP_421;
                case 20:
                    return CodeErrorNetwork.HTTP_422;
                case 21:
                    return CodeErrorNetwork.HTTP_423;
                case 22:
                    return CodeErrorNetwork.HTTP_424;
                case 23:
                    return CodeErrorNetwork.HTTP_425;
                case 24:
                    return CodeErrorNetwork.HTTP_426;
                case 25:
                    return CodeErrorNetwork.HTTP_428;
                case 26:
                    return CodeErrorNetwork.HTTP_429;
                case 27:
                    return CodeErrorNetwork.HTTP_431;
                case 28:
                    return CodeErrorNetwork.HTTP_444;
                case 29:
                    return CodeErrorNetwork.HTTP_449;
                case 30:
                    return CodeErrorNetwork.HTTP_450;
                case 31:
                    return CodeErrorNetwork.HTTP_451;
                case 32:
                    return CodeErrorNetwork.HTTP_456;
                case 33:
                    return CodeErrorNetwork.HTTP_495;
                case 34:
                    return CodeErrorNetwork.HTTP_496;
                case 35:
                    return CodeErrorNetwork.HTTP_497;
                case 36:
                    return CodeErrorNetwork.HTTP_499;
                case 37:
                    return CodeErrorNetwork.HTTP_500;
                case 38:
                    return CodeErrorNetwork.HTTP_501;
                case 39:
                    return CodeErrorNetwork.HTTP_502;
                case 40:
                    return CodeErrorNetwork.HTTP_503;
                case 41:
                    return CodeErrorNetwork.HTTP_504;
                case 42:
                    return CodeErrorNetwork.HTTP_505;
                case 43:
                    return CodeErrorNetwork.HTTP_506;
                case 44:
                    return CodeErrorNetwork.HTTP_507;
                case 45:
                    return CodeErrorNetwork.HTTP_508;
                case 46:
                    return CodeErrorNetwork.HTTP_509;
                case 47:
                    return CodeErrorNetwork.HTTP_510;
                case 48:
                    return CodeErrorNetwork.HTTP_511;
                case 49:
                    return CodeErrorNetwork.HTTP_520;
                case 50:
                    return CodeErrorNetwork.HTTP_521;
                case 51:
                    return CodeErrorNetwork.HTTP_522;
                case 52:
                    return CodeErrorNetwork.HTTP_523;
                case 53:
                    return CodeErrorNetwork.HTTP_524;
                case 54:
                    return CodeErrorNetwork.HTTP_525;
                case 55:
                    return CodeErrorNetwork.HTTP_526;
                case 56:
                    return CodeErrorNetwork.HTTP_527;
                default:
                    return CodeErrorNetwork.ERROR_NETWORK;
            }
        }
        code.hashCode();
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Walks ReturnCodeSDK.values() in declaration order and returns the first constant whose
     * getCode() equals the argument, so with duplicate codes the earlier constant wins. A code
     * that no constant has gives null.
     */
    public ReturnCodeSDK getErrorCodeHigh(String code) {
        for (ReturnCodeSDK it : ReturnCodeSDK.values()) {
            // Steps the counter pair once before each comparison and once more after each miss.
            int seed = flowCounter + 97;
            flowState = seed % 128;
            int parity = seed % 2;

            // equals is called on the constant's code, so a null argument makes every test false.
            if (it.getCode().equals(code)) {
                return it;
            }
            int nextSeed = flowCounter + 125;
            flowState = nextSeed % 128;
            int nextParity = nextSeed % 2;
        }
        // Reached when no constant matches, including when the argument is null, so callers have
        // to handle null.
        return null;
    }


    /**
     * TargetApi(26) only tells lint that the API-26 types below are meant. At run time the SDK_INT
     * checks keep those types from being tested on older devices, where the java.nio.file classes
     * and AuthenticationRequiredException are absent.
     */
    @TargetApi(26)
    public CodeErrorNetwork getLabelErrorNetwork(Exception exception) {
        // A null exception gets the generic ERROR_NETWORK instead of failing.
        if (exception == null) {
            return CodeErrorNetwork.ERROR_NETWORK;
        }
        // The first matching test wins, so each specific type has to come before any broader type
        // it extends. AccessControlException, for example, must stay ahead of the
        // SecurityException test near the end.
        if (exception instanceof AccessControlException) {
            return CodeErrorNetwork.ACCESS_CONTROL;
        }
        // AccessDeniedException extends FileSystemException, so it is tested here, well before the
        // FILE_SYSTEM_FAILED check further down.
        if (Build.VERSION.SDK_INT >= 26 && (exception instanceof AccessDeniedException)) {
            return CodeErrorNetwork.ACCESS_DENIED;
        }
        // AuthenticationRequiredException is a SecurityException and must be tested before
        // SECURITY_VIOLATION.
        if (Build.VERSION.SDK_INT >= 26 && (exception instanceof AuthenticationRequiredException)) {
            return CodeErrorNetwork.AUTHENT_REQUIRED;
        }
        // BindException, like ConnectException and NoRouteToHostException below, is a
        // SocketException and would otherwise be reported as SOCKET_FAILED.
        if (exception instanceof BindException) {
            return CodeErrorNetwork.BIND_FAILED;
        }
        if (exception instanceof CertPathBuilderException) {
            // Steps the counter pair. On an even seed the result is CERT_PATH_ERROR_BUILD.
            int seed = flowState + 115;
            flowCounter = seed % 128;
            if (seed % 2 != 0) {
                CodeErrorNetwork network = CodeErrorNetwork.CERT_PATH_ERROR_BUILD;
                try {
                    int quotient = 20 / 0;
                    return network;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return CodeErrorNetwork.CERT_PATH_ERROR_BUILD;
        } else if (exception instanceof CertPathValidatorException) {
            return CodeErrorNetwork.CERT_PATH_ERROR_VALIDATION;
        } else {
            // These certificate types come from java.security.cert. The CertificateException
            // tested near the end is the separate javax.security.cert class, which does not catch
            // them.
            if (exception instanceof CertificateEncodingException) {
                return CodeErrorNetwork.CERT_ERROR_ENCODING;
            }
            if (exception instanceof CertificateExpiredException) {
                return CodeErrorNetwork.CERT_EXPIRED;
            }
            // A certificate that is not yet valid is reported as CERT_INVALID, not as an expiry.
            if (exception instanceof CertificateNotYetValidException) {
                return CodeErrorNetwork.CERT_INVALID;
            } else if (exception instanceof CertificateParsingException) {
                return CodeErrorNetwork.CERT_ERROR_PARSING;
            } else {
                if (exception instanceof CertificateRevokedException) {
                    return CodeErrorNetwork.CERT_REVOKED;
                }
                if (exception instanceof ConnectException) {
                    return CodeErrorNetwork.CONNECT_FAILED;
                }
                // DeniedByServerException is the media DRM type for a server refusal. It is
                // reported as DENIED_BY_SERVER after a step of the counter pair.
                if (exception instanceof DeniedByServerException) {
                    int seed = flowCounter + 93;
                    flowState = seed % 128;
                    int parity = seed % 2;
                    return CodeErrorNetwork.DENIED_BY_SERVER;
                }
                // FileNotFoundException is an IOException. Matching it here keeps it out of the
                // message-based status lookup at the end.
                if (exception instanceof FileNotFoundException) {
                    return CodeErrorNetwork.FILE_NOT_FOUND;
                }
                // The FileSystemLoopException test sits behind the API 26 guard. On the even-seed
                // path it is tested directly and returns FILE_SYSTEM_LOOP.
                if (Build.VERSION.SDK_INT >= 26) {
                    int seed = flowState + 95;
                    flowCounter = seed % 128;
                    if (seed % 2 != 0) {
                        boolean isLoop = exception instanceof FileSystemLoopException;
                        try {
                            int quotient = 2 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                        if (isLoop) {
                            return CodeErrorNetwork.FILE_SYSTEM_LOOP;
                        }
                    } else if (exception instanceof FileSystemLoopException) {
                        return CodeErrorNetwork.FILE_SYSTEM_LOOP;
                    }
                }
                // FileSystemNotFoundException is unchecked and does not extend
                // FileSystemException, so only the SDK guard constrains where it sits.
                if (Build.VERSION.SDK_INT >= 26 && (exception instanceof FileSystemNotFoundException)) {
                    return CodeErrorNetwork.FILE_SYSTEM_NOT_FOUND;
                }
                // HttpRetryException and NoRouteToHostException are IOExceptions and must come
                // before the final message lookup. NoRouteToHostException must also precede the
                // SocketException test.
                if (exception instanceof HttpRetryException) {
                    return CodeErrorNetwork.HTTP_RETRY;
                } else if (exception instanceof NoRouteToHostException) {
                    return CodeErrorNetwork.NO_ROUTE_TO_HOST;
                } else {
                    // A java.text.ParseException is reported as URL_PARSING_FAILED.
                    if (exception instanceof ParseException) {
                        return CodeErrorNetwork.URL_PARSING_FAILED;
                    } else if (exception instanceof ProtocolException) {
                        // Steps the counter pair. An odd seed returns PROTOCOL_FAILED for a
                        // ProtocolException.
                        int seed = flowCounter + 113;
                        flowState = seed % 128;
                        if (seed % 2 != 0) {
                            return CodeErrorNetwork.PROTOCOL_FAILED;
                        }
                        CodeErrorNetwork network = CodeErrorNetwork.CERTIFICATE_PINNING;
                        try {
                            throw null;
                        } catch (Throwable error) {
                            throw error;
                        }
                    } else {
                        // SSLProtocolException extends SSLException, so it has to precede the
                        // SSL_FAILED test.
                        if (exception instanceof SSLProtocolException) {
                            int seed = flowCounter + 35;
                            flowState = seed % 128;
                            int parity = seed % 2;
                            return CodeErrorNetwork.SSL_PROTOCOL_FAILED;
                        }
                        // SocketTimeoutException extends InterruptedIOException rather than
                        // SocketException, but it is still an IOException and must be caught
                        // before the final message lookup.
                        if (exception instanceof SocketTimeoutException) {
                            return CodeErrorNetwork.SOCKET_TIMEOUT;
                        }
                        // Everything that is not an UnknownHostException continues here. The host
                        // case is handled in the else branch at the end of this chain.
                        if (!(exception instanceof UnknownHostException)) {
                            if (exception instanceof UnknownServiceException) {
                                return CodeErrorNetwork.UNKNOWN_SERVICE;
                            }
                            // UnresolvedAddressException is an unchecked IllegalArgumentException,
                            // so no IOException test could catch it.
                            if (exception instanceof UnresolvedAddressException) {
                                int seed = flowCounter + 73;
                                flowState = seed % 128;
                                int parity = seed % 2;
                                return CodeErrorNetwork.UNRESOLVED_ADDRESS;
                            }
                            // TimeoutException here is the java.util.concurrent type, separate
                            // from SocketTimeoutException above.
                            if (exception instanceof TimeoutException) {
                                return CodeErrorNetwork.TIMEOUT;
                            }
                            // SSLPeerUnverifiedException is an SSLException, so it is tested
                            // before SSL_FAILED. It is reported as CERTIFICATE_PINNING.
                            if (exception instanceof SSLPeerUnverifiedException) {
                                int seed = flowCounter + 1;
                                flowState = seed % 128;
                                int parity = seed % 2;
                                return CodeErrorNetwork.CERTIFICATE_PINNING;
                            } else if (exception instanceof EOFException) {
                                return CodeErrorNetwork.NO_SERVER;
                            } else {
                                // NetworkOnMainThreadException is a RuntimeException, so the
                                // IOException lookup would never see it.
                                if (exception instanceof NetworkOnMainThreadException) {
                                    return CodeErrorNetwork.NETWORK_MAIN_THREAD;
                                }
                                // Catches the SSLException types that were not matched above.
                                if (exception instanceof SSLException) {
                                    return CodeErrorNetwork.SSL_FAILED;
                                }
                                if (exception instanceof CertificateException) {
                                    return CodeErrorNetwork.CERT_FAILED;
                                }
                                // Catches SocketException types other than BindException,
                                // ConnectException and NoRouteToHostException, which were split
                                // off earlier.
                                if (exception instanceof SocketException) {
                                    return CodeErrorNetwork.SOCKET_FAILED;
                                }
                                if (Build.VERSION.SDK_INT >= 26) {
                                    int seed = flowState + 23;
                                    flowCounter = seed % 128;
                                    if (seed % 2 != 0) {
                                        boolean isFileSystem = exception instanceof FileSystemException;
                                        try {
                                            throw null;
                                        } catch (Throwable error) {
                                            throw error;
                                        }
                                    }
                                    // Reached on the even-seed path. It covers FileSystemException
                                    // and any subclass not matched earlier.
                                    if (exception instanceof FileSystemException) {
                                        return CodeErrorNetwork.FILE_SYSTEM_FAILED;
                                    }
                                }
                                // Catches SecurityException types other than
                                // AccessControlException and AuthenticationRequiredException,
                                // which were split off above.
                                if (exception instanceof SecurityException) {
                                    return CodeErrorNetwork.SECURITY_VIOLATION;
                                }
                                // Any other IOException is treated as a possible HTTP failure: its
                                // message text goes to getHTTPError, which returns ERROR_NETWORK
                                // when no status matches. A null message skips that lookup.
                                if (exception instanceof IOException && exception.getMessage() != null) {
                                    return getHTTPError(exception.getMessage());
                                }
                                // Anything else, including runtime exceptions not listed above,
                                // becomes ERROR_NETWORK.
                                return CodeErrorNetwork.ERROR_NETWORK;
                            }
                        } else {
                            // Steps the counter pair. An UnknownHostException gives NO_NETWORK on
                            // the odd-seed path.
                            int seed = flowCounter + 15;
                            flowState = seed % 128;
                            if (seed % 2 != 0) {
                                return CodeErrorNetwork.NO_NETWORK;
                            }
                            CodeErrorNetwork network = CodeErrorNetwork.CERTIFICATE_PINNING;
                            try {
                                throw null;
                            } catch (Throwable error) {
                                throw error;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a code of exactly one character changes: decodeString builds a prefix that is put in
     * front of it. Empty and longer codes come back as given, and a null code fails on length().
     */
    public String uniformCode(String code) {
        int seed = flowCounter + 45;
        flowState = seed % 128;
        int parity = seed % 2;

        if (code.length() == 1) {
            // Concatenation builds a new string. Only the local reference is reassigned, so the
            // caller's string is untouched.
            code = decodeString("", (1 + Gravity.getAbsoluteGravity(0, 0))).intern() + code;
            int nextSeed = flowCounter + 55;
            flowState = nextSeed % 128;
            int nextParity = nextSeed % 2;

        }
        // Returns either the prefixed copy or the original reference.
        return code;
    }

    // Rebuilds a string from the byte (or short) table: each char is the previous one plus a table value xored with the key.
    private static String decodeBytes(byte key, int shift, int lengthOffset, int index, short mask)
    {
        String result;
        // All cursor state lives in static CipherState fields, so the lock keeps two threads from
        // interleaving index, previous and count. The result string is built before the lock is
        // released.
        synchronized (CipherState.lock)
        {
            StringBuilder sb = new StringBuilder();
            int seed = CodeErrorGetter.seedBase;
            // The output length is lengthOffset plus seedBase; for example, -120 gives 2
            // characters. A sum of exactly -1 means that the length is stored in the table
            // instead.
            int length = lengthOffset + seed;
            int fromTable;
            if (length == -1)
                fromTable = 1;
            else
                fromTable = 0;
            // With fromTable set, the length is the table slot at offsetBase plus index, plus
            // seedBase, narrowed to byte or short. The narrowing wraps, so a byte sum of 130
            // becomes -126 and yields an empty string.
            if (fromTable != 0)
            {
                byte[] table = CodeErrorGetter.byteTable;
                if (table != null)
                    length = (byte) (table[CodeErrorGetter.offsetBase + index] + seed);
                else
                    length = (short) (CodeErrorGetter.shortTable[CodeErrorGetter.offsetBase + index] + seed);
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0)
            {
                // The read cursor starts at the last slot to be used and walks down. With base =
                // offsetBase + index and a length of 3, a direct length starts at base + 1 and
                // reads base + 1 then base. A table length starts at base + 2 and reads base + 2
                // then base + 1, skipping the length slot at base.
                CipherState.index = index + length - 2 + CodeErrorGetter.offsetBase + (fromTable != 0 ? 1 : 0);
                CipherState.key = key;
                // The first character needs no table entry: it is shift plus addKey truncated to
                // 16 bits, so a string of length n reads only n - 1 table values.
                sb.append(CipherState.current = (char) (shift + CodeErrorGetter.addKey));
                CipherState.previous = CipherState.current;
                CipherState.count = 1;
                // Each further character is the previous one plus a delta, so a change to one
                // table value shifts every later character as well.
                while (CipherState.count < length)
                {
                    byte[] table = CodeErrorGetter.byteTable;
                    if (table != null)
                    {
                        byte value = table[CipherState.index--];
                        // The table value plus mask is narrowed to byte before the xor, so 100
                        // plus a mask of 50 wraps to -106. That sign-extended value is xored with
                        // key, added to the previous character, and the sum truncated back to
                        // char.
                        CipherState.current = (char) (CipherState.previous + ((byte) (value + mask) ^ CipherState.key));
                    }
                    else
                    {
                        short value = CodeErrorGetter.shortTable[CipherState.index--];
                        // The same step on the short table, narrowing to short instead of byte, so
                        // deltas can span the full 16-bit range.
                        CipherState.current = (char) (CipherState.previous + ((short) (value + mask) ^ CipherState.key));
                    }
                    sb.append(CipherState.current);
                    CipherState.previous = CipherState.current;
                    CipherState.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    // Decrypts the characters in pairs with 16 rounds of a TEA-style cipher.
    private static String decodeString(String value, int length) {
        // The decoded array has the same size as the input. The length argument then picks how
        // many leading characters are returned, so it must lie between 0 and the input length.
        char[] input = (char[]) (value != null ? value.toCharArray() : value);
        // StringDecodeState.position is shared, so the lock serialises callers. Returning from
        // inside the block releases it.
        synchronized (StringDecodeState.lock)
        {
            char[] output = new char[input.length];
            StringDecodeState.position = 0;
            char[] block = new char[2];
            // Works through the input two characters at a time. Each step reads pos and pos + 1,
            // so the input needs an even length.
            while (true) {
                int pos = StringDecodeState.position;
                if (pos >= input.length) {
                    return new String(output, 0, length);
                }
                block[0] = input[pos];
                pos++;
                block[1] = input[pos];
                // Every pair starts from the same sum, and each of the 16 rounds lowers it by
                // 40503. The sum is an int and is never truncated, while each half is cut back to
                // 16 bits by the char casts.
                int sum = 58224;
                for (int round = 0; round < 16; round++)
                {
                    char right = block[1];
                    char left = block[0];
                    // The right half is updated first from the left half. The left plus sum, the
                    // left shifted left by 4 plus key3, and the left shifted right by 5 plus key2
                    // are xored (addition binds tighter than xor), and the result is subtracted.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key3 ^ (left >>> 5) + key2));
                    block[1] = newRight;
                    // The left half is then updated in the same way from the new right half with
                    // key0 and key1. The round therefore has to read the freshly written block[1],
                    // not the old right half.
                    int mixed = newRight + sum ^ (newRight << 4) + key0;
                    block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                // The pair is stored at the position it was read from, and the shared position
                // then advances by two.
                int outPos = StringDecodeState.position;
                output[outPos] = block[0];
                output[outPos + 1] = block[1];
                StringDecodeState.position = outPos + 2;
            }
        }
    }


}
