/*
 * Maps the app's data binding layouts to their binding classes. LAYOUT_IDS is filled once, keyed
 * by the tag that each layout's root view carries, and it serves both directions. getLayoutId
 * turns a tag into a layout id. getDataBinder first checks that a view's tag names the layout it
 * is asked to bind, then picks the class.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.databinding.ActivityCityManageBindingImpl;
import app.databinding.ActivityIndexBinding;
import app.databinding.ComposeDetailBindingImpl;
import app.databinding.ComposeInfoBindingImpl;
import app.databinding.DailyWeatherBindingImpl;
import app.databinding.DistrictListBindingImpl;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.ScrollComposeBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.TabbedWeatherBindingImpl;
import app.databinding.WeatherHeadCardBinding;
import app.databinding.SingleTextBinding;

import com.brivevel.weather.R;

/**
 * The app's binding mapper (a data binding build generates it): each data binding layout, found
 * by its root tag "layout/<name>_0", and the binding made over it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Tag to layout id, with one tag per layout; the lookups by value below scan all of its
     * entries.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        LAYOUT_IDS.put("layout/activity_city_manage_0", R.layout.activity_city_manage);
        LAYOUT_IDS.put("layout/activity_daily_weather_0", R.layout.activity_daily_weather);
        LAYOUT_IDS.put("layout/activity_index_0", R.layout.activity_index);
        LAYOUT_IDS.put("layout/activity_indices_0", R.layout.activity_indices);
        LAYOUT_IDS.put("layout/fragment_city_0", R.layout.fragment_city);
        LAYOUT_IDS.put("layout/fragment_city_edit_0", R.layout.fragment_city_edit);
        LAYOUT_IDS.put("layout/fragment_day_index_0", R.layout.fragment_day_index);
        LAYOUT_IDS.put("layout/compose_detail_0", R.layout.compose_detail);
        LAYOUT_IDS.put("layout/fragment_weather_0", R.layout.fragment_weather);
        LAYOUT_IDS.put("layout/tabbed_weather_0", R.layout.tabbed_weather);
        LAYOUT_IDS.put("layout/weather_head_card_0", R.layout.weather_head_card);
        LAYOUT_IDS.put("layout/single_text_0", R.layout.single_text);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id missing from the map is not an error: null tells the caller that this mapper
        // has no binding for it.
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        // A view inflated without data binding has no root tag, so it cannot be checked.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Comparing Integer objects also treats a tag missing from the map (null) as a mismatch;
        // for example, a fragment_city root passed with the layoutId of compose_detail throws
        // here.
        if (!Integer.valueOf(layoutId).equals(LAYOUT_IDS.get(tag))) {
            throw new IllegalArgumentException("The tag of layout 0x" + Integer.toHexString(layoutId) + " is invalid. Received: " + tag);
        }
        // Class names do not always follow the layout name: fragment_weather gives
        // SettingsBindingImpl, activity_indices gives ComposeInfoBindingImpl, fragment_day_index
        // gives ScrollComposeBindingImpl, fragment_city gives DistrictListBindingImpl and
        // fragment_city_edit gives RecyclerListBindingImpl.
        switch (layoutId) {
            case R.layout.tabbed_weather:
                return new TabbedWeatherBindingImpl(view);
            case R.layout.fragment_weather:
                return new SettingsBindingImpl(view);
            case R.layout.compose_detail:
                return new ComposeDetailBindingImpl(view);
            case R.layout.activity_daily_weather:
                return new DailyWeatherBindingImpl(view);
            case R.layout.activity_indices:
                return new ComposeInfoBindingImpl(view);
            case R.layout.fragment_day_index:
                return new ScrollComposeBindingImpl(view);
            case R.layout.activity_index:
                return new ActivityIndexBinding(view);
            case R.layout.weather_head_card:
                return new WeatherHeadCardBinding(view);
            case R.layout.single_text:
                return new SingleTextBinding(view);
            case R.layout.activity_city_manage:
                return new ActivityCityManageBindingImpl(view);
            case R.layout.fragment_city:
                return new DistrictListBindingImpl(view);
            case R.layout.fragment_city_edit:
                return new RecyclerListBindingImpl(view);
        }
        // Every id that passes the checks above has a case, so with the current map this return is
        // not reached.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 stands for no layout, for both an unknown tag and a null tag.
        Integer layoutId = tag != null ? LAYOUT_IDS.get(tag) : null;
        return layoutId != null ? layoutId : 0;
    }
}
