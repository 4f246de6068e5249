/*
 * Extends the abstract editable text base. getDTag, getFieldType and DECODED_CONSTANT are built by
 * StringDecoder.decode from generator outputs, and each copy, cut, paste, context-menu and
 * listener override runs a parity test on shared static counters before delegating to the
 * superclass. Because fields initialize in textual order, the counters hold 2, 1, 0 and 31 before
 * DECODED_CONSTANT is decoded.
 */
package com.landalio.mobilesdk;

import android.content.Context;
import android.util.AttributeSet;

import com.landalio.ClassicKeys;
import com.landalio.StringDecoder;
import com.landalio.Xoroshiro128;
import com.landalio.XorShiftRandom;

@Deprecated
public class BehavioMaskedEditText extends BehavioAbstractEditText {
   // Counters for opaque checks; they never change what the methods return.
   public static int predicateModulus = 2;
   public static int predicateIncrement = 1;
   public static int predicateRemainder;
   public static int predicateValue = 31;
   /**
    * The XorShiftRandom argument is evaluated before the Xoroshiro128 one, since Java evaluates
    * arguments left to right.
    */
   public static final String DECODED_CONSTANT = StringDecoder.decode("", (char) (XorShiftRandom.nextInt() ^ 0x66623192),
         (char) (Xoroshiro128.nextInt() ^ 0x41e6be2b));

   public BehavioMaskedEditText(Context context) {
      super(context);
   }

   public BehavioMaskedEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public BehavioMaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public static int increment() {
      return 1;
   }

   public static int expectedRemainder() {
      return 0;
   }

   public static int modulus() {
      return 2;
   }

   public static int fallbackValue() {
      return 67;
   }

   @Override
   public final String getDTag() {
      return StringDecoder.decode("", (char) (ClassicKeys.nextInt() ^ 0xcd889c13),
            (char) (Xoroshiro128.nextInt() ^ 0x41e6be26));
   }

   @Override
   public String getFieldType() {
      try {
         int key;
         Exception e;
         try {
            // key is read before the test, so the first character uses the earliest XorShiftRandom
            // result this method draws.
            key = XorShiftRandom.nextInt();
         } catch (Exception e1) {
            e = e1;
            throw e;
         }
         char firstChar = (char) (key ^ 0x666231c8);
         int value = BehavioMaskedEditText.predicateValue;
         // With value 31 the test is 32 * 31 = 992, which is even and matches expectedRemainder's
         // 0.
         if ((predicateIncrement + value) * value % predicateModulus
               != expectedRemainder()) {
            BehavioMaskedEditText.predicateValue = fallbackValue();
            predicateIncrement = fallbackValue();
         }
         char secondChar;
         char thirdChar;
         try {
            secondChar = (char) (Xoroshiro128.nextInt() ^ 0x41e6be76);
            thirdChar = (char) (XorShiftRandom.nextInt() ^ 0x666231b4);
         } catch (Exception e1) {
            e = e1;
            throw e;
         }
         try {
            return StringDecoder.decode("", firstChar, secondChar, thirdChar);
         } catch (Exception e1) {
            throw e1;
         }
      } catch (Throwable thrown) {
         // Each inner catch only rethrows, so whatever the decode path throws reaches here and
         // leaves through sneakyThrow as the same object.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onCopy() {
      // fallbackValue() is 67, so this is 68 * 67 = 4556, which is even, and the branch is
      // skipped.
      if ((fallbackValue() + predicateIncrement) * fallbackValue() % predicateModulus
            != expectedRemainder()) {
         predicateValue = 30;
         predicateIncrement = 14;
      }
      super.onCopy();
   }

   @Override
   public void onCut() {
      int value = BehavioMaskedEditText.predicateValue;
      if ((predicateIncrement + value) * value % predicateModulus != predicateRemainder) {
         BehavioMaskedEditText.predicateValue = fallbackValue();
         predicateRemainder = 82;
      }
      super.onCut();
   }

   @Override
   public void onPaste() {
      int value = BehavioMaskedEditText.predicateValue;
      // The test uses modulus(), which returns 2 regardless of predicateModulus.
      if (value * (predicateIncrement + value) % modulus() != 0) {
         BehavioMaskedEditText.predicateValue = 24;
         predicateIncrement = 27;
      }
      try {
         super.onPaste();
         return;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public boolean onTextContextMenuItem(int id) {
      if ((predicateValue + increment()) * predicateValue % predicateModulus
            != predicateRemainder) {
         predicateValue = 66;
         predicateRemainder = fallbackValue();
      }
      // Returns the superclass's result for this menu id once the test passes.
      return super.onTextContextMenuItem(id);
   }

   @Override
   public void setOnCutCopyPasteListener(OnCutCopyPasteListener list) {
      int value = BehavioMaskedEditText.predicateValue;
      if (value * (predicateIncrement + value) % predicateModulus != 0) {
         BehavioMaskedEditText.predicateValue = 56;
         predicateRemainder = 90;
      }
      try {
         super.setOnCutCopyPasteListener(list);
         return;
      } catch (Exception e) {
         throw e;
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
