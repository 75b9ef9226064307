/*
 * Checks CircleTransformation on a 300x200 bitmap of three colour bands. The result must be the
 * centred 200x200 square, masked to a circle.
 */
package app.ui.list;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleTransformationTest {

    /** A 300x200 source: red left 50, green middle 200, blue right 50. */
    @Test
    public void aWideIconIsCroppedToItsCentredSquareAndDrawnAsACircle() {
        Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                source.setPixel(x, y, x < 50 ? Color.RED : x < 250 ? Color.GREEN : Color.BLUE);
            }
        }
        BitmapPoolAdapter pool = new BitmapPoolAdapter();
        Resource<Bitmap> result = new CircleTransformation(pool).transform(BitmapResource.obtain(source, pool), 300, 200);
        Bitmap circle = result.get();
        // The side is the shorter source edge, 200. Centring trims (300 - 200) / 2 = 50 columns
        // from each side, which is exactly the red band and the blue band.
        assertEquals(200, circle.getWidth());
        assertEquals(200, circle.getHeight());
        assertEquals(Color.GREEN, circle.getPixel(100, 100));
        // x = 2 and x = 197 on row 100 lie 98 pixels from the centre, inside the radius-100
        // circle. They stay green, which shows that no edge band leaked in.
        assertEquals(Color.GREEN, circle.getPixel(2, 100));
        assertEquals(Color.GREEN, circle.getPixel(197, 100));
        // Corners such as (1, 1) are about 140 pixels from the centre (100, 100), outside the
        // circle, so they must be fully transparent.
        assertEquals(Color.TRANSPARENT, circle.getPixel(1, 1));
        assertEquals(Color.TRANSPARENT, circle.getPixel(198, 198));
    }
}
