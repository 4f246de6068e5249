// Stand-in for jp.wasabeef:picasso-transformations' CropCircleTransformation (no registry here serves it):
// crops the loaded bitmap to the largest centred circle, as the library does.
package jp.wasabeef.picasso.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CropCircleTransformation implements Transformation {

  @Override
  public Bitmap transform(Bitmap source) {
    int size = Math.min(source.getWidth(), source.getHeight());
    int left = (source.getWidth() - size) / 2;
    int top = (source.getHeight() - size) / 2;

    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
    if (left != 0 || top != 0) {
      Matrix matrix = new Matrix();
      matrix.setTranslate(-left, -top);
      shader.setLocalMatrix(matrix);
    }
    paint.setShader(shader);
    paint.setAntiAlias(true);

    float radius = size / 2f;
    canvas.drawCircle(radius, radius, radius, paint);

    source.recycle();
    return bitmap;
  }

  @Override
  public String key() {
    return "CropCircleTransformation()";
  }
}
