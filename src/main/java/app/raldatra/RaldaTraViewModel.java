/*
 * Android view model holding two LiveData values, cityList and selectedCity, plus a lazily built
 * LiveData that starts at false. withIcon turns a label into a spannable string ending in a
 * location marker icon. postCityUpdate posts a DistrictChangedEvent on the default EventBus when
 * cityList holds entries.
 */
package app.raldatra;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;

import kotlin.LazyKt;

import java.util.Collection;

import events.DistrictChangedEvent;

import androidx.core.content.ContextCompat;

import com.brivevel.weather.R;

import kotlin.jvm.internal.Intrinsics;

public final class RaldaTraViewModel extends AndroidViewModel {
    /**
     * ObjectFactory kind 0 creates this MutableLiveData with the initial value false on first
     * access.
     */
    public final Lazy lazyCities = LazyKt.lazy(new ObjectFactory(0));

    public final MutableLiveData cityList = new MutableLiveData();
    public final MutableLiveData selectedCity = new MutableLiveData();

    public RaldaTraViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final CharSequence withIcon(String text, boolean show) {
        if (show) {
            // If the drawable cannot be loaded, the plain text is returned unchanged.
            Drawable drawable = ContextCompat.getDrawable(getApplication(), R.drawable.city_gps_marker);
            if (drawable != null) {
                // ImageSpan draws its drawable within these bounds, so they are set to its
                // intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Two spaces: the icon replaces the last one, and the first separates it from the
                // text.
                String textWithSpace = text.concat("  ");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textWithSpace);
                // For "city" the string is "city  " of length 6, so the span covers 5 to 6. Here 1
                // is ImageSpan.ALIGN_BASELINE and 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.setSpan(new ImageSpan(drawable, 1), textWithSpace.length() - 1, textWithSpace.length(), 17);
                return spannableStringBuilder;
            }
        }
        return text;
    }

    /**
     * Posts only for a non-empty list; an unset value counts as no list.
     */
    public final void postCityUpdate() {
        Collection<?> list = (Collection<?>) this.cityList.getValue();
        if (list != null && !list.isEmpty()) {
            EventBus.getDefault().post(new DistrictChangedEvent(null, 1));
        }
    }
}
