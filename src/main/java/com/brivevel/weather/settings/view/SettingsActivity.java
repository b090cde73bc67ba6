/*
 * Settings screen. onCreate inflates the layout, confirms each required child view exists, and
 * collects the views into a SettingsBinding. It sets the title and a version label and routes the
 * rows and the title bar's secondary image to onClick. A ContextHolder is created as presenter and
 * kept in PresenterRegistry until onDestroy. onClick dispatches on view id: two rows open bundled
 * HTML pages in WebViewActivity, two start PrivacyActivity or SuggestActivity, one shows a toast,
 * and one runs an Observable built on the presenter off the main thread. One hides itself and
 * stores a logout flag, and one closes the screen.
 */
package com.brivevel.weather.settings.view;

import com.brivevel.weather.settings.PresenterRegistry;

import app.databinding.TitleBarBinding;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;


import io.reactivex.rxjava3.schedulers.Schedulers;

import app.accessibility2.ViewCallbackAdapter;

import com.brivevel.weather.settings.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import com.brivevel.weather.settings.ConsumerAction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivevel.weather.base.BaseActivity;
import com.brivevel.weather.base.WebViewActivity;

import com.brivevel.weather.settings.ContextHolder;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.common.ComposeResources;

import io.reactivex.rxjava3.core.Scheduler;

