/*
 * Draws the donut chart into an off-screen bitmap once layout has given the view a size, shows it
 * in the image view, then rotates it so one sector faces the selection angle. buildDonuts
 * registers a one-shot layout listener that works out a square size and calls
 * constructDonutsAfterGlobalListener, while updateDonuts redraws with the size already stored.
 * Each sector's start angle is written back into its item, and the parent class reads it for touch
 * hit-testing and pivoting. Colors, stroke factor and inner-circle width come from XML attributes
 * when given, otherwise from resources.
 */
package com.brataza.cci.mobile.module.accounts.ui.widgets.donut;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brataza.cci.mobile.module.accounts.data.model.donut.DonutsItemVO;
import com.brataza.cci.mobile.module.accounts.data.utilis.ColorUtil;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.util.List;

/**
 * Widget de graphique de type donuts.
 */
public class DonutsWidget extends AbstractDonutsWidget {

  public static final String TAG = "DonutsWidget";
  /** centre en x du donus */
  public float centerX;
  /** centre en y du donus */
  public float centerY;
  /** Listener appelé lorsque le donut est dessiné */
  public ChartDrawnListener chartDrawnListener;
  /** Couleurs du donut */
  public int[] colors, colors2;
  /** épaisseur du trait du donut */
  public float sizeStrokeFactor;
  /** épaisseur du cercle intérieur */
  public float innerCircleStrokeWidth;

