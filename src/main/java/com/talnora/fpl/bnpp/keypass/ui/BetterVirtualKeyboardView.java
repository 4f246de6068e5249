/*
 * Custom view that draws a keyboard bitmap scaled to the view width, splits it into a columnCount
 * by rowCount grid, and turns touches into a PIN of up to six key codes. Measurement and size
 * changes call updateScale, which sets the cell and padding sizes that touch, hover and drawing
 * share. When hover is enabled, hover moves schedule a SoundPlaybackTask that plays the clip
 * matching the key code through the view's single MediaPlayer. Before any input arrives, keyCodes,
 * the grid counts, soundClips and callbacks must be assigned and resetPin must have run.
 */
package com.talnora.fpl.bnpp.keypass.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talnora.fpl.bnpp.keypass.R;

/**
 * A View with keyboard
 */
@SuppressLint("ViewConstructor")
public class BetterVirtualKeyboardView extends View implements View.OnHoverListener {
  /**
   * Clip k-1 is spoken for key code k. Hover plays only codes from 1 up to this array's length.
   */
  public byte[][] soundClips;

  public Bitmap backgroundBitmap;

  /**
   * Null when the computed scaled size is not positive. In that case onDraw draws nothing and
   * updateScale leaves the grid values unchanged.
   */
  public Bitmap scaledBackground;

  public int scaledWidth;

  public int scaledHeight;

  public float originX;

  public float originY;

  public int columnCount;

  public int rowCount;

  public float highlightX;

  public float highlightY;

  public int highlightColor;

  /**
   * Inset of the highlight inside a cell: a tenth of the column width horizontally, and about a
   * seventh of the row height vertically.
   */
  public float keyPaddingX;

  public float keyPaddingY;

  public float columnWidth;

  public float rowHeight;

  public RectF highlightRect;

  public Paint paint;

  /**
   * True while a finger rests on an unblocked key. It shows the highlight and stops
   * updateHighlight from appending, so only ACTION_UP, which clears it first, adds a digit.
   */
  public boolean keyPressed;

  public boolean hoverEnabled;

  public MediaPlayer player;

  public KeyboardCallbacks callbacks;

  public Bitmap overlayBitmap;

  /**
   * Horizontal space the keyboard is scaled into: the width minus horizontal padding after
   * onMeasure, but the full new width after onSizeChanged.
   */
  public int contentWidth;

  /**
   * Entered codes in order. Only the first pinIndex entries are filled, and the array is null
   * until resetPin runs.
   */
  public int[] pinDigits;

  /**
   * Row-major table of columnCount times rowCount codes. A 0 marks a disabled key, -1 a key
   * reported through onInvalidKey, and touches ignore any value below -1.
   */
  public int[] keyCodes;

  public int pinIndex;

  public BetterVirtualKeyboardView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    pinIndex = 0;
    highlightRect = new RectF();
    player = new MediaPlayer();

