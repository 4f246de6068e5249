/*
 * Reports whether debugging is enabled by checking the application's debuggable flag and a secure
 * system setting, returning one decoded string when either check reports true and another
 * otherwise. Both checks always run before the result is chosen, and every path steps the static
 * guard states mod 128. Strings are decoded two chars at a time using the four static cipherKey
 * chars.
 */
package com.ta.android.business.trc.detector;

import android.content.ContentResolver;
import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import com.cipher.strings.StringDecodeState;

/**
 * The DebuggerDetector determines if a debugger is present.
 * <ul>
 * <li>Sources: the debuggable flag of the application and a secure system setting.
 * </ul>
 */
public class DebuggerDetector extends ADetector implements IDetector {

    private final Context context;


/**
 * Decodes chars two at a time through 16 rounds that subtract keyed mixes of each half while sum
 * falls by a fixed step each round, so the input length must be even; char compound assignment
 * wraps each result mod 65536. The method holds StringDecodeState.lock because index is a shared
 * static field.
 */
private static String decryptString2(final String in, final int l) {
synchronized (StringDecodeState.lock) {
	final char[] chars = in.toCharArray();
	final char[] out = new char[chars.length];
	StringDecodeState.index = 0;
	final char[] tmp = new char[2];
	while (StringDecodeState.index < out.length) {
		tmp[0] = chars[StringDecodeState.index];
		tmp[1] = chars[StringDecodeState.index + 1];
		int sum = 58224;
		for(int i=0; i < 16; i += 1)
		{
			tmp[1] -= (tmp[0] + sum) ^ ((tmp[0] << 4) + cipherKeyD) ^ ((tmp[0] >>> 5) + cipherKeyC);
			tmp[0] -= ((tmp[1] + sum) ^ ((tmp[1] << 4) + cipherKeyA) ^ ((tmp[1] >>> 5) + cipherKeyB));
			sum -= 40503;
		}
		out[StringDecodeState.index] = tmp[0];
		out[StringDecodeState.index + 1] = tmp[1];
		StringDecodeState.index += 2;
	}
	return new String(out, 0, l);
}
}
    


    private static int guardStateC = 0;
    private static int guardStateD = 1;
    private static char cipherKeyA = '\u97ca';
    private static char cipherKeyB = '\u247d';
    private static char cipherKeyC = '\ub628';
    private static char cipherKeyD = '\u816f';

    /**
     * Creates the DebuggerDetector.
     * 
     * @param context
     *            android context.
     */
    public DebuggerDetector(final Context context) {

        this.context = context;
    }

    private boolean detectFlag() {
    	int u = guardStateD + 27;
        guardStateC = u % 128;
        // ApplicationInfo.FLAG_DEBUGGABLE
        if ((this.context.getApplicationInfo().flags & 2) != 0) {
    		u = guardStateD + 47;
    		guardStateC = u % 128;
    		return u % 2 == 0;
        }
    	return false;
    }

    private boolean detectUsbDebug() {
    	int r = guardStateD + 91;
        guardStateC = r % 128;
        ContentResolver ct = this.context.getContentResolver();
        // '0' has no mirror, so getMirror returns it unchanged (48) and the requested length is
        // 11.
        String settingName = decryptString2("", 59 - AndroidCharacter.getMirror('0'))
                .intern();
        boolean enabled = false;

        // Only the exact value 1 counts as enabled; a missing setting reads as the default 0.
        if (Settings.Secure.getInt(ct, settingName, 0) == 1) {
            r = guardStateD + 43;
            guardStateC = r % 128;
            enabled = true;
        }
        r = guardStateC + 119;
        guardStateD = r % 128;

        return enabled;
    }

    @Override
    public String getValue() {
    	int v;
    	long r;
    	// Any tap timeout below 65536 shifts to 0, giving length 5 for the default value.
    	String value = decryptString2("", (ViewConfiguration.getTapTimeout() >> 16) + 5).intern();

    	boolean flagDetected = detectFlag();
    	boolean usbDebugDetected = detectUsbDebug();
    	if (!flagDetected) {
    		v = guardStateD + 109;
    		guardStateC = v % 128;
    		if (usbDebugDetected) {
    			r = SystemClock.currentThreadTimeMillis();
    			// Thread CPU time is never negative, so the comparison yields 1 and the length is
    			// 4.
    			value = decryptString2("", 5 - (r < -1L ? -1 : r == -1L ? 0 : 1)).intern();
    		}
    	} else {
    		// Same value as the USB debugging branch; here the debuggable flag check has reported
    		// true.
    		r = SystemClock.currentThreadTimeMillis();
    		value = decryptString2("", 5 - (r < -1L ? -1 : r == -1L ? 0 : 1)).intern();
    	}
    	v = guardStateC + 3;
    	guardStateD = v % 128;

    	return value;
    }

}
