/*
 * Extends the abstract AppCompat editable text base with the same pattern as its sibling views.
 * Each override runs a parity test on shared static counters, then delegates to the superclass,
 * while getDTag, getFieldType and DECODED_CONSTANT are built by StringDecoder.decode from
 * generator outputs. Helper methods return the constants 2, 2, 0 and 1 that some tests use in
 * place of the fields. Any throwable during the static block is rethrown unchanged through
 * sneakyThrow.
 */
package com.landalio.mobilesdk;

import android.content.Context;
import android.util.AttributeSet;

import com.landalio.ClassicKeys;
import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.XorShiftRandom;

@Deprecated
public class BehavioMaskedAppCompatEditText extends BehavioAbstractAppCompatEditText {
   // Counters for opaque checks; they never change what the methods return.
   public static int predicateIncrement = 1;
   public static int predicateModulus;
   public static int predicateValue;
   public static int predicateRemainder;
   public static final String DECODED_CONSTANT;

   static {
      // predicateIncrement is already 1 here because field initializers and static blocks run in
      // textual order. predicateModulus is set next, before the test divides by it.
      try {
         BehavioMaskedAppCompatEditText.predicateValue = 21;
         predicateModulus = 2;
         int key;
         Exception e;
         try {
            key = XorShiftRandom.nextInt();
         } catch (Exception e1) {
            e = e1;
            throw e;
         }
         int value = BehavioMaskedAppCompatEditText.predicateValue;
         // With value 21 the test is 22 * 21 = 462, which is even, so it matches
         // predicateRemainder's 0 and the branch is skipped.
         if ((predicateIncrement + value) * value % predicateModulus != predicateRemainder) {
            BehavioMaskedAppCompatEditText.predicateValue = 40;
            predicateRemainder = fallbackValue();
         }
         char firstChar = (char) (key ^ 0x66623166);
         char secondChar;
         try {
            secondChar = (char) (SeedRng.nextInt() ^ 0x893e6dee);
         } catch (Exception e1) {
            throw e1;
         }
         // The break skips the throw, so the final field is assigned exactly once on success, and
         // the only other path out ends in a throw.
         assign: {
            try {
               DECODED_CONSTANT = StringDecoder.decode("", firstChar, secondChar);
               break assign;
            } catch (Exception e1) {
               e = e1;
            }
            throw e;
         }
      } catch (Throwable thrown) {
         // The leading throw lets the compiler treat this catch as never completing normally.
         // sneakyThrow rethrows the original throwable, and the JVM reports a non-Error thrown
         // from class initialization as ExceptionInInitializerError.
         throw sneakyThrow(thrown);
      }
   }

   public BehavioMaskedAppCompatEditText(Context context) {
      super(context);
   }

   public BehavioMaskedAppCompatEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public BehavioMaskedAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public static int modulus() {
      return 2;
   }

   public static int fallbackValue() {
      return 2;
   }

   public static int expectedRemainder() {
      return 0;
   }

   public static int increment() {
      return 1;
   }

   @Override
   public final String getDTag() {
      String s = StringDecoder.decode("", (char) (XorShiftRandom.nextInt() ^ 0x666231d0),
            (char) (ClassicKeys.nextInt() ^ 0xcd889c0d), (char) (SeedRng.nextInt() ^ 0x893e6ded));
      int value = BehavioMaskedAppCompatEditText.predicateValue;
      if (value * (predicateIncrement + value) % predicateModulus != 0) {
         BehavioMaskedAppCompatEditText.predicateValue = fallbackValue();
         predicateIncrement = 56;
      }
      return s;
   }

   @Override
   public String getFieldType() {
      char firstChar;
      char secondChar;
      try {
         firstChar = (char) (ClassicKeys.nextInt() ^ 0xcd889c75);
         secondChar = (char) (ClassicKeys.nextInt() ^ 0xcd889ca3);
      } catch (Exception e) {
         throw e;
      }
      String s;
      try {
         s = StringDecoder.decode("", firstChar, secondChar);
      } catch (Exception e) {
         throw e;
      }
      int fallback = fallbackValue();
      // fallbackValue() is 2, giving 2 * 3 = 6, which is even, so the string decoded above is
      // returned.
      if (fallback * (increment() + fallback) % modulus() != 0) {
         predicateValue = fallbackValue();
         predicateIncrement = fallbackValue();
      }
      return s;
   }

   @Override
   public void onCopy() {
      int value = BehavioMaskedAppCompatEditText.predicateValue;
      if ((predicateIncrement + value) * value % predicateModulus != predicateRemainder) {
         BehavioMaskedAppCompatEditText.predicateValue = fallbackValue();
         predicateRemainder = 34;
      }
      try {
         super.onCopy();
         return;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public void onCut() {
      int value = BehavioMaskedAppCompatEditText.predicateValue;
      if ((predicateIncrement + value) * value % modulus() != expectedRemainder()) {
         BehavioMaskedAppCompatEditText.predicateValue = fallbackValue();
         predicateRemainder = fallbackValue();
      }
      super.onCut();
   }

   @Override
   public void onPaste() {
      if ((predicateValue + increment()) * predicateValue % predicateModulus != predicateRemainder) {
         predicateValue = 20;
         predicateRemainder = 2;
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
      int value = BehavioMaskedAppCompatEditText.predicateValue;
      if ((predicateIncrement + value) * value % predicateModulus != predicateRemainder) {
         BehavioMaskedAppCompatEditText.predicateValue = 36;
         predicateRemainder = 25;
      }
      try {
         return super.onTextContextMenuItem(id);
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public void setOnCutCopyPasteListener(OnCutCopyPasteListener list) {
      super.setOnCutCopyPasteListener(list);
      // Throwing null raises a NullPointerException that is caught right away.
      try {
         // After the superclass call, the caught exception sets the shared predicateValue to 2 on
         // every call. Since 3 * 2 = 6 is still even, later tests keep skipping their branches.
         throw null;
      } catch (Exception e) {
         predicateValue = fallbackValue();
         return;
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so this throws the original object unchanged, checked
      // or not, without callers needing a throws clause.
      throw (T) thrown;
   }
}
