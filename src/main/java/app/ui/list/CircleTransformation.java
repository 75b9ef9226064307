/*
 * Crops a bitmap to its centred square and paints that square as an anti-aliased circle onto a
 * size-by-size ARGB_8888 bitmap, taken from Glide's BitmapPool when one is available or newly
 * created otherwise. The result is wrapped so that it returns to that pool when released.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CircleTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;

    public CircleTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CircleTransformation(BitmapPool pool) {
        this.bitmapPool = pool;
    }

    @Override public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // For a 300x200 source, size is 200, offsetX is 50 and offsetY is 0, so the shader is
        // shifted left by 50 pixels and the circle covers the middle 200 columns.
        int size = Math.min(source.getWidth(), source.getHeight());

        int offsetX = (source.getWidth() - size) / 2;
        int offsetY = (source.getHeight() - size) / 2;

        Bitmap bitmap = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader =new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (offsetX != 0 || offsetY != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-offsetX, -offsetY);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r,paint);

        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    /**
     * Glide uses this string as part of its cache key, so it stays constant for equal output.
     */
    @Override public String getId() {
        return "GlideCircleTransformation()";
    }
}
