/*
 * Groups the views of one card row, a rounded image, a title and a subtitle, under a CardView
 * root, so that code can reach each view without a lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final CardView rootView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments are stored as given, so image, title and subtitle must be children of rootView for
     * getRoot to show them. The title comes before the subtitle here, although the fields are
     * declared the other way round.
     */
    public CardItemBinding(@NonNull CardView rootView, @NonNull RoundedImageView image, @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
