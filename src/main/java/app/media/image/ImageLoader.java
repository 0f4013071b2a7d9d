/*
 * Minimal fluent loader: with() makes a new instance on each call, load() stores the resource id,
 * and into() sets the drawable synchronously on the calling thread.
 */
package app.media.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image resource into an ImageView: with(context).load(resId).into(view).
 */
public class ImageLoader {
    public final Context context;
    /**
     * Holds whatever load() last stored; into() reads it as is.
     */
    public int resId;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(int resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(resId));
    }
}
