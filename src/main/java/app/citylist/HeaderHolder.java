/*
 * Wraps a HeaderBinding as a RecyclerView item, using its root view as the item view.
 */
package app.citylist;

import app.databinding.HeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final HeaderBinding binding;

    public HeaderHolder(HeaderBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
