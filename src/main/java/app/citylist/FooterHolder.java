/*
 * Wraps a FooterBinding as a RecyclerView item, using its root view as the item view.
 */
package app.citylist;

import app.databinding.FooterBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterHolder extends RecyclerView.ViewHolder {
    public final FooterBinding binding;

    public FooterHolder(FooterBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
