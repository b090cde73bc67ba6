/*
 * One Function1 class serves as several callbacks for MainActivity's header, and kind, fixed at
 * construction, picks the reaction to each value. The district branch rewrites the title and syncs
 * the view model's loadingState flag. The other branches drive the location-status row: group1,
 * imageView and textView1. Cases 2, 3 and the default share MainActivity.locationAnimator: case 3
 * creates and starts it, while the others end it and clear the field. The order of calls therefore
 * decides whether the icon is spinning.
 */
package weather.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.databinding.ObservableBoolean;

import app.databinding.TabbedWeatherBinding;

import app.location.AppUtils;

import androidx.core.content.ContextCompat;

import state.AppState;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.animation.LinearInterpolator;

import com.brivevel.tailor.Logger;
import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.home.MainActivity;

/**
 * kind selects the branch. 1 hides group1, 0 shows a district, and 3 starts the spinning location
 * icon. 2 and any other value stop the animation and show a fixed icon and text.
 */
public final class LiveDataHandler implements Function1 {

    /**
     * The activity whose binding, view model and locationAnimator field every branch reads and
     * writes.
     */
    public final MainActivity activity;
    public final int kind;

    public LiveDataHandler(final MainActivity mainActivity, final int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(final Object o) {
        // Every branch returns Unit.INSTANCE.
        final Unit instance = Unit.INSTANCE;
        final MainActivity activity = this.activity;
        switch (this.kind) {
            case 1: {
                // For every kind except 0 the argument is cast to Boolean, but its value is never
                // read.
                Boolean b = (Boolean) o;
                final int page = MainActivity.FIRST_PAGE;
                // 8 is View.GONE, so group1 takes no layout space. Case 1 changes only visibility:
                // any animator is left in activity.locationAnimator. Because group1 is then not
                // visible, case 3's guard passes again on its next call.
                activity.getBinding().group1.setVisibility(8);
                break;
            }
            case 0: {
                // For kind 0 the value must be a DistrictInfo; any other type fails this cast with
                // a ClassCastException.
                DistrictInfo districtInfo = (DistrictInfo) o;
                final int page = MainActivity.FIRST_PAGE;
                // checkNotNull throws a NullPointerException for a null district, so a null value
                // never reaches the view updates below.
                Intrinsics.checkNotNull(districtInfo);
                // The name views are updated only when the shown text differs from the district
                // name.
                if (!Intrinsics.areEqual(activity.getBinding().textView2.getText(), districtInfo.name)) {
                    // 0 is View.VISIBLE: group2 is shown the first time a different name arrives
                    // and is left alone after that.
                    if (activity.getBinding().group2.getVisibility() != 0) {
                        activity.getBinding().group2.setVisibility(0);
                    }
                    Logger.i(districtInfo.name);
                    final TabbedWeatherBinding binding = activity.getBinding();
                    final boolean gpsLocation = districtInfo.isGpsLocation;
                    final String displayName = districtInfo.name;
                    Intrinsics.checkNotNullExpressionValue(displayName, "name");
                    // The title text comes from AppUtils.buildNameWithIcon, which receives the
                    // activity, the name and the isGpsLocation flag.
                    binding.textView2.setText(AppUtils.buildNameWithIcon(activity, displayName, gpsLocation));
                    final boolean gpsLocation2 = districtInfo.isGpsLocation;
                    final String name = districtInfo.name;
                    Intrinsics.checkNotNullExpressionValue(name, "name");
                    if (gpsLocation2) {
                        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.location_gps_marker);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            final String string = name.concat("  ");
                            new SpannableStringBuilder((CharSequence) string).setSpan((Object) new ImageSpan(drawable, 1), string.length() - 1, string.length(), 17);
                        }
                    }
                }
                final WeatherViewModel viewModel = activity.getViewModel();
                // loadingState becomes whether more than one district is stored, and observers are
                // notified only when that value changes. This runs even when the name was
                // unchanged.
                final boolean severalDistricts = AppState.INSTANCE.districts().size() > 1;
                // For example, after a second district is saved, size() is 2, so a false flag
                // flips to true and its observers run; with a single district it goes back to
                // false.
                final ObservableBoolean loadingState = viewModel.loadingState;
                if (severalDistricts != loadingState.get()) {
                    loadingState.set(severalDistricts);
                    break;
                }
                break;
            }
            case 2: {
                Boolean b3 = (Boolean) o;
                final int page = MainActivity.FIRST_PAGE;
                // Nothing is touched while the activity is finishing, so in that case the animator
                // keeps whatever state it had.
                if (!activity.isFinishing()) {
                    activity.getBinding().group1.setVisibility(0);
                    // The running animator is ended and dropped so that case 3 builds a fresh one
                    // next time. Rotation is reset so the new icon is shown upright.
                    final Animator locationAnimator = activity.locationAnimator;
                    if (locationAnimator != null) {
                        // end stops the endlessly repeating animation at once, instead of leaving
                        // it turning behind the fixed icon set below.
                        locationAnimator.end();
                    }
                    activity.locationAnimator = null;
                    activity.getBinding().imageView.setRotation(0.0f);
                    activity.getBinding().imageView.setImageResource(2131165420);
                    final TabbedWeatherBinding binding2 = activity.getBinding();
                    // When application is null, the text is set to null.
                    final Context application = AppState.INSTANCE.application;
                    binding2.textView1.setText((CharSequence) ((application != null) ? application.getString(2131755332) : null));
                    break;
                }
                break;
            }
            case 3: {
                Boolean b4 = (Boolean) o;
                final int page = MainActivity.FIRST_PAGE;
                // Runs only while group1 is not yet visible, so repeated calls neither restart nor
                // stack the animation.
                if (!activity.isFinishing() && activity.getBinding().group1.getVisibility() != 0) {
                    // Cases 2 and the default also leave group1 visible, so after either of them
                    // case 3 can start the spinner again only once case 1 has hidden group1.
                    activity.getBinding().group1.setVisibility(0);
                    // Each of the three states sets its own icon and its own string id, so
                    // imageView and textView1 always change together.
                    activity.getBinding().imageView.setImageResource(2131165422);
                    // The animator is created once and kept in activity.locationAnimator. It turns
                    // once every 600 ms at constant speed and repeats without end.
                    if (activity.locationAnimator == null) {
                        // Animates the rotation property of the binding's imageView from 0 to 360
                        // degrees; the null checks that follow cannot fail right after this
                        // assignment.
                        activity.locationAnimator = ObjectAnimator.ofFloat((Object) activity.getBinding().imageView, "rotation", new float[] { 0.0f, 360.0f });
                        final ObjectAnimator locationAnimator2 = activity.locationAnimator;
                        if (locationAnimator2 != null) {
                            locationAnimator2.setRepeatCount(-1);
                        }
                        final Animator locationAnimator3 = activity.locationAnimator;
                        if (locationAnimator3 != null) {
                            locationAnimator3.setInterpolator(new LinearInterpolator());
                        }
                        final ObjectAnimator locationAnimator4 = activity.locationAnimator;
                        if (locationAnimator4 != null) {
                            locationAnimator4.setDuration(600L);
                        }
                    }
                    final ObjectAnimator locationAnimator5 = activity.locationAnimator;
                    if (locationAnimator5 != null) {
                        // When an animator survived from an earlier spin (case 1 hides group1 but
                        // keeps the animator), this call restarts that same animator from 0
                        // degrees rather than creating a second one.
                        locationAnimator5.start();
                    }
                    final TabbedWeatherBinding binding3 = activity.getBinding();
                    final Context application2 = AppState.INSTANCE.application;
                    binding3.textView1.setText((CharSequence) ((application2 != null) ? application2.getString(2131755151) : null));
                    break;
                }
                break;
            }
            // Same steps as case 2, but with a different icon and text.
            default: {
                Boolean b5 = (Boolean) o;
                final int page = MainActivity.FIRST_PAGE;
                if (!activity.isFinishing()) {
                    activity.getBinding().group1.setVisibility(0);
                    // Ending and clearing the shared animator here, as case 2 does, means that
                    // whichever of the two runs last leaves no spinner running.
                    final Animator locationAnimator6 = activity.locationAnimator;
                    if (locationAnimator6 != null) {
                        locationAnimator6.end();
                    }
                    activity.locationAnimator = null;
                    activity.getBinding().imageView.setRotation(0.0f);
                    activity.getBinding().imageView.setImageResource(2131165421);
                    final TabbedWeatherBinding binding4 = activity.getBinding();
                    final Context application3 = AppState.INSTANCE.application;
                    binding4.textView1.setText((CharSequence) ((application3 != null) ? application3.getString(2131755150) : null));
                    break;
                }
                break;
            }
        }
        return instance;
    }
}
