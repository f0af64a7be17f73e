package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The lists' RecyclerView adapter, over ItemViewHolder.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
}
