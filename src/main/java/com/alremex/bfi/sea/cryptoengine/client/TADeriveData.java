/*
 * Derives output bytes from a shared secret and an optional salt in counter mode: each block
 * hashes the secret, a four-byte counter and the salt, and blocks are concatenated until the
 * requested length is filled. The hash algorithm name and error messages are produced at run time
 * by decodeString, which runs a keyed sixteen-round block transform over pairs of ints while
 * holding TeaCipher.lock. Static counters tempIndex and tempOffset are shared by all instances and
 * advanced modulo 128 during derivation, choosing branches in intToBigEndian and in the counter
 * carry.
 */
package com.alremex.bfi.sea.cryptoengine.client;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.cipher.core.TeaCipher;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Реализация функции Key Derivation Function
 */
public class TADeriveData {

    private byte[] shared;
    private byte[] iv;
    /**
     * Shared by every decode; decodeString works on a clone, so per-call key preparation never
     * alters this array.
     */
    private static int[] keyBuffer = {};
    /**
     * First counter value; its low byte starts ctr[3], and the remaining bits form the base that
     * carries advance in steps of 256.
     */
    private int counterStart = 1;
    private MessageDigest digest;
    /**
     * Static branch-selection state, updated modulo 128 and shared across instances without
     * synchronization.
     */
    private static int tempIndex;
    private static int tempOffset = 1;

    /**
     * Сохраняем общий секрет и дополнительные данные, получаем хэш функцию
     * @throws NoSuchAlgorithmException если алгоритм хэширования недоступен
     */
    public TADeriveData(byte[] shared, byte[] salt) throws NoSuchAlgorithmException {
        this.shared = shared;
        this.iv = salt;
        // Хэш функция
        this.digest = MessageDigest.getInstance(decodeString(new int[]{}, View.MeasureSpec.getMode(0) + 6).intern());
    }