public final class SettingsActivity extends BaseActivity implements View.OnClickListener {
    public SettingsBinding binding;
    public SharedPreferences preferences;
    public ContextHolder presenter;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null view throws here, before the switch is reached.
        Intrinsics.checkNotNullParameter(view, "view");
        switch (view.getId()) {
            case 2131296331: {
                CharSequence text = getText(2131755418);
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                Intent intent = new Intent(this, WebViewActivity.class);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(268435456);
                // The page is loaded from the app's bundled assets, and the title extra carries
                // the localized text resolved above.
                intent.putExtra("url", "file:///android_asset/agreement.html");
                intent.putExtra("title", text);
                startActivity(intent);
                return;
            }
            case 2131296387:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(getApplicationContext(), 2131755334, 0).show();
                return;
            case 2131296394: {
                ContextHolder contextHolder = this.presenter;
                if (contextHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                ViewCallbackAdapter viewCallbackAdapter = new ViewCallbackAdapter(8, contextHolder);
                // ObservableCreate runs the adapter's emitting logic only when subscribed below,
                // not when built.
                ObservableCreate clearCache = new ObservableCreate(viewCallbackAdapter);
                Scheduler ioScheduler = Schedulers.io();
                Objects.requireNonNull(ioScheduler, "scheduler is null");
                // subscribeOn moves that work onto an io thread. observeOn then delivers its
                // results back on the main thread, so the ConsumerAction can touch views.
                Observable clearCacheOnIo = new ObservableSubscribeOn(clearCache, ioScheduler);
                Scheduler scheduler = AndroidSchedulers.mainThread();
                if (scheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                Observable cacheSizeOnMain = clearCacheOnIo.observeOn(scheduler);
                ConsumerAction consumerAction = new ConsumerAction(17, contextHolder);
                cacheSizeOnMain.subscribe(consumerAction);
                return;
            }
            case 2131296518: {
                Intent intent = new Intent(this, PrivacyActivity.class);
                intent.setFlags(268435456);
                startActivity(intent);
                return;
            }
            case 2131296576: {
                // 8 is View.GONE, so the clicked view disappears and frees its space in the
                // layout.
                view.setVisibility(8);
                Toast.makeText(getApplicationContext(), 2131755163, 0).show();
                SharedPreferences sharedPreferences = this.preferences;
                // Each null check along the chain silently skips saving. apply() writes the flag
                // in the background.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putBoolean = edit.putBoolean("logout", true);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }
                return;
            }
            case 2131296703: {
                CharSequence text2 = getText(2131755367);
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.setFlags(268435456);
                intent.putExtra("url", "file:///android_asset/privacy.html");
                intent.putExtra("title", text2);
                startActivity(intent);
                return;
            }
            case 2131296710: {
                Intent intent = new Intent(this, SuggestActivity.class);
                intent.setFlags(268435456);
                startActivity(intent);
                return;
            }
            case 2131296719:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131492901, null, false);
        // i3 always holds the id being looked up, so the exception at the end names the first view
        // that is missing.
        int i3 = 2131296331;
        ConstraintLayout constraintLayout = (ConstraintLayout) ComposeResources.findChildViewById(2131296331, inflate);
        if (constraintLayout != null) {
            i3 = 2131296387;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ComposeResources.findChildViewById(2131296387, inflate);
            if (constraintLayout2 != null) {
                i3 = 2131296394;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ComposeResources.findChildViewById(2131296394, inflate);
                if (constraintLayout3 != null) {
                    i3 = 2131296518;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ComposeResources.findChildViewById(2131296518, inflate);
                    if (constraintLayout4 != null) {
                        i3 = 2131296539;
                        View findChildViewById = ComposeResources.findChildViewById(2131296539, inflate);
                        if (findChildViewById != null) {
                            TitleBarBinding bindWeatherItem = TitleBarBinding.bind(findChildViewById);
                            i3 = 2131296576;
                            // This view is only checked for presence and is not stored in the
                            // binding.
                            if (((TextView) ComposeResources.findChildViewById(2131296576, inflate)) != null) {
                                i3 = 2131296703;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ComposeResources.findChildViewById(2131296703, inflate);
                                if (constraintLayout5 != null) {
                                    i3 = 2131296710;
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ComposeResources.findChildViewById(2131296710, inflate);
                                    if (constraintLayout6 != null) {
                                        i3 = 2131296863;
                                        TextView textView = (TextView) ComposeResources.findChildViewById(2131296863, inflate);
                                        if (textView != null) {
                                            i3 = 2131296879;
                                            TextView textView2 = (TextView) ComposeResources.findChildViewById(2131296879, inflate);
                                            if (textView2 != null) {
                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) inflate;
                                                SettingsBinding settingsBinding = new SettingsBinding();
                                                settingsBinding.agreementLayout = constraintLayout;
                                                settingsBinding.cacheLayout = constraintLayout2;
                                                settingsBinding.updateLayout = constraintLayout3;
                                                settingsBinding.privacyLayout = constraintLayout4;
                                                settingsBinding.headerBinding = bindWeatherItem;
                                                settingsBinding.policyLayout = constraintLayout5;
                                                settingsBinding.suggestLayout = constraintLayout6;
                                                settingsBinding.cacheSizeText = textView;
                                                settingsBinding.versionText = textView2;
                                                this.binding = settingsBinding;
                                                // The content view is set only after every lookup
                                                // has succeeded.
                                                super.setContentView(constraintLayout7);
                                                // Mode 0 is Context.MODE_PRIVATE. This is the same
                                                // settings file where onClick stores the logout
                                                // flag.
                                                this.preferences = getSharedPreferences("settings", 0);
                                                SettingsBinding settingsBinding2 = this.binding;
                                                Intrinsics.checkNotNull(settingsBinding2);
                                                TitleBarBinding multiHolder = settingsBinding2.headerBinding;
                                                ((ImageView) multiHolder.secondary).setOnClickListener(this);
                                                ((TextView) multiHolder.primary).setText(getString(2131755382));
                                                // Formats the fixed version text, giving v1.3.
                                                String format = String.format("v%s", Arrays.copyOf(new Object[]{"1.3"}, 1));
                                                ((TextView) settingsBinding2.versionText).setText(format);
                                                ((ConstraintLayout) settingsBinding2.updateLayout).setOnClickListener(this);
                                                ((ConstraintLayout) settingsBinding2.suggestLayout).setOnClickListener(this);
                                                ((ConstraintLayout) settingsBinding2.agreementLayout).setOnClickListener(this);
                                                ((ConstraintLayout) settingsBinding2.policyLayout).setOnClickListener(this);
                                                ((ConstraintLayout) settingsBinding2.privacyLayout).setOnClickListener(this);
                                                ((ConstraintLayout) settingsBinding2.cacheLayout).setOnClickListener(this);
                                                // Created after the listeners are set. The cache
                                                // row's click needs this presenter and throws if it
                                                // is missing.
                                                ContextHolder contextHolder = new ContextHolder(this, this);
                                                this.presenter = contextHolder;
                                                PresenterRegistry.register(contextHolder);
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
        // getResourceName turns the failing id in i3 into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        ContextHolder contextHolder = this.presenter;
        // If onCreate threw before the presenter was created, onDestroy throws here as well.
        if (contextHolder != null) {
            PresenterRegistry.unregister(contextHolder);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
