package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The lists' RecyclerView view holder.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
