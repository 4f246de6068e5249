/*
 * Holds the device and app details that Gson maps to the JSON keys named in @SerializedName, and
 * formats four of them into the string used for a signature. Every getter and setter, and
 * toStringForSignature, also updates the static counters rotatingIndexA and rotatingIndexH. Each
 * new value is an odd constant added to the other counter, or to a local copy of a counter just
 * written, modulo 128. From 0 and 1 this keeps rotatingIndexA even and rotatingIndexH odd, and the
 * throwing branches in those methods are reached only if that parity broke.
 */
package com.alremex.bfi.sea.protocol.common;

import android.view.ViewConfiguration;

import com.codec.shared.ByteDecodeState;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SEATerminalInformation {

	// Counters driving the parity checks in the accessors
	private static int rotatingIndexA;
	/**
	 * Subtracted from each table entry that decode reads, so with 203 an entry of 300 becomes char
	 * code 97.
	 */
	private static int charOffset = 203;
	/**
	 * Starts odd, and every write adds an odd constant to an even value modulo 128, so it stays
	 * odd in 1..127; rotatingIndexA, defaulting to 0, stays even the same way.
	 */
	private static int rotatingIndexH = 1;
	/**
	 * decode indexes this table with each input code plus or minus the shift; an index outside it
	 * throws ArrayIndexOutOfBoundsException, which decode rethrows unchanged.
	 */
	private static char[] charTable = {};
	/**
	 * These flags pick decode's input: bytes while useByteInput is true, otherwise chars while
	 * useCharInput is true, otherwise the int codes; with the initial values the byte input is
	 * used.
	 */
	private static boolean useByteInput = true;
	private static boolean useCharInput = true;

	@SerializedName("appIdent")
	private String appIdent;
	
	@SerializedName("appName")
	private String appName;
	
	@SerializedName("appVersion")
	private String appVersion;
	
	@SerializedName("connection")
	private String connection;
	
	@SerializedName("ipAdress")
	private String ipAdress;
	
	@SerializedName("lang")
	private String lang;
	
	@SerializedName("osName")
	private String osName;
	
	@SerializedName("osVersion")
	private String osVersion;
	
	@SerializedName("randomId")
	private String randomId;
	
	@SerializedName("reportTRCLevel1")
	private List<String> reportTRCLevel1;
	
	@SerializedName("resultOfEnrollScript")
	private String resultOfEnrollScript;
	
	@SerializedName("sdkVersion")
	private String sdkVersion;
	
	@SerializedName("udid")
	private String udid;

	@SerializedName("versionCryptoEngine")
	private String versionCryptoEngine;
	
	@SerializedName("versionWhiteBox")
	private String versionWhiteBox;

	/**
	 * Decodes a string by mapping each input code, read in reverse order, through the character table
	 */
	private static String decode(String charSource, String byteSource, int[] codes, int shift) {
		// Everything runs inside this try, including the checked UnsupportedEncodingException that
		// getBytes declares, so rethrow can pass any failure on unchanged.
		try {
			// ISO-8859-1 gives one byte per char; a null source leaves the array null, and the
			// byte branch then throws NullPointerException when it reads the length.
			byte[] byteInput = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
			char[] charInput = charSource != null ? charSource.toCharArray() : null;
			String result;
			// ByteDecodeState.length and ByteDecodeState.index serve as static loop state, so the
			// loops hold ByteDecodeState.lock to keep other holders of that lock from changing
			// them mid-loop.
			synchronized (ByteDecodeState.lock) {
				char[] table = charTable;
				int offset = charOffset;
				if (useByteInput) {
					char[] out = new char[ByteDecodeState.length = byteInput.length];
					ByteDecodeState.index = 0;
					while (ByteDecodeState.index < ByteDecodeState.length) {
						int pos = ByteDecodeState.index;
						int last = ByteDecodeState.length - 1;
						int current = ByteDecodeState.index;
						// Output position i takes input position length-1-i, so bytes {10, 20}
						// with shift 1 give out[0] = table[21] - offset and out[1] = table[11] -
						// offset; Java bytes are signed, in -128..127, before the shift.
						out[pos] = (char) (table[byteInput[last - current] + shift] - offset);
						ByteDecodeState.index = current + 1;
					}
					// Returning here leaves the synchronized block and releases the lock, so the
					// char and int branches never run while useByteInput is true.
					return new String(out);
				}
				if (useCharInput) {
					char[] out = new char[ByteDecodeState.length = charInput.length];
					ByteDecodeState.index = 0;
					while (ByteDecodeState.index < ByteDecodeState.length) {
						int pos = ByteDecodeState.index;
						int last = ByteDecodeState.length - 1;
						int current = ByteDecodeState.index;
						// This uses the same reverse walk as the byte branch, but the shift is
						// subtracted rather than added.
						out[pos] = (char) (table[charInput[last - current] - shift] - offset);
						ByteDecodeState.index = current + 1;
					}
					return new String(out);
				}
				// Reached only when both flags are false; codes {3, 5} with shift 1 give table[4]
				// - offset, then table[2] - offset.
				char[] out = new char[ByteDecodeState.length = codes.length];
				ByteDecodeState.index = 0;
				while (ByteDecodeState.index < ByteDecodeState.length) {
					int pos = ByteDecodeState.index;
					int last = ByteDecodeState.length - 1;
					int current = ByteDecodeState.index;
					out[pos] = (char) (table[codes[last - current] - shift] - offset);
					ByteDecodeState.index = current + 1;
				}
				result = new String(out);
			}
			return result;
		} catch (Throwable thrown) {
			// rethrow never returns normally; the throw in front of it only tells the compiler
			// this path ends.
			throw rethrow(thrown);
		}
	}

	/**
	 * Getter for appIdent
	 * @return The appIdent
	 */
	public String getAppIdent() {
		// rotatingIndexA is even, so step is odd, the test compares 91 with 91 and the division
		// branch is skipped; from A=0, step is 5 and rotatingIndexH becomes 5.
		int step = rotatingIndexA + 5;
		rotatingIndexH = step % 128;
		String appIdent;
		if ((step % 2 == 0 ? 99 : 91) != 91) {
			appIdent = this.appIdent;
			try {
				// Division by zero raises ArithmeticException; the catch may rethrow it as
				// Throwable without a throws clause because Java sees that the try body can throw
				// only unchecked exceptions.
				int trap = 40 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			appIdent = this.appIdent;
		}
		return appIdent;
	}

	/**
	 * Getter for appName
	 * @return The appName
	 */
	public String getAppName() {
		// Both writes add an odd constant to the even rotatingIndexA, so rotatingIndexH stays odd;
		// from A=0 it becomes 111, then 125.
		int indexA = rotatingIndexA;
		int step = indexA + 111;
		rotatingIndexH = step % 128;
		int parity = step % 2;
		String appName = this.appName;
		int nextStep = indexA + 125;
		rotatingIndexH = nextStep % 128;
		int nextParity = nextStep % 2;
		return appName;
	}

	/**
	 * Getter for appVersion
	 * @return The appVersion
	 */
	public String getAppVersion() {
		int step = rotatingIndexA + 103;
		rotatingIndexH = step % 128;
		String appVersion;
		// An odd step makes the test 0 against 1, so the first branch, which has no division,
		// runs.
		if ((step % 2 == 0 ? 1 : 0) != 1) {
			appVersion = this.appVersion;
		} else {
			appVersion = this.appVersion;
			try {
				int trap = 10 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		return appVersion;
	}

	/**
	 * Getter for connection
	 * @return The connection
	 */
	public String getConnection() {
		// Reads the odd rotatingIndexH and writes even values to rotatingIndexA; from H=1, A
		// becomes 2 and then 10.
		int indexH = rotatingIndexH;
		int step = indexH + 1;
		rotatingIndexA = step % 128;
		int parity = step % 2;
		String connection = this.connection;
		int nextStep = indexH + 9;
		rotatingIndexA = nextStep % 128;
		int nextParity = nextStep % 2;
		return connection;
	}

	/**
	 * Getter for ipAdress
	 * @return The ipAdress
	 */
	public String getIpAdress() {
		int step = rotatingIndexH + 101;
		int indexA = rotatingIndexA = step % 128;
		int parity = step % 2;
		String ipAdress = this.ipAdress;
		// Builds on the value just stored in rotatingIndexA: from H=1, A becomes 102, and 102 + 69
		// = 171 leaves rotatingIndexH at 43.
		int nextStep = indexA + 69;
		rotatingIndexH = nextStep % 128;
		int nextParity = nextStep % 2;
		return ipAdress;
	}

	/**
	 * Getter for lang
	 * @return The lang
	 */
	public String getLang() {
		int indexH = rotatingIndexH;
		int step = indexH + 97;
		rotatingIndexA = step % 128;
		int parity = step % 2;
		String lang = this.lang;
		int nextStep = indexH + 83;
		rotatingIndexA = nextStep % 128;
		int nextParity = nextStep % 2;
		return lang;
	}

	/**
	 * Getter for osName
	 * @return The osName
	 */
	public String getOsName() {
		int step = rotatingIndexH + 3;
		rotatingIndexA = step % 128;
		String osName;
		if ((step % 2 != 0 ? 1 : 0) != 1) {
			osName = this.osName;
		} else {
			osName = this.osName;
			try {
				int trap = 92 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		return osName;
	}

	/**
	 * Getter for osVersion
	 * @return The osVersion
	 */
	public String getOsVersion() {
		int step = rotatingIndexA + 37;
		int indexH = step % 128;
		rotatingIndexH = indexH;
		String osVersion;
		// An odd step makes the test 0, so the else branch, which has no division, runs.
		if ((step % 2 == 0 ? 1 : 0) != 0) {
			osVersion = this.osVersion;
			try {
				int trap = 78 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			osVersion = this.osVersion;
		}
		// indexH is odd, so adding 33 makes it even and the check returns; from A=0, H becomes 37,
		// then indexH and A are 70, and throw null is left unreached.
		indexH += 33;
		rotatingIndexA = indexH % 128;
		if ((indexH % 2 != 0 ? 95 : 35) != 95) {
			return osVersion;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Getter for randomId
	 * @return The randomId
	 */
	public String getRandomId() {
		int step = rotatingIndexA + 121;
		int indexH = step % 128;
		rotatingIndexH = indexH;
		int parity = step % 2;
		int zero = 0;
		// step is odd, so parity is 1 and the field is read; the final throw null is reached only
		// for an even step.
		if ((parity == 0 ? 1 : 0) != 1) {
			String randomId = this.randomId;
			indexH += 107;
			rotatingIndexA = indexH % 128;
			// indexH is odd, so adding 107 makes it even and randomId is returned; from A=0, H is
			// 121 and A becomes 228 % 128 = 100.
			if ((indexH % 2 == 0 ? 1 : zero) != 0) {
				return randomId;
			}
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Getter for reportTRCLevel1
	 * @return The reportTRCLevel1
	 */
	public List<String> getReportTRCLevel1() {
		int indexA = rotatingIndexA;
		int step = indexA + 27;
		rotatingIndexH = step % 128;
		if ((step % 2 == 0 ? 15 : 58) != 15) {
			List<String> reportTRCLevel1 = this.reportTRCLevel1;
			indexA += 115;
			rotatingIndexH = indexA % 128;
			// indexA is even plus 115, so odd, and the test returns the list reference itself.
			if ((indexA % 2 == 0 ? 1 : 0) != 1) {
				return reportTRCLevel1;
			}
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Getter for resultOfEnrollScript
	 * @return The resultOfEnrollScript
	 */
	public String getResultOfEnrollScript() {
		int step = rotatingIndexA + 45;
		rotatingIndexH = step % 128;
		if ((step % 2 == 0 ? 99 : 48) != 99) {
			return resultOfEnrollScript;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Getter for sdkVersion
	 * @return The sdkVersion
	 */
	public String getSdkVersion() {
		int indexA = rotatingIndexA;
		int step = indexA + 121;
		rotatingIndexH = step % 128;
		int parity = step % 2;
		String sdkVersion = this.sdkVersion;
		int nextStep = indexA + 3;
		rotatingIndexH = nextStep % 128;
		int nextParity = nextStep % 2;
		return sdkVersion;
	}

	/**
	 * Getter for udid
	 * @return The udid
	 */
	public String getUdid() {
		int indexH = rotatingIndexH;
		int step = indexH + 5;
		rotatingIndexA = step % 128;
		// The odd rotatingIndexH plus 5 is even, giving 12, so the field is read and
		// rotatingIndexA gets the even indexH + 7.
		if ((step % 2 != 0 ? 32 : 12) != 32) {
			String udid = this.udid;
			indexH += 7;
			rotatingIndexA = indexH % 128;
			int parity = indexH % 2;
			return udid;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Getter for versionCryptoEngine
	 * @return The versionCryptoEngine
	 */
	public String getVersionCryptoEngine() {
		int indexA = rotatingIndexA;
		int step = indexA + 5;
		rotatingIndexH = step % 128;
		String versionCryptoEngine;
		if ((step % 2 == 0 ? 98 : 18) != 98) {
			versionCryptoEngine = this.versionCryptoEngine;
		} else {
			versionCryptoEngine = this.versionCryptoEngine;
			try {
				int trap = 81 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		indexA += 9;
		rotatingIndexH = indexA % 128;
		// indexA is even plus 9, so odd; the test gives 1, skips the division block and returns.
		if ((indexA % 2 == 0 ? 0 : 1) != 1) {
			try {
				int trap = 98 / 0;
				return versionCryptoEngine;
			} catch (Throwable e) {
				throw e;
			}
		}
		return versionCryptoEngine;
	}

	/**
	 * Getter for versionWhiteBox
	 * @return The versionWhiteBox
	 */
	public String getVersionWhiteBox() {
		int indexA = rotatingIndexA;
		int step = indexA + 101;
		rotatingIndexH = step % 128;
		int parity = step % 2;
		String versionWhiteBox = this.versionWhiteBox;
		int nextStep = indexA + 117;
		rotatingIndexH = nextStep % 128;
		int nextParity = nextStep % 2;
		return versionWhiteBox;
	}

	/**
	 * Setter for appIdent
	 * @param appIdent The appIdent
	 */
	public void setAppIdent(String appIdent) {
		int step = rotatingIndexA + 39;
		int indexH = step % 128;
		rotatingIndexH = indexH;
		// The field is assigned before either parity check, so it is stored even if a later check
		// threw; step is odd, so marker is 30.
		int marker = step % 2 == 0 ? 89 : 30;
		this.appIdent = appIdent;
		if (marker == 89) {
			try {
				int trap = 17 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		// indexH is odd plus 71, so even, and the method returns; from A=0, H is 39 and A becomes
		// 110.
		indexH += 71;
		rotatingIndexA = indexH % 128;
		if ((indexH % 2 != 0 ? 0 : 1) != 0) {
			return;
		}
		try {
			int trap = 63 / 0;
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Setter for appName
	 * @param appName The appName
	 */
	public void setAppName(String appName) {
		int step = rotatingIndexA + 101;
		int indexH = rotatingIndexH = step % 128;
		int parity = step % 2;
		this.appName = appName;
		int nextStep = indexH + 123;
		rotatingIndexA = nextStep % 128;
		if ((nextStep % 2 != 0 ? 34 : 24) == 24) {
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Setter for appVersion
	 * @param appVersion The appVersion
	 */
	public void setAppVersion(String appVersion) {
		int step = rotatingIndexA + 41;
		rotatingIndexH = step % 128;
		int marker = step % 2 == 0 ? 0 : 1;
		this.appVersion = appVersion;
		if (marker == 1) {
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Setter for connection
	 * @param connection The connection
	 */
	public void setConnection(String connection) {
		int indexH = rotatingIndexH;
		int step = indexH + 71;
		rotatingIndexA = step % 128;
		int parity = step % 2;
		this.connection = connection;
		int nextStep = indexH + 95;
		rotatingIndexA = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Setter for ipAdress
	 * @param ipAdress The ipAdress
	 */
	public void setIpAdress(String ipAdress) {
		int step = rotatingIndexA + 87;
		int indexH = step % 128;
		rotatingIndexH = indexH;
		// step is odd, so marker is 25 and the division is skipped; rotatingIndexA then gets the
		// even indexH + 35.
		int marker = step % 2 == 0 ? 6 : 25;
		this.ipAdress = ipAdress;
		if (marker == 6) {
			try {
				int trap = 77 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		indexH += 35;
		rotatingIndexA = indexH % 128;
		int nextParity = indexH % 2;
	}

	/**
	 * Setter for lang
	 * @param lang The lang
	 */
	public void setLang(String lang) {
		int step = rotatingIndexH + 65;
		rotatingIndexA = step % 128;
		int marker = step % 2 != 0 ? 1 : 0;
		this.lang = lang;
		if (marker != 1) {
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Setter for osName
	 * @param osName The osName
	 */
	public void setOsName(String osName) {
		int step = rotatingIndexA + 31;
		int indexH = rotatingIndexH = step % 128;
		int parity = step % 2;
		this.osName = osName;
		int nextStep = indexH + 31;
		rotatingIndexA = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Setter for osVersion
	 * @param osVersion The osVersion
	 */
	public void setOsVersion(String osVersion) {
		int step = rotatingIndexA + 41;
		int indexH = step % 128;
		rotatingIndexH = indexH;
		int marker = step % 2 == 0 ? 99 : 59;
		this.osVersion = osVersion;
		// step is odd, so marker is 59 and the inner block runs; indexH + 11 is even, giving 39
		// and a return before either throw null.
		if (marker != 99) {
			indexH += 11;
			rotatingIndexA = indexH % 128;
			if ((indexH % 2 != 0 ? 70 : 39) == 39) {
				return;
			}
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Setter for randomId
	 * @param randomId The randomId
	 */
	public void setRandomId(String randomId) {
		int indexA = rotatingIndexA;
		int step = indexA + 93;
		rotatingIndexH = step % 128;
		int parity = step % 2;
		this.randomId = randomId;
		int nextStep = indexA + 57;
		rotatingIndexH = nextStep % 128;
		// From A=0, H becomes 93 and then 57; nextStep is odd, so the method returns.
		if ((nextStep % 2 == 0 ? 0 : 1) == 1) {
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Setter for reportTRCLevel1
	 * @param reportTRCLevel1 The reportTRCLevel1
	 */
	public void setReportTRCLevel1(List<String> reportTRCLevel1) {
		int step = rotatingIndexH + 113;
		int indexA = rotatingIndexA = step % 128;
		int parity = step % 2;
		this.reportTRCLevel1 = reportTRCLevel1;
		int nextStep = indexA + 81;
		rotatingIndexH = nextStep % 128;
		if ((nextStep % 2 == 0 ? 21 : 65) != 65) {
			try {
				int trap = 45 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Setter for resultOfEnrollScript
	 * @param resultOfEnrollScript The resultOfEnrollScript
	 */
	public void setResultOfEnrollScript(String resultOfEnrollScript) {
		int step = rotatingIndexH + 83;
		int indexA = step % 128;
		rotatingIndexA = indexA;
		// step is odd plus 83, so even, making marker 1 and skipping the division; rotatingIndexH
		// then gets the odd indexA + 39.
		int marker = step % 2 != 0 ? 0 : 1;
		this.resultOfEnrollScript = resultOfEnrollScript;
		if (marker == 0) {
			try {
				int trap = 94 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		indexA += 39;
		rotatingIndexH = indexA % 128;
		int nextParity = indexA % 2;
	}

	/**
	 * Setter for sdkVersion
	 * @param sdkVersion The sdkVersion
	 */
	public void setSdkVersion(String sdkVersion) {
		int step = rotatingIndexH + 79;
		int indexA = rotatingIndexA = step % 128;
		int parity = step % 2;
		this.sdkVersion = sdkVersion;
		int nextStep = indexA + 15;
		rotatingIndexH = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Setter for udid
	 * @param udid The udid
	 */
	public void setUdid(String udid) {
		int indexA = rotatingIndexA;
		int step = indexA + 5;
		rotatingIndexH = step % 128;
		int marker = step % 2 == 0 ? 1 : 0;
		this.udid = udid;
		// step is odd, so marker is 0, and this branch returns with rotatingIndexH set to the odd
		// indexA + 35.
		if (marker != 1) {
			indexA += 35;
			rotatingIndexH = indexA % 128;
			int parity = indexA % 2;
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Setter for versionCryptoEngine
	 * @param versionCryptoEngine The versionCryptoEngine
	 */
	public void setVersionCryptoEngine(String versionCryptoEngine) {
		int step = rotatingIndexA + 7;
		int indexH = rotatingIndexH = step % 128;
		int parity = step % 2;
		this.versionCryptoEngine = versionCryptoEngine;
		int nextStep = indexH + 37;
		rotatingIndexA = nextStep % 128;
		int nextParity = nextStep % 2;
	}
	
	/**
	 * Setter for versionWhiteBox
	 * @param versionWhiteBox The versionWhiteBox
	 */
	public void setVersionWhiteBox(String versionWhiteBox) {
		int indexA = rotatingIndexA;
		int step = indexA + 17;
		rotatingIndexH = step % 128;
		int parity = step % 2;
		this.versionWhiteBox = versionWhiteBox;
		int nextStep = indexA + 1;
		rotatingIndexH = nextStep % 128;
		if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}
	
	/**
	 * @return The string on to use to generate the signature
	 */
	public String toStringForSignature(){
		int step = rotatingIndexH + 7;
		rotatingIndexA = step % 128;
		int parity = step % 2;
		// Formats udid, randomId, appName and appIdent, in that order, as positional arguments
		// into a pattern from decode; the shift is 127 minus getTouchSlop() shifted right by 8, so
		// 127 for any touch slop under 256.
		String formatted = String.format(decode(null,
				"",
				null, 127 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), udid, randomId, appName, appIdent);
		// rotatingIndexH is read again rather than reused; being odd, it makes nextStep even, and
		// the method returns formatted.
		int nextStep = rotatingIndexH + 63;
		rotatingIndexA = nextStep % 128;
		if ((nextStep % 2 == 0 ? 1 : 0) == 1) {
			return formatted;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Rethrows any throwable without declaring it
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased, so the cast is unchecked and the original throwable, checked or not, leaves
		// as is; the RuntimeException return type lets callers write throw rethrow(...) to end a
		// path.
		throw (T) thrown;
	}

}
