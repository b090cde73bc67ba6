package app.citylist;

import holder.AppHolder;

import S1.m0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the item binding; its root ConstraintLayout becomes the holder's view.
 */
public final class CityViewHolder extends m0_2 {
    public final AppHolder binding;

    public CityViewHolder(AppHolder binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
