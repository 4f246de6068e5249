package com.brataza.cci.mobile.module.accounts.ui.widgets.donut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.brataza.cci.mobile.module.accounts.data.model.donut.DonutsItemVO;
import com.brataza.cci.mobile.module.accounts.data.model.donut.delegate.IRopDonutsDelegate;
import com.brataza.cci.tx.service.logger.Logger;

import java.util.List;

/**
 * Widget de base pour les graphiques de type donuts.
 */
public class AbstractDonutsWidget extends ImageView {

  public static final String TAG = "AbstractDonutsWidget";
  /****************/
  /* Fields */
  /****************/
  /** listener sur la selection d'un element du donut */
  public IRopDonutsDelegate donutsDelegate;
  /** bloque la re-selection de l'item deja selectionne */
  public boolean blockTouchedSelected;
  /** Tester si pas de changement forcé */
  public boolean changementForced;
  /** angle de rotation courant */
  public double currentPivot;
  /** angle touché */
  public double angleTouched;
  /** angle selectionné */
  public double angleOfSelection;
  /** canvas sur lequelle on dessine */
  public Canvas canvas;
  /** token pour la rotation */
  public boolean verrou;
  /** size du bitmap */
  public int size;
  /** marge basse */
  public int marginBottom;
  /** gravité */
  public int gravity;
  /** position de depart du doigt sur le donuts */
  public double startDragX;
  /** position de depart du doigt sur le donuts */
  public double startDragY;
  /** options de peinture */
  public Paint paint;
  /** rectF pour le positionnement des canvas */
  public RectF rectF;
  /** selection qui doit arriver */
  public DonutsItemVO itemMatched;
  /** selection qui vient d'arriver */
  public DonutsItemVO itemSelected;
  /** liste des items à afficher */
  public List<DonutsItemVO> listDonutsVO;
  /** epaisseur du trait */
  public static double sizeStroke;
  /** tolerance entre MotionEvent si on utilise simpleTap */
  public static final double TOLENRANCE_SIMPLE_TAP = 20f;
  /** force rotation left */
  public boolean forceRotationLeft = false;
  /** force rotation right */
  public boolean forceRotationRight = false;
  /** durée de la rotation (ms) */
  public static final int SPEED_ROTATION = 1200;
  /**************/
  /* Constructor*/
  /**************/
  public AbstractDonutsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public AbstractDonutsWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AbstractDonutsWidget(Context context) {
    super(context);
  }
  /**************/
  /* os methods */
  /**************/

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Touches are handled only when the bitmap exists, no rotation is running, and the point falls
    // on a non-transparent pixel inside the bitmap bounds; the view still consumes every event by
    // returning true.
    if (bitmap != null && !verrou && event.getX() > 0 && event.getY() > 0
        && event.getX() < bitmap.getWidth() && event.getY() < bitmap.getHeight()
        && bitmap.getPixel((int) event.getX(), (int) event.getY()) != Color.TRANSPARENT) {

      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        startDragX = event.getX();
        startDragY = event.getY();
      } else if (event.getAction() == MotionEvent.ACTION_UP) {

        // A release within 20 px of the press on both axes counts as a tap; anything farther is
        // treated as a drag and ignored.
        if (Math.abs(startDragX - event.getX()) < TOLENRANCE_SIMPLE_TAP
            && Math.abs(startDragY - event.getY()) < TOLENRANCE_SIMPLE_TAP) {

          angleTouched = getRadius(event);

          // The touched angle is converted back into the unrotated bitmap's frame by subtracting
          // the current rotation, so sectors are matched against their drawing angles.
          DonutsItemVO item = getSelectedCategorieByAngle(angleTouched - currentPivot);

          if (item != null) {

            // on ignore le tap si aucun item n'est encore selectionne, ou si l'item deja
            // selectionne est retouche alors que blockTouchedSelected est actif
            if (itemMatched == null || !itemMatched.equals(item) || blockTouchedSelected) {
              // Together with the outer test, a tap passes only when an item is already matched
              // and a different item is tapped; with blockTouchedSelected false, re-tapping the
              // same item also passes.
              if (itemMatched == null || itemMatched.equals(item)) {
                return true;
              }
            }

            if (donutsDelegate != null) {
              donutsDelegate.valueChanged(item);
            }
            itemMatched = item;
            itemSelected = item;
            pivotBitmap(item);
          }
        }
      }
    }
    return true;
  }

  /******************/
  /* Private methods */
  /******************/
  /**
   * @param event
   * @return tell the angle of the selection
   */
  private double getRadius(MotionEvent event) {
    // The vertical offset is half the space left under the drawing rectangle, subtracted from the
    // touch Y before measuring the distance to the center.
    float dify = (getHeight() - rectF.bottom) / 2;
    float mRadius =
        (float) Math.sqrt(Math.pow(event.getX() - rectF.centerX(), 2) +
            Math.pow(event.getY() - dify - rectF.centerY(), 2));
    // acos yields 0 to 180 degrees only, so the Y test below mirrors points above the center into
    // 180 to 360. Example: a touch straight above the center gives acos(0) = 90, returned as 270.
    float radius = (float) Math.acos((event.getX() - rectF.centerX()) / mRadius);

    if (event.getY() - dify < rectF.centerY()) {
      return 360 - (radius * 180 / (float) Math.PI);
    } else {
      return (radius * 180 / (float) Math.PI);
    }
  }

  /**
   * @param angle
   * @return get the selected categorie by angle of the degres clicked
   */
  private DonutsItemVO getSelectedCategorieByAngle(double angle) {
    // A single wrap brings the angle back into 0..360 once; values beyond one extra turn are not
    // normalized further.
    if (angle > 360) {
      angle -= 360;
    } else if (angle < 0) {
      angle += 360;
    }

    if (angle != -1) {
      for (DonutsItemVO item : listDonutsVO) {

        double beginAngle = getAngle(item);
        // Bounds are strict, so a tap exactly on a sector edge matches no item and returns null.
        if (item.getCurrentAngle() < angle && item.getCurrentAngle() + beginAngle > angle) {
          return item;
        }
      }
    }
    return null;
  }

  /**
   * Pivot the original bitmap to rotate to the good sector angle
   *
   * @param item
   */
  public void pivotBitmap(final DonutsItemVO item) {
    if (item != null) {
      Logger.d(TAG, getClass().getCanonicalName() + " - pivotBitmap " + item.getLabel());
    }

    // verrou prevents a second rotation from starting while one is running; it is cleared both by
    // the delayed handler and at animation end, so it always clears even if the end callback never
    // arrives.
    if (!verrou) {
      verrou = true;

      double beginAngle = getAngle(item);
      final double beginPivot = currentPivot;
      // Puts the middle of the item's sector at angleOfSelection. Example: an item at 90 degrees
      // taking 25 percent (90 degrees) with angleOfSelection 0 gives a pivot of -(45 + 90) = -135.
      currentPivot = -(beginAngle / 2 + item.getCurrentAngle() - angleOfSelection);

      double fromDegrees = beginPivot;
      // A forced direction adds or removes a full turn from the start angle so the animation goes
      // the requested way instead of the shortest numeric path.
      if (isForceRotationLeft()) {
        if (beginPivot < currentPivot) {
          fromDegrees += 360;
        }
      } else if (isForceRotationRight() && beginPivot > currentPivot) {
        fromDegrees -= 360;
      }

      RotateAnimation anim =
              new RotateAnimation((float) (fromDegrees), (float) (currentPivot), size / 2, size / 2);
      anim.setInterpolator(new LinearInterpolator());
      anim.setDuration(SPEED_ROTATION);
      anim.setFillAfter(true);
      // This interpolator replaces the linear one set just above; only the decelerating one
      // applies.
      anim.setInterpolator(new DecelerateInterpolator());

      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          verrou = false;
        }
      }, anim.getDuration());

      anim.setAnimationListener(new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
          if (donutsDelegate != null) {
            donutsDelegate.animationStarted();
          }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          verrou = false;
          if (donutsDelegate != null) {
            // After forcePivot the delegate is not notified again at the end; changementForced is
            // reset only when a delegate is set.
            if (!changementForced) {
              donutsDelegate.valueChanged(item);
            }
            donutsDelegate.animationFinished();
            changementForced = false;
          }
        }
      });

      setAnimation(anim);
      startAnimation(anim);
    }
  }

  /**
   * Pivote le bitmap sans animation
   */
  public void pivotBitmapWithoutAnimation(final DonutsItemVO item) {
    itemMatched = item;
    double beginAngle = getAngle(itemMatched);
    // The sign of the item angle is reversed compared with pivotBitmap, so the two methods do not
    // land on the same rotation for a non-zero item angle.
    currentPivot = -beginAngle / 2 + angleOfSelection - item.getCurrentAngle();

    RotateAnimation anim =
            new RotateAnimation(0, (float) (currentPivot), size / 2, size / 2);
    anim.setDuration(0);
    anim.setFillAfter(true);

    startAnimation(anim);
  }

  /**
   * Prends en parametre un Category et tourne le donuts de l'angle entre la fin de la view et fin
   * de la categorie.
   *
   * @param pourcentage Category item
   */
  public void forcePivot(final DonutsItemVO pourcentage) {
    Logger.d(TAG, getClass().getCanonicalName() + " - forcePivot");

    // The flag must be set before pivotBitmap so its end callback sees it and skips valueChanged.
    changementForced = true;

    if (pourcentage != null) {
      pivotBitmap(pourcentage);
      itemMatched = pourcentage;
    }
  }

  public int getSize() {
    Logger.d(TAG, getClass().getCanonicalName() + " - getSize size : " + size);
    return size;
  }

  public void init() {
    Logger.d(TAG, "DonutsWidget - init");
    verrou = false;
    blockTouchedSelected = true;
    changementForced = false;
  }

  /**
   * @param widget
   * @return retourne l'angle de l'element du donuts
   */
  public double getAngle(DonutsItemVO widget) {
    // Converts a percent to degrees, e.g. 25 percent gives 90; a null item counts as 0 degrees.
    return (widget != null) ? widget.getPercent() * 360.0 / 100.0 : 0;
  }

  public int getGravity() {
    return gravity;
  }

  public void setAngleSelected(double angleSelected) {
    this.angleOfSelection = angleSelected;
  }

  public void setDelegate(IRopDonutsDelegate donutsDelegate) {
    this.donutsDelegate = donutsDelegate;
  }

  private boolean isForceRotationLeft() {
    return forceRotationLeft;
  }

  public void setForceRotationLeft(boolean forceRotationLeft) {
    this.forceRotationLeft = forceRotationLeft;
    // The two forced directions are exclusive: enabling one disables the other.
    if (forceRotationLeft) {
      this.forceRotationRight = false;
    }
  }

  private boolean isForceRotationRight() {
    return forceRotationRight;
  }

  public void setForceRotationRight(boolean forceRotationRight) {
    this.forceRotationRight = forceRotationRight;
    if (forceRotationRight) {
      this.forceRotationLeft = false;
    }
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  public void setMarginBottom(int marginBottom) {
    this.marginBottom = marginBottom;
  }

  public Bitmap bitmap;

  public void setItemMatched(DonutsItemVO itemMatched) {
    this.itemMatched = itemMatched;
  }

  public void setItemSelected(DonutsItemVO itemSelected) {
    this.itemSelected = itemSelected;
  }

  public void setVerrou(boolean verrou) {
    this.verrou = verrou;
  }

  public void setBlockTouchedSelected(boolean blockTouchedSelected) {
    this.blockTouchedSelected = blockTouchedSelected;
  }

  public List<DonutsItemVO> getListDonutsVO() {
    return listDonutsVO;
  }

  public void setListDonutsVO(List<DonutsItemVO> listDonutsVO) {
    this.listDonutsVO = listDonutsVO;
  }
}
