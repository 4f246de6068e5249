/*
 * Builds an exception that holds a server return code, a method and a server label, each readable
 * and replaceable through its accessors. uniformCode prefixes a one-character return code with a
 * single character produced by decodeString. decodeString turns pairs of ints into chars with a
 * keyed round function, using static TeaCipher state under TeaCipher.lock. The accessors also
 * update the static guardIndex and guardCounter fields, which all instances share, but the values
 * the getters return do not depend on them.
 */
package com.alremex.bfi.wta.protocol.exceptions;

import android.view.Gravity;

import com.strings.cipher.TeaCipher;

public class WTAServerException extends Exception {

	/**
	 * Key table for decodeString; each call clones it, so the calls that change the copy leave
	 * this array as it is.
	 */
	private static int[] decodeTable = {1824033842, -331446530, -703701679, -1559181860, 1985110472, -1389617059, -1555397241, 1028670193, -835466837, -1122728369, -920731592, -1230483157, 1894499403, 1712606511, 71978771, -199521862, 36258968, -1030488535};
	private static final long serialVersionUID = 1L;
	
	private String returnCode;
    private String methode;
    private String labelServer;

	/**
	 * No message is passed to Exception, so getMessage() is null and these three fields are the
	 * only error detail.
	 */
	public WTAServerException(String returnCode, String methode, String labelServer) {
        this.returnCode = returnCode;
        this.methode = methode;
        this.labelServer = labelServer;
    }
	
	// prefixes single-character return codes so every code has the same length
	public WTAServerException uniformCode(){
		int guardTemp = guardCounter + 57;
		guardIndex = guardTemp % 128;
		// Both branches of the ternary test the same length, so the prefix is added exactly when
		// returnCode has one character; a null returnCode makes length() throw
		// NullPointerException.
		if (guardTemp % 2 == 0 ? returnCode.length() == 1 : returnCode.length() == 1) {
		    int k = 1;
		    // Gravity.getAbsoluteGravity(0, 0) returns 0, so charCount is 1 - 0 = 1 and only the
		    // first decoded char is kept; a code of length one becomes two characters long.
		    returnCode = decodeString(new int[]{1756794510, -1705773954}, k - Gravity.getAbsoluteGravity(0, 0)).intern() + returnCode;
		    int guardTemp2 = guardIndex + 41;
		    guardCounter = guardTemp2 % 128;
		}
		// Returns the same instance so the call can be chained, as in throw e.uniformCode().
		return this;
	}
    
	/**
	 * Each pass reads two ints as four 16-bit halves, runs 16 rounds, then a final swap and
	 * whitening with dkey[16] and dkey[17], and writes four chars. So buffer needs an even length,
	 * and charCount may be at most 2 * buffer.length.
	 */
	private static String decodeString(int[] buffer, int charCount) {
                // TeaCipher.index, left and right are static and shared by every caller, so the
                // whole decode holds TeaCipher.lock to keep concurrent decodes from mixing their
                // state.
                synchronized (TeaCipher.lock) {
                    char buf[] = new char[4];
                    char output[] = new char[buffer.length << 1];
                    int dkey[] = (int[]) decodeTable.clone();
                    TeaCipher.index = 0;
                    while (TeaCipher.index < buffer.length) {
                        int position = TeaCipher.index;
                        buf[0] = (char) (buffer[position] >> 16);
                        buf[1] = (char) (buffer[position]);
                        buf[2] = (char) (buffer[position + 1] >> 16);
                        buf[3] = (char) (buffer[position + 1]);
                        TeaCipher.left = (buf[0] << 16) + buf[1];
                        TeaCipher.right = (buf[2] << 16) + buf[3];
                        TeaCipher.reverseKey(dkey);
                        for (int i = 0; i < 16; i++) {
                            TeaCipher.left ^= dkey[i];
                            TeaCipher.right = TeaCipher.roundFunction(TeaCipher.left) ^ TeaCipher.right;
                            int swap = TeaCipher.left;
                            TeaCipher.left = TeaCipher.right;
                            TeaCipher.right = swap;
                        }
                        int swap = TeaCipher.left;
                        TeaCipher.left = TeaCipher.right;
                        TeaCipher.right = swap;
                        TeaCipher.right = swap ^ dkey[16];
                        TeaCipher.left ^= dkey[17];
                        buf[0] = (char) (TeaCipher.left >>> 16);
                        buf[1] = (char) (TeaCipher.left);
                        buf[2] = (char) (TeaCipher.right >>> 16);
                        buf[3] = (char) (TeaCipher.right);
                        TeaCipher.reverseKey(dkey);
                        int outIndex = TeaCipher.index;
                        output[outIndex << 1] = buf[0];
                        output[(outIndex << 1) + 1] = buf[1];
                        output[(outIndex << 1) + 2] = buf[2];
                        output[(outIndex << 1) + 3] = buf[3];
                        // Moving on by two ints moves the write position by four chars, which
                        // matches outIndex << 1 above.
                        TeaCipher.index = outIndex + 2;
                    }

                    // Only the first charCount chars are returned; the rest of output is dropped.
                    return new String(output, 0, charCount);
                }
            }
    

	/**
	 * Static and unsynchronised, so every instance and thread updates the same pair; guardIndex
	 * starts at 1, guardCounter at 0, and each update keeps them in 0..127 through % 128.
	 */
	private static int guardIndex = 1, guardCounter;
	

	//GETTERS-SETTERS
    public void setReturnCode(String returnCode) {
    	int guardTemp = guardCounter + 47;
    	guardIndex = guardTemp % 128;
    	int guardParity = guardTemp % 2 == 0 ? 0 : 1;
        this.returnCode = returnCode;
        if (guardParity != 1) {
            try {
                int t = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
    
    
	/**
	 * Returns the stored code unchanged; the two writes to guardCounter do not affect the returned
	 * value.
	 */
	public String getReturnCode() {
		int guardIndexTemp = guardIndex;
		guardCounter = (guardIndexTemp + 51) % 128;
		
		String returnCode_ = this.returnCode;
		
		guardCounter = (guardIndexTemp + 41) % 128;
		
		return returnCode_;
	}
	
	

	public void setMethode(String methode) {
		int guardIndexTemp = guardIndex;
		guardCounter = (guardIndexTemp + 109) % 128;
		
		this.methode = methode;
		
		int guardTemp = guardIndexTemp + 87;
		guardCounter = guardTemp % 128;
		if (guardTemp % 2 != 0) {
			try {
				int t = 3 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}


	/**
	 * Returns the stored method; the guard updates around the read do not change it.
	 */
	public String  getMethode() {
		int guardTemp = guardIndex + 77;
		int guardCounterTemp = guardCounter = guardTemp % 128;
		
		String methode_ = this.methode;
		
		guardIndex = (guardCounterTemp + 95) % 128;
	    
	    return methode_;
	}

	
	public void setLabelServer(String labelServer) {
		int guardTemp = guardIndex + 111;
		int guardCounterTemp = guardCounter = guardTemp % 128;
		
		this.labelServer = labelServer;
		
		int guardTemp2 = guardCounterTemp + 57;
		guardIndex = guardTemp2 % 128;
		if (guardTemp2 % 2 != 0) {
			return;
		}
		try {
			int t = 64 / 0;
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Returns the stored label; as in the other getters, the guardCounter writes do not affect the
	 * result.
	 */
	public String getLabelServer() {
		int guardIndexTemp = guardIndex;
		guardCounter = (guardIndexTemp + 31) % 128;
		String label = this.labelServer;
		guardCounter = (guardIndexTemp + 81) % 128;
		return label;
	}

}
