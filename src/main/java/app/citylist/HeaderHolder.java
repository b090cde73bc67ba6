package app.citylist;

import app.databinding.HeaderBinding;

import S1.m0_2;

/**
 * Holds the header binding; its root view becomes the holder's view.
 */
public final class HeaderHolder extends m0_2 {
    public final HeaderBinding binding;

    public HeaderHolder(HeaderBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