  /**************/
  /* Constructor*/
  /**************/
  public DonutsWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The XML attributes are read before init(), which only resets the rotation lock and the
    // selection flags and so does not touch any style value.
    initStyles(context.obtainStyledAttributes(attrs, R.styleable.DonutsWidget));
    init();
  }

  public DonutsWidget(Context context) {
    super(context);
    // -1 marks the inner-circle width as unset, so drawing later loads it from a dimension
    // resource; a value of 0 would skip the circle entirely.
    this.innerCircleStrokeWidth = -1;
    init();
  }

  public void buildDonuts() {
    paint = new Paint();
    paint.setStrokeWidth(1);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);

    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {

        // The listener removes itself on its first call, so the measurement runs once; later
        // redraws go through updateDonuts.
        getViewTreeObserver().removeGlobalOnLayoutListener(this);

        size = 0;

        // The side is the height less the bottom margin when that is smaller than the width. For
        // example, width 400, height 300 and margin 20 give 400 > 280, so size is 280; a height of
        // 0 falls back to the width.
        if (getWidth() > (getHeight() - marginBottom) && getHeight() != 0) {
          size = getHeight() - marginBottom;
        } else {
          size = getWidth();
        }

        // Returning here leaves the previous bitmap in place and draws nothing.
        if(size == 0){
          Logger.e(TAG, "Unknown size");
          return;
        }

        constructDonutsAfterGlobalListener();
      }
    });
  }

  private void updateColors(List<DonutsItemVO> lst) {
    if (colors != null) {
      ColorUtil.setColors(lst, colors, colors2);
    }
  }

  private void constructDonutsAfterGlobalListener() {
    Logger.d(TAG, "DonutsWidget - constructDonutsAfterGlobalListener");
    updateColors(listDonutsVO);

    TypedValue outValue = new TypedValue();
    // A zero factor means no strokeSize attribute was found, so the dimension resource supplies
    // it.
    if (sizeStrokeFactor == 0) {
      getResources().getValue(R.dimen.cci_tab_percent_size_stroke, outValue, false);
      sizeStrokeFactor = outValue.getFloat();
    }

    // sizeStroke is a static field of the parent class, so every instance shares the value set by
    // the last draw.
    sizeStroke = size * sizeStrokeFactor;

    ViewGroup.MarginLayoutParams layoutParam;
    // The params class follows the parent's type, so the square size and bottom margin are applied
    // by that container.
    if (getParent() instanceof FrameLayout) {
      layoutParam = new FrameLayout.LayoutParams(size, size);
    } else if (getParent() instanceof RelativeLayout) {
      layoutParam = new RelativeLayout.LayoutParams(size, size);
    } else {
      layoutParam = new LinearLayout.LayoutParams(size, size);
    }
    layoutParam.bottomMargin = marginBottom;
    setLayoutParams(layoutParam);

    // l'ancien bitmap est recyclé une fois le nouveau affiché
    Bitmap oldBitmap = bitmap;
    bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

    canvas = new Canvas(bitmap);
    rectF = new RectF(1, 1, size - 2, size - (2 + 0));
    /* ovale intérieur découpé du donuts */
    RectF oval_cut = new RectF((float) (sizeStroke / 2), (float) (0 + sizeStroke / 2),
        (float) (size - sizeStroke / 2), (float) (size - sizeStroke / 2 + 0));

    double angleDecalage = 0;
    currentPivot = 0;

    centerX = rectF.centerX();
    centerY = rectF.centerY();

    float expo = (float)(2);

    // Equals the side length for a square rectangle: with width and height 277, sqrt((277² + 277²)
    // / 2) = 277, which becomes the gradient radius.
    float diagonal = (float) Math.sqrt((rectF.height()*rectF.height() + rectF.width()*rectF.width())/expo);

    for (DonutsItemVO item : listDonutsVO) {
      Path mPath = new Path();
      double angle = getAngle(item);

      // The start angle is stored before the sweep is added, so the hit test in the parent class
      // matches touches between currentAngle and currentAngle plus the sweep.
      item.setCurrentAngle((float) (angleDecalage));

      int endColor = item.getColor2();
      int startColor = item.getColor();
      Shader shader = new RadialGradient(centerX, centerY, diagonal, startColor, endColor, Shader.TileMode.CLAMP);
      paint.setShader(shader);

        // A 100% sector is drawn as a 359° ring plus a 3° patch from 358° to 361° that closes the
        // gap. The patch starts at 358° regardless of angleDecalage.
        if (angle == 360) {

          angle = 359;
          mPath.arcTo(rectF, (float) angleDecalage, (float) angle);  // petite modif pour les secteurs a 100%
          mPath.arcTo(oval_cut, (float) angleDecalage + (float) angle, (float) (-angle));
          mPath.close();

          canvas.drawPath(mPath, paint);

          mPath = new Path();
          double offset = 3;
          mPath.arcTo(rectF,(float)(angle - 1), (float)(offset));
          mPath.arcTo(oval_cut, (float)(angle - 1 + offset), (float)(-offset));
          mPath.close();

          canvas.drawPath(mPath, paint);
        } else {

          // The outer arc runs forward, and the inner arc runs back over the same span; closing
          // the path forms one ring segment.
          mPath.arcTo(rectF, (float) angleDecalage, (float) (angle));
          mPath.arcTo(oval_cut, (float) angleDecalage + (float) angle, (float) (-(angle)));
          mPath.close();

          canvas.drawPath(mPath, paint);
        }

      angleDecalage += angle;
    }

    // cercle intérieur
    if (innerCircleStrokeWidth == -1) {
      innerCircleStrokeWidth =
              getResources().getDimension(R.dimen.cci_phone_donuts_size_inner_circle);
    }

    if (innerCircleStrokeWidth != 0) {
      int innerCircleColor = getResources().getColor(R.color.cci_donut_inner_circle_color);
      Paint circlePaint = new Paint();
      circlePaint.setStyle(Paint.Style.STROKE);
      circlePaint.setStrokeWidth(innerCircleStrokeWidth);
      circlePaint.setAntiAlias(true);
      circlePaint.setColor(innerCircleColor);
      // The radius is sizeStrokeFactor² × diagonal plus half the stroke, so the stroke's inner
      // edge sits at that scaled radius.
      canvas.drawCircle(centerX, centerY, sizeStrokeFactor* sizeStrokeFactor * diagonal + innerCircleStrokeWidth / 2, circlePaint);
    }

    setImageBitmap(bitmap);

    // currentPivot was reset to 0 above, so this re-applies the previous selection, or the first
    // item when nothing is selected. An empty list stays unrotated.
    if (itemSelected != null) {
      pivotBitmapWithoutAnimation(itemSelected);
    } else if (!listDonutsVO.isEmpty()) {
      pivotBitmapWithoutAnimation(listDonutsVO.get(0));
    }

    if (oldBitmap != null) {
      oldBitmap.recycle();
    }

    if (chartDrawnListener != null) {
      chartDrawnListener.chartDrawn();
    }
  }

  private void initStyles(TypedArray typedArray) {
    int startColorId = typedArray.getResourceId(R.styleable.DonutsWidget_startColor, 0);
    int endColorId = typedArray.getResourceId(R.styleable.DonutsWidget_endColor, 0);

    // A resource id of 0 means the attribute is absent, so the array stays null and updateColors
    // skips ColorUtil.
    if (startColorId != 0) {
      colors = getResources().getIntArray(startColorId);
    }

    if (endColorId != 0) {
      colors2 = getResources().getIntArray(endColorId);
    }

    TypedValue typedValue = new TypedValue();
    boolean found = typedArray.getValue(R.styleable.DonutsWidget_strokeSize, typedValue);

    if (found) {
      sizeStrokeFactor = typedValue.getFloat();
    }

    this.innerCircleStrokeWidth = typedArray.getDimension(R.styleable.DonutsWidget_innerCircleStrokeWidth, -1);
    typedArray.recycle();

  }

  /**
   * @return the centerX
   */
  public float getCenterX() {
    return centerX;
  }

  /**
   * @return the centerY
   */
  public float getCenterY() {
    return centerY;
  }

  /**
   * on reconstruit les donuts
   */
  public void updateDonuts() {
    Logger.d(TAG, "DonutsWidget - updateDonuts");
    // The image is cleared before redrawing. This call must come after buildDonuts' layout pass
    // has set a nonzero size, since Bitmap.createBitmap rejects a 0×0 size.
    setImageBitmap(null);
    constructDonutsAfterGlobalListener();
  }

  /** @param chartDrawnListener to listen when drawing drawn finished */
  public void setChartDrawnListener(ChartDrawnListener chartDrawnListener) {
    this.chartDrawnListener = chartDrawnListener;
  }

  /** @return chartDrawnListener */
  public ChartDrawnListener getChartDrawnListener() {
    return chartDrawnListener;
  }

  /**
   * chartDrawn is called at the end of every successful draw, after the rotation and after the old
   * bitmap is recycled.
   */
  public interface ChartDrawnListener {

    void chartDrawn();
  }
}
