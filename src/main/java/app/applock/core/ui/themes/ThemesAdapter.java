/*
 * Adapter over drawable resource ids that shows each theme image with a radio button. The
 * selection is tracked by id in selectedTheme, not by position. It lives only in this adapter
 * until ThemeSaveClickListener stores it.
 */
package app.applock.core.ui.themes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;

import app.ui.binding.RadioImageItemBinding;

import java.util.ArrayList;

/**
 * Theme backgrounds by drawable id; the row whose id equals selectedTheme is checked, and a tap
 * selects that row.
 */
public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ThemeViewHolder> {
    public Context context;
    public ArrayList<Integer> themes;
    /**
     * If this id is not in themes, no row is checked.
     */
    public int selectedTheme;

    public ThemesAdapter(Context context, ArrayList<Integer> themes, int selectedTheme) {
        this.context = context;
        this.themes = themes;
        this.selectedTheme = selectedTheme;
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(new RadioImageItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.cl_item), view.findViewById(R.id.imv_icon),
                view.findViewById(R.id.im_theme), view.findViewById(R.id.rb)));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        int theme = themes.get(position);
        holder.binding.image.setImageResource(theme);
        // theme is an unboxed int, so the ids compare by value even though the list holds Integer
        // objects.
        holder.binding.radioButton.setChecked(theme == selectedTheme);
        holder.binding.itemLayout.setOnClickListener(view -> {
            selectedTheme = theme;
            // A full refresh is needed because the previously checked row, wherever it is, must
            // rebind to clear its radio button.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        public final RadioImageItemBinding binding;

        public ThemeViewHolder(RadioImageItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
