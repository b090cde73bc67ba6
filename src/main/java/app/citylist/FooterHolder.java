package app.citylist;

import app.databinding.FooterBinding;

import S1.m0_2;

/**
 * Holds the footer binding; its root view becomes the holder's view.
 */
public final class FooterHolder extends m0_2 {
    public final FooterBinding binding;

    public FooterHolder(FooterBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