    initialize();
  }

  public static Bitmap drawableToBitmap(final Drawable drawable, final int reqWidth,
      final int reqHeight) {
    Bitmap result = null;

    // Returns null for a zero or negative size, which createBitmap would reject.
    if (0 < reqWidth && 0 < reqHeight) {
      result = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
      final Canvas canvas = new Canvas(result);
      drawable.setBounds(0, 0, reqWidth, reqHeight);
      drawable.draw(canvas);
    }

    return result;
  }

  public static MediaPlayer getPlayer(final BetterVirtualKeyboardView view) {
    return view.player;
  }

  private int getCurrentCharIndex() {
    return pinIndex;
  }

  /**
   * Reads the code in row-major order. For example, with five columns, column 2 of row 1 reads
   * keyCodes[7]. Out-of-range arguments throw IllegalArgumentException naming the valid range.
   */
  public final int getKeyAt(final int column, final int row) {
    /* Sanitize column */
    if (column > columnCount - 1 || column < 0) {
      throw new IllegalArgumentException(String.format("column arg must be in [0;%d]", columnCount - 1));
    }

    /* Sanitize row */
    if (row > rowCount - 1 || row < 0) {
      throw new IllegalArgumentException(String.format("row arg must be in [0;%d]", rowCount - 1));
    }

    /* Compute keycode */
    return keyCodes[column + columnCount * row];
  }

  public final void updateScale() {
    // keep aspect ratio
    final float scale = (float) contentWidth / backgroundBitmap.getWidth();
    scaledHeight = (int) (backgroundBitmap.getHeight() * scale);
    scaledWidth = (int) (backgroundBitmap.getWidth() * scale);
    scaledBackground = drawableToBitmap(
            new BitmapDrawable(getResources(), backgroundBitmap),
            scaledWidth,
            scaledHeight
    );
    overlayBitmap = drawableToBitmap(
            new BitmapDrawable(getResources(), overlayBitmap),
            scaledWidth,
            scaledHeight
    );

    if (null != scaledBackground) {
      // With that 1000 by 400 image and a 5 by 4 grid, cells are 200 by 100, and the padding is 20
      // horizontally and about 14.3 vertically.
      columnWidth = (float) scaledWidth / columnCount;
      rowHeight = (float) scaledHeight / rowCount;

      keyPaddingX = columnWidth * 0.1f;
      keyPaddingY = rowHeight * 0.14285715f;

      originX = getPaddingLeft();
      originY = getPaddingTop();
    }
  }

  public final boolean isKeyBlocked(final int column, final int row,
                               final int currentCharIndex) {
    /* Prompt's full */
    if (currentCharIndex >= 6) {
      return true;
    }

    /* Is the key disabled ? */
    return 0 == getKeyAt(column, row);
  }

  /**
   * Must run before the first appendKey, which writes into the array created here.
   */
  public final void resetPin() {
    pinIndex = 0;
    pinDigits = new int[6];
  }

  public final void appendKey(final int column, final int row) {
    if (pinIndex < 6) {
      final int code = getKeyAt(column, row);
      // A -1 code reports onInvalidKey and leaves the PIN unchanged. Any other code is stored and
      // the new length is reported.
      if (code == -1) {
        callbacks.onInvalidKey();
        return;
      }
      pinDigits[pinIndex] = code;
      pinIndex++;
      callbacks.onPinLengthChanged(pinIndex);
    }
  }

  public int[] getPin() {
    return pinDigits;
  }

  /**
   * Writes each entered code as at least two digits, so codes 3 and 12 give "0312". An empty entry
   * gives an empty string.
   */
  public String getPinAsString() {
    String result = "";

    for (int i = 0; i < pinIndex; i++) {
      result += pinDigits[i] < 10 ? "0" + pinDigits[i] : pinDigits[i];
      if (i < pinDigits.length - 1) {
        result = String.valueOf(result);
      }
    }

    return result;
  }

  public final void initialize() {
    highlightColor = getResources().getColor(R.color.keyHighlight);

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard);
    overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard);

    setOnHoverListener(this);
  }

  /**
   * Both branches reduce to originX + column * columnWidth + keyPaddingX. For example, column 2
   * with 200-wide cells and padding 20 gives originX + 420. Rows are placed the same way.
   */
  public final void updateHighlight(final int column, final int row) {
    if (column == 0) {
      highlightX = originX + keyPaddingX;
    } else {
      highlightX = originX + column * (columnWidth - keyPaddingX * 2 + keyPaddingX * 2) + keyPaddingX;

    }

    if (row == 0) {
      highlightY = originY + keyPaddingY;
    } else {
      highlightY = originY + row * (rowHeight - keyPaddingY * 2 + 2 * keyPaddingY) + keyPaddingY;
    }

    // set key
    if (!keyPressed) {
      appendKey(column, row);
    }
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);

    if (null != scaledBackground) {
      /* Draw background */
      canvas.drawBitmap(overlayBitmap, originX, originY, null);
      canvas.drawBitmap(scaledBackground, originX, originY, paint);
      paint.setColor(getResources().getColor(R.color.keyText));
      paint.setTextAlign(Paint.Align.LEFT);

      /* Draw highlight */
      if (keyPressed) {
        paint.setColor(highlightColor);

        // Spans one cell minus the padding on each side; corner radii of 0 make it a plain
        // rectangle.
        highlightRect.set(highlightX, highlightY,
                columnWidth - keyPaddingX * 2 + highlightX,
                rowHeight - keyPaddingY * 2 + highlightY);
        canvas.drawRoundRect(highlightRect, 0, 0, paint);
      }
      paint.setColor(Color.BLACK);
    }
  }

  @Override
  public boolean onHover(final View v, final MotionEvent event) {
    final float x = event.getX();
    final float y = event.getY();

    // Only HOVER_MOVE counts, and only while hover is enabled. Each such move redraws the view,
    // even when it falls outside the keyboard.
    if (hoverEnabled && event.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
      if (x >= originX && x < originX + scaledWidth && y >= originY
              && y < originY + scaledHeight) {
        final int column = (int) ((x - originX) / columnWidth);
        final int row = (int) ((y - originY) / rowHeight);
        int code = getKeyAt(column, row);
        // sound clips are indexed from one
        if (code > 0 && code <= soundClips.length) {
          // Posted 400 ms later on a Handler bound to the calling thread's looper, so each
          // qualifying move schedules its own playback.
          final Handler h = new Handler();
          final Runnable r = new SoundPlaybackTask(this, soundClips, code);

          h.postDelayed(r, 400 /* ms */);
        }
      }
      invalidate();
    }
    return false;
  }

  @Override
  public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    contentWidth = widthSize - getPaddingLeft() - getPaddingRight();

    // Integer arithmetic keeps the aspect ratio. For example, 1000 of content width, a 500 by 200
    // bitmap and 10 pixels of top and bottom padding ask for 420.
    final int desiredHeight = (contentWidth * backgroundBitmap.getHeight()
            / backgroundBitmap.getWidth()) + getPaddingBottom() + getPaddingTop();

    int measuredHeight = desiredHeight;
    // EXACTLY keeps the desired height rather than heightSize, AT_MOST caps it at heightSize, and
    // UNSPECIFIED takes the desired value.
    switch (heightMode) {
      case MeasureSpec.EXACTLY:
        break;
      case MeasureSpec.AT_MOST:
        measuredHeight = Math.min(desiredHeight, heightSize);
        break;
    }

    setMeasuredDimension(widthSize, measuredHeight);
    updateScale();
  }

  @Override
  public void onSizeChanged(final int newWidth, final int newHeight, final int oldWidth,
                               final int oldHeight) {
    super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
    contentWidth = newWidth;
    updateScale();
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    super.onTouchEvent(event);

    final float touchX = event.getX();
    final float touchY = event.getY();

    final int action = event.getAction();

    // Actions are compared unmasked, so secondary-pointer and cancel events fall to default and
    // return without a redraw.
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        if (touchX >= originX && touchX < originX + scaledWidth && touchY >= originY
                && touchY < originY + scaledHeight) {
          final int column = (int) ((touchX - originX) / columnWidth);
          final int row = (int) ((touchY - originY) / rowHeight);
          int code = getKeyAt(column, row);
          // Codes below -1 end the event early, with no highlight and no redraw.
          if (code < -1) {
            return true;
          }
          /* Is the key blocked ? */
          if (!isKeyBlocked(column, row, getCurrentCharIndex())) {
            keyPressed = true;

            /* Set key */
            updateHighlight(column, row);
          }
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (touchX >= originX && touchX < originX + scaledWidth && touchY >= originY
                && touchY < originY + scaledHeight) {
          final int column = (int) ((touchX - originX) / columnWidth);
          final int row = (int) ((touchY - originY) / rowHeight);
          int code = getKeyAt(column, row);
          // Sliding onto an ignored key or off the keyboard drops the highlight; sliding between
          // enabled keys moves it.
          if (code < -1) {
            keyPressed = false;
            return true;
          }
          if (!isKeyBlocked(column, row, getCurrentCharIndex())) {
            keyPressed = true;
            updateHighlight(column, row);
          }
        } else {
          keyPressed = false;
        }
        break;
      case MotionEvent.ACTION_UP:
        // Cleared before updateHighlight, so that call appends the key under the lifted finger.
        keyPressed = false;
        if (touchX >= originX && touchX < originX + scaledWidth && touchY >= originY
                && touchY < originY + scaledHeight) {
          final int column = (int) ((touchX - originX) / columnWidth);
          final int row = (int) ((touchY - originY) / rowHeight);
          int code = getKeyAt(column, row);
          if (code < -1) {
            return true;
          }
          if (!isKeyBlocked(column, row, getCurrentCharIndex())) {
            updateHighlight(column, row);
          }
        }
        break;
      default:
        return true;
    }

    invalidate();

    return true;
  }

  public void setCallbacks(final KeyboardCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  /**
   * Must be registered through setCallbacks before the first key is appended, since appendKey
   * calls these methods directly.
   */
  public interface KeyboardCallbacks {
    /**
     * Transmit the updated PIN's length when a touch event occurs.
     *
     * @param pinLength The new PIN's length
     */
    void onPinLengthChanged(int pinLength);

    /**
     * Called when a tapped key is not implemented.
     */
    void onInvalidKey();
  }
}
