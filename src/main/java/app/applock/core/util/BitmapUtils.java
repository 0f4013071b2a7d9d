/*
 * Builds blurred backgrounds in three steps. drawableToBitmap renders a drawable at a given size,
 * blur shrinks and box-blurs it, and blurInto stretches the result back over a view's background.
 */
package app.applock.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Blurred app-icon backgrounds for the lock overlays.
 */
public class BitmapUtils {
    private static final int RADIUS = 4;

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the caller's drawable, which keeps these bounds after the call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Box blur of a quarter-size copy; the scaling up in blurInto smooths it further.
     */
    public static Bitmap blur(Bitmap source) {
        // Quarter size with a floor of 1: a 200x100 source becomes 50x25, and a 3x3 source becomes
        // 1x1.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 4), Math.max(1, source.getHeight() / 4), true);
        int width = small.getWidth();
        int height = small.getHeight();
        int[] pixels = new int[width * height];
        int[] out = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // A 9x9 window clipped at the edges. A corner pixel averages 5x5 = 25 pixels and
                // an inner one 81. count is never zero, because the pixel itself is always inside
                // the window.
                for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                    for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                        int px = x + dx, py = y + dy;
                        if (px >= 0 && px < width && py >= 0 && py < height) {
                            int color = pixels[py * width + px];
                            // Unsigned shift, so an alpha of 128 or more, which makes the int
                            // negative, still gives a value from 0 to 255.
                            a += color >>> 24;
                            r += (color >> 16) & 0xff;
                            g += (color >> 8) & 0xff;
                            b += color & 0xff;
                            count++;
                        }
                    }
                }
                out[y * width + x] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(out, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * The small blurred bitmap is stretched to width by height and set as the view's background.
     */
    public static void blurInto(Context context, Bitmap blurred, View target, int width, int height) {
        target.setBackground(new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(blurred, width, height, true)));
    }
}
