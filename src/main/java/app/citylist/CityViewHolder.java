/*
 * Holds one city row: the AppHolder built in CityAdapter.onCreateViewHolder, whose root
 * ConstraintLayout becomes the item view.
 */
package app.citylist;

import holder.AppHolder;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CityViewHolder extends RecyclerView.ViewHolder {
    public final AppHolder binding;

    public CityViewHolder(AppHolder binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
