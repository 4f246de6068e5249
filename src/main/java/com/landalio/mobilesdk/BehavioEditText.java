/*
 * Extends the abstract editable text base and runs a parity test on its static counters before
 * delegating paste and listener registration to the superclass. Its constant, getDTag and
 * getFieldType strings are built from generator outputs passed to StringDecoder.decode. The static
 * block must set predicateModulus to 2 before its test, because the field starts at 0 and a
 * modulus of 0 would throw ArithmeticException during class initialization.
 */
package com.landalio.mobilesdk;

import android.content.Context;
import android.util.AttributeSet;

import com.landalio.ClassicKeys;
import com.landalio.StringDecoder;
import com.landalio.Xoroshiro128;
import com.landalio.XorShiftRandom;

@Deprecated
public class BehavioEditText extends BehavioAbstractEditText {
   // Counters for opaque checks; they never change what the methods return.
   public static int predicateIncrement;
   public static int predicateModulus;
   public static int predicateValue;
   public static int predicateRemainder;
   public static final String DECODED_CONSTANT;

   static {
      BehavioEditText.predicateValue = 85;
      predicateIncrement = 1;
      predicateModulus = 2;
      char firstChar = (char) (Xoroshiro128.nextInt() ^ 0x41e6be39);
      int value = BehavioEditText.predicateValue;
      // With value 85 the test is 86 * 85 = 7310, which is even, so the remainder 0 matches
      // expectedRemainder and predicateRemainder keeps its default.
      if ((predicateIncrement + value) * value % predicateModulus != expectedRemainder()) {
         BehavioEditText.predicateValue = 57;
         predicateRemainder = 54;
      }
      // firstChar takes the earlier Xoroshiro128 result and this argument the later one, so
      // swapping the two reads swaps which constant each result is XORed with.
      DECODED_CONSTANT = StringDecoder.decode("", firstChar, (char) (Xoroshiro128.nextInt() ^ 0x41e6be24));
   }

   public BehavioEditText(Context context) {
      super(context);
   }

   public BehavioEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public BehavioEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public static int fallbackValue() {
      return 27;
   }

   public static int expectedRemainder() {
      return 0;
   }

   public static int modulus() {
      return 2;
   }

   @Override
   public final String getDTag() {
      // Each negative-size allocation throws, so only the innermost handler returns.
      try {
         while (true) {
            int[] array = new int[-1];
         }
      } catch (Exception e) {
         try {
            while (true) {
               int[] array = new int[-1];
            }
         } catch (Exception e1) {
            // Both characters come from XorShiftRandom, and the first argument's call runs before
            // the second's.
            return StringDecoder.decode("", (char) (XorShiftRandom.nextInt() ^ 0x66623158), (char) (XorShiftRandom.nextInt() ^ 0x666231b0));
         }
      }
   }

   @Override
   public String getFieldType() {
      int value = BehavioEditText.predicateValue;
      // This compares against predicateRemainder rather than a constant; the field still holds 0
      // because the static block's branch was skipped.
      if ((predicateIncrement + value) * value % predicateModulus != predicateRemainder) {
         BehavioEditText.predicateValue = fallbackValue();
         predicateRemainder = 87;
      }
      char firstChar;
      char secondChar;
      try {
         firstChar = (char) (ClassicKeys.nextInt() ^ 0xcd889caf);
         secondChar = (char) (ClassicKeys.nextInt() ^ 0xcd889ca5);
      } catch (Exception e) {
         throw e;
      }
      try {
         return StringDecoder.decode("", firstChar, secondChar);
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public void onPaste() {
      int value = BehavioEditText.predicateValue;
      if ((predicateIncrement + value) * value % predicateModulus != predicateRemainder) {
         BehavioEditText.predicateValue = fallbackValue();
         predicateRemainder = fallbackValue();
      }
      super.onPaste();
   }

   @Override
   public void setOnCutCopyPasteListener(OnCutCopyPasteListener list) {
      int value = BehavioEditText.predicateValue;
      // Here modulus() returns the fixed 2, so this test does not read predicateModulus.
      if (value * (predicateIncrement + value) % modulus() != 0) {
         BehavioEditText.predicateValue = fallbackValue();
         predicateRemainder = 74;
      }
      super.setOnCutCopyPasteListener(list);
   }
}
