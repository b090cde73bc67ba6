/*
 * Privacy settings screen. onCreate inflates the layout, checks that each required child view
 * exists, and routes several rows and the title bar's secondary image to onClick. It keeps five
 * views in fields and creates a PrivacyPresenter, which stays registered in PresenterRegistry
 * until onDestroy. onClick dispatches on view id: three rows open the system app-details page for
 * this package, two rows flip a boolean in the presenter, store it and mirror it in a switch
 * image, and one id closes the screen. The presenter reaches back into this activity's switch
 * fields, so those fields must be set before it handles toggles.
 */
package com.brivevel.weather.settings.view;

import com.brivevel.weather.settings.PresenterRegistry;

import app.databinding.TitleBarBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivevel.weather.base.BaseActivity;

import com.brivevel.weather.settings.PrivacyPresenter;

import app.ui.common.ComposeResources;

public final class PrivacyActivity extends BaseActivity implements View.OnClickListener {
    public TextView subtitleText;
    public TextView accountText;
    public TextView headerText;
    public ImageView adSwitch;
    public ImageView contentSwitch;
    public PrivacyPresenter presenter;

    @Override
    public void onClick(View view) {
        boolean z = false;
        // A null view maps to id 0, which matches no branch, so the call does nothing.
        int id = view != null ? view.getId() : 0;
        if (id == 2131296442 || id == 2131296792 || id == 2131296572) {
            z = true;
        }
        if (z) {
            PrivacyPresenter privacyPresenter = this.presenter;
            if (privacyPresenter == null) {
                // presenter is set only at the end of a successful onCreate. Reaching this branch
                // without it throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            Context context = privacyPresenter.context;
            try {
                // The package: URI names this app, so the settings intent opens this app's own
                // details page.
                Uri fromParts = Uri.fromParts("package", context.getPackageName(), null);
                context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", fromParts));
                return;
            } catch (Exception unused) {
                return;
            }
        }
        if (id == 2131296716) {
            PrivacyPresenter privacyPresenter2 = this.presenter;
            if (privacyPresenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            // The in-memory flag is flipped first, and the new value is then stored under
            // enable_content with apply(), which writes in the background. For example, true
            // becomes false and false is what gets saved.
            privacyPresenter2.contentEnabled = !privacyPresenter2.contentEnabled;
            privacyPresenter2.preferences.edit().putBoolean("enable_content", privacyPresenter2.contentEnabled).apply();
            boolean z2 = privacyPresenter2.contentEnabled;
            ImageView imageView = privacyPresenter2.activity.contentSwitch;
            // contentSwitch is null only if onCreate never reached the field assignments. In that
            // case the stored value changes but no image is updated.
            if (imageView != null) {
                imageView.setSelected(z2);
                return;
            }
            return;
        }
        if (id == 2131296719) {
            finish();
            return;
        }
        if (id == 2131296715) {
            PrivacyPresenter privacyPresenter3 = this.presenter;
            if (privacyPresenter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            // Same toggle as above, stored under enable_ad and mirrored on adSwitch.
            privacyPresenter3.adEnabled = !privacyPresenter3.adEnabled;
            privacyPresenter3.preferences.edit().putBoolean("enable_ad", privacyPresenter3.adEnabled).apply();
            boolean z3 = privacyPresenter3.adEnabled;
            ImageView imageView2 = privacyPresenter3.activity.adSwitch;
            if (imageView2 != null) {
                imageView2.setSelected(z3);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131492898, null, false);
        // i3 always holds the id currently being looked up, so the exception at the end names the
        // first view that is missing.
        int i3 = 2131296442;
        ConstraintLayout constraintLayout = (ConstraintLayout) ComposeResources.findChildViewById(2131296442, inflate);
        if (constraintLayout != null) {
            i3 = 2131296443;
            TextView textView = (TextView) ComposeResources.findChildViewById(2131296443, inflate);
            if (textView != null) {
                i3 = 2131296444;
                if (((TextView) ComposeResources.findChildViewById(2131296444, inflate)) != null) {
                    i3 = 2131296457;
                    // Some views are looked up only to confirm they exist and are not kept
                    // afterwards.
                    if (ComposeResources.findChildViewById(2131296457, inflate) != null) {
                        i3 = 2131296539;
                        View findChildViewById2 = ComposeResources.findChildViewById(2131296539, inflate);
                        if (findChildViewById2 != null) {
                            TitleBarBinding bindWeatherItem = TitleBarBinding.bind(findChildViewById2);
                            i3 = 2131296545;
                            if (ComposeResources.findChildViewById(2131296545, inflate) != null) {
                                i3 = 2131296551;
                                ImageView imageView = (ImageView) ComposeResources.findChildViewById(2131296551, inflate);
                                if (imageView != null) {
                                    i3 = 2131296552;
                                    ImageView imageView2 = (ImageView) ComposeResources.findChildViewById(2131296552, inflate);
                                    if (imageView2 != null) {
                                        i3 = 2131296572;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ComposeResources.findChildViewById(2131296572, inflate);
                                        if (constraintLayout2 != null) {
                                            i3 = 2131296573;
                                            TextView textView3 = (TextView) ComposeResources.findChildViewById(2131296573, inflate);
                                            if (textView3 != null) {
                                                i3 = 2131296574;
                                                if (((TextView) ComposeResources.findChildViewById(2131296574, inflate)) != null) {
                                                    i3 = 2131296715;
                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ComposeResources.findChildViewById(2131296715, inflate);
                                                    if (constraintLayout3 != null) {
                                                        i3 = 2131296716;
                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ComposeResources.findChildViewById(2131296716, inflate);
                                                        if (constraintLayout4 != null) {
                                                            i3 = 2131296792;
                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ComposeResources.findChildViewById(2131296792, inflate);
                                                            if (constraintLayout5 != null) {
                                                                i3 = 2131296793;
                                                                TextView textView4 = (TextView) ComposeResources.findChildViewById(2131296793, inflate);
                                                                if (textView4 != null) {
                                                                    i3 = 2131296794;
                                                                    if (((TextView) ComposeResources.findChildViewById(2131296794, inflate)) != null) {
                                                                        // The content view is set only after every lookup
                                                                        // has succeeded, so a layout missing a view throws
                                                                        // before anything is shown.
                                                                        super.setContentView((ConstraintLayout) inflate);
                                                                        ((TextView) bindWeatherItem.primary).setText(getText(2131755138));
                                                                        constraintLayout.setOnClickListener(this);
                                                                        constraintLayout5.setOnClickListener(this);
                                                                        constraintLayout2.setOnClickListener(this);
                                                                        constraintLayout3.setOnClickListener(this);
                                                                        constraintLayout4.setOnClickListener(this);
                                                                        ((ImageView) bindWeatherItem.secondary).setOnClickListener(this);
                                                                        this.subtitleText = textView;
                                                                        this.accountText = textView4;
                                                                        this.headerText = textView3;
                                                                        this.adSwitch = imageView;
                                                                        this.contentSwitch = imageView2;
                                                                        // The presenter is created after the view fields are
                                                                        // assigned, because its toggles write into
                                                                        // contentSwitch and adSwitch through this activity.
                                                                        PrivacyPresenter privacyPresenter = new PrivacyPresenter(this, this);
                                                                        this.presenter = privacyPresenter;
                                                                        // Registered here and unregistered in onDestroy, so
                                                                        // the registry holds the presenter only for this
                                                                        // activity's lifetime.
                                                                        PresenterRegistry.register(privacyPresenter);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id in i3 into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PrivacyPresenter privacyPresenter = this.presenter;
        // If onCreate threw before the presenter was created, onDestroy throws here as well.
        if (privacyPresenter != null) {
            PresenterRegistry.unregister(privacyPresenter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