    // Расшифровка строки блочным шифром, результат обрезается до arraySize символов
    private static String decodeString(int[] tempData, int arraySize) {
        // TeaCipher's static index, left and right fields hold the working state, so each decode
        // holds the lock while it uses them.
        synchronized (TeaCipher.lock) {
            char[] tempValue = new char[4];
            // Each input int yields two chars, so the buffer is twice the input length; tempData
            // needs an even length because each step reads two ints.
            char[] decodedString = new char[tempData.length << 1];
            int[] keyBufferCopy = keyBuffer.clone();
            TeaCipher.index = 0;
            while (TeaCipher.index < tempData.length) {
                tempValue[0] = (char) (tempData[TeaCipher.index] >> 16);
                tempValue[1] = (char) tempData[TeaCipher.index];
                int currentIndex = TeaCipher.index + 1;
                tempValue[2] = (char) (tempData[currentIndex] >> 16);
                tempValue[3] = (char) tempData[currentIndex];
                // Splitting into high and low chars and recombining restores the original 32-bit
                // values as the left and right halves.
                TeaCipher.left = (((int) tempValue[0]) << 16) + ((int) tempValue[1]);
                TeaCipher.right = (((int) tempValue[2]) << 16) + ((int) tempValue[3]);
                TeaCipher.prepareKeys(keyBufferCopy);
                // Each of the sixteen rounds whitens left with a key word, mixes it into right,
                // then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    TeaCipher.left ^= keyBufferCopy[i];
                    TeaCipher.right ^= TeaCipher.mix(TeaCipher.left);
                    int shiftTemp = TeaCipher.left;
                    TeaCipher.left = TeaCipher.right;
                    TeaCipher.right = shiftTemp;
                }
                // Undoes the last round's swap before the final two key words are applied, so
                // keyBufferCopy must hold at least 18 entries.
                int shiftTemp = TeaCipher.left;
                TeaCipher.left = TeaCipher.right;
                TeaCipher.right = shiftTemp;
                TeaCipher.right ^= keyBufferCopy[16];
                TeaCipher.left ^= keyBufferCopy[17];
                // Unsigned shifts split each half back into two 16-bit chars for output.
                tempValue[0] = (char) (TeaCipher.left >>> 16);
                tempValue[1] = (char) TeaCipher.left;
                tempValue[2] = (char) (TeaCipher.right >>> 16);
                tempValue[3] = (char) TeaCipher.right;
                TeaCipher.prepareKeys(keyBufferCopy);
                int currentTeaIndx = TeaCipher.index;
                decodedString[currentTeaIndx << 1] = tempValue[0];
                decodedString[(currentTeaIndx << 1) + 1] = tempValue[1];
                decodedString[(currentTeaIndx << 1) + 2] = tempValue[2];
                decodedString[(currentTeaIndx << 1) + 3] = tempValue[3];
                // Moves on by two ints, matching the four chars just written.
                TeaCipher.index = currentTeaIndx + 2;
            }
            // arraySize must not exceed twice tempData.length, or the String constructor throws.
            return new String(decodedString, 0, arraySize);
        }
    }

    /**
     * Записываем число в массив в порядке big-endian
     */
    private void intToBigEndian(int i, byte[] dst, int offset) {
        // Ветка выбирается по состоянию счётчиков
        int bufferIndx = tempOffset + 59;
        tempIndex = bufferIndx % 128;
        // In this branch i is written most significant byte first into dst[offset] through
        // dst[offset + 3].
        if (bufferIndx % 2 == 0) {
            dst[offset] = (byte) (i >>> 24);
            dst[offset + 1] = (byte) (i >>> 16);
            dst[offset + 2] = (byte) (i >>> 8);
            dst[offset + 3] = (byte) i;
        } else {
            dst[offset] = (byte) (i * 59);
            dst[offset + 46] = (byte) (i >>> 30);
            dst[offset + 56] = (byte) (i >> 27);
            dst[offset + 134] = (byte) i;
        }
        // Advances the shared state again after writing; the parity of the new value decides
        // whether the method returns normally.
        bufferIndx = tempIndex + 51;
        tempOffset = bufferIndx % 128;
        if (bufferIndx % 2 == 0) {
            throw null;
        }
    }

    /**
     * Fills out from offset for len bytes and returns the requested len. Example with a 32-byte
     * digest and len 40: N is 2, the first block copies 32 bytes and moves offset by 32, and the
     * second copies the remaining 8.
     */
    public int generateBytes(byte[] out, int offset, int len) throws IllegalArgumentException {
        // Rejects ranges running past the array; for example, length 40, len 40 and offset 1 give
        // 0 < 1.
        if (out.length - len < offset) {
            throw new RuntimeException(decodeString(new int[]{}, TextUtils.getTrimmedLength("") + 23).intern());
        }
        long outLen = (long) len;
        int hLen = this.digest.getDigestLength();
        if (outLen > 8589934591L) {
            throw new IllegalArgumentException(decodeString(new int[]{}, 24 + MotionEvent.axisFromString("")).intern());
        }
        // Ceiling division giving the number of digest blocks needed to cover len.
        int N = (int) ((outLen + hLen - 1) / hLen);
        byte[] ctr = new byte[4];
        intToBigEndian(this.counterStart, ctr, 0);
        // Clears the low byte so that carries add 256 to the counter's upper bits; with
        // counterStart 1 the base is 0.
        int counterBase = this.counterStart & -256;
        for (int i = 0; i < ((long) N); i++) {
            // Block input order is secret, then counter, then salt; changing the order changes
            // every output byte.
            this.digest.update(this.shared, 0, this.shared.length);
            this.digest.update(ctr, 0, 4);
            int bufferIndx;
            // A null salt is skipped rather than hashed.
            if (this.iv != null) {
                bufferIndx = tempIndex + 21;
                tempOffset = bufferIndx % 128;
                this.digest.update(this.iv, 0, this.iv.length);
            }
            // digest() returns the hash and resets the MessageDigest, so the next block starts
            // from empty input.
            byte[] Ti = this.digest.digest();
            // Full blocks are copied while more than one digest length remains; the last block is
            // cut to the leftover len.
            if (len > hLen) {
                bufferIndx = tempOffset + 57;
                tempIndex = bufferIndx % 128;
                System.arraycopy(Ti, 0, out, offset, hLen);
                offset += hLen;
                len -= hLen;
            } else {
                System.arraycopy(Ti, 0, out, offset, len);
            }
            // Only the low counter byte is incremented per block; when it wraps from 255 to 0, the
            // carry below rewrites the counter from counterBase, e.g. base 0 becomes 256, giving
            // bytes 0, 0, 1, 0 through the even branch of intToBigEndian.
            ctr[3] = (byte) (ctr[3] + 1);
            if (ctr[3] == (byte) 0) {
                // Ветка выбирается по состоянию счётчиков
                bufferIndx = tempOffset + 121;
                tempIndex = bufferIndx % 128;
                if (bufferIndx % 2 != 0) {
                    counterBase += 256;
                    intToBigEndian(counterBase, ctr, 1);
                } else {
                    counterBase += 256;
                    intToBigEndian(counterBase, ctr, 0);
                }
            }
        }
        this.digest.reset();
        // Returns the original length, because len was reduced inside the loop.
        return (int) outLen;
    }
}
