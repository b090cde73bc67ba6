/*
 * Drives the district picker and keyword search for a DistrictFragment. search validates the
 * keyword, then tries an MMKV cache, then a set of keywords known to have no match, and finally a
 * QWeather geo lookup. Its GeoLookupListener falls back to searchRemote, an RxJava load from
 * DistrictRepository. Results land in districts and lastKeyword, and the stopped flag lets late
 * callbacks be ignored. Static helpers highlight keywords, link the district tree and log
 * analytics events.
 */
package app.weather.search;


import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import support.RepositoryLoad;
import events.DistrictChangedEvent;
import kotlin.jvm.internal.Intrinsics;
import app.location.AppUtils;
import app.location.DistrictCache;
import app.ui.district.DistrictFragment;
import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import com.google.gson.reflect.TypeToken;
import weather.district.DistrictRepository;
import state.AppState;
import kotlin.text.StringsKt;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.brivevel.tailor.Logger;
import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.GdDistrict;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.view.QWeather;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DistrictSearchPresenter {
    public GdDistrict district;
    public List districts;
    public String lastKeyword;
    public boolean resultShown;
    public final DistrictFragment view;
    public boolean stopped;
    public boolean paused;
    public final Handler handler;
    /**
     * Kind 0 PanelCloseTask; the location callbacks in DistrictSearchCallback remove it from the
     * handler before posting their own task.
     */
    public final PanelCloseTask dismissTask;
    public DistrictInfo selectedDistrict;
    public final DistrictRepository repository;

    public DistrictSearchPresenter(DistrictFragment view) {
        this.view = view;
        this.repository = new DistrictRepository();
        this.lastKeyword = "";
        this.handler = new Handler(Looper.getMainLooper());
        this.dismissTask = new PanelCloseTask(this, 0);
        this.districts = CollectionsKt.emptyList();
    }

    /**
     * Fallback search: the repository load runs on the RxJava io scheduler and
     * KeywordSearchObserver receives the result on the Android main thread.
     */
    public static final void searchRemote(DistrictSearchPresenter presenter, String keyword) {
        presenter.getClass();
        KeywordSearchObserver consumer = new KeywordSearchObserver(presenter, keyword);
        DistrictRepository repository = presenter.repository;
        repository.getClass();
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        RepositoryLoad source = new RepositoryLoad(repository, keyword);
        ObservableCreate observable = new ObservableCreate(source);
        Scheduler subscribeScheduler = Schedulers.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Observable locationObserver = new ObservableSubscribeOn(observable, subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Observable scheduledObservable = locationObserver.observeOn(observeScheduler);
        scheduledObservable.subscribe(consumer);
    }

    public static void recordAddCity(String source) {
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("source", source);
        MobclickAgent.onEventObject((WeatherApplication) AppState.INSTANCE.application, "add_city", eventParams);
    }

    public static CharSequence highlightKeyword(String text, String keyword) {
        // Matching is case-sensitive because ignoreCase is false; with no match the plain string
        // is returned unchanged.
        if (!StringsKt.contains(text, keyword, false)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        int index = StringsKt.indexOf(text, keyword, 0, false);
        while (index != -1) {
            WeatherApplication app = (WeatherApplication) AppState.INSTANCE.application;
            int color = ContextCompat.getColor(app, R.color.search_keyword_highlight);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // The next search starts at end, so matches never overlap; for text "Shanghai Shang"
            // and keyword "Shang", spans cover 0–5 and 9–14.
            int end = index + keyword.length();
            // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            spannable.setSpan(colorSpan, index, end, 17);
            index = StringsKt.indexOf(text, keyword, end, false);
        }
        return spannable;
    }

    public static boolean containsDistrict(final String cityName) {
        // Returns true at the first stored district whose name or fullNameStr equals cityName
        // exactly; an empty store gives false.
        Iterable districts = AppState.INSTANCE.districts();
        Iterator iterator = districts.iterator();
        Object matchingDistrict = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object district = iterator.next();
            DistrictInfo districtInfo = (DistrictInfo) district;
            if (Intrinsics.areEqual(districtInfo.name, cityName) || Intrinsics.areEqual(districtInfo.fullNameStr, cityName)) {
                matchingDistrict = district;
                break;
            }
        }
        return matchingDistrict != null;
    }

    public static void saveDistrict(DistrictInfo districtInfo) {
        DistrictCache.cacheDistrict(districtInfo);
        EventBus.getDefault().post(new DistrictChangedEvent(districtInfo, 6));
    }

    /**
     * Sets the father back-reference on direct children only; grandchildren are not touched, and a
     * district with a null child list is left as is.
     */
    public static void linkFathers(GdDistrict district) {
        List subDistricts = district.districts;
        if (subDistricts == null) {
            return;
        }
        Iterator iterator = subDistricts.iterator();
        while (iterator.hasNext()) {
            Object subDistrict = iterator.next();
            GdDistrict subDistrictObj = (GdDistrict) subDistrict;
            subDistrictObj.father = district;
        }
    }

    public static final void recordSuggestSource(String keyword, String source, boolean success, String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("keyword", keyword);
        String successStr;
        // msg is sent only on failure, as keyword and message joined by an underscore, for example
        // "xian_network_disconnect".
        if (success) {
            successStr = "1";
        } else {
            successStr = "0";
            params.put("msg", keyword + "_" + message);
        }
        params.put("success", successStr);
        MobclickAgent.onEventObject((WeatherApplication) AppState.INSTANCE.application, "suggest_source", params);
    }

    public static void recordSuggestSourceDefault(DistrictSearchPresenter presenter, String keyword, String source, int flags) {
        // Bit 4 of the flags marks the lookup as successful
        boolean success = (flags & (1 << 2)) != 0;
        String message = "";
        presenter.getClass();
        recordSuggestSource(keyword, source, success, message);
    }

    /**
     * Drills into a district: it remembers the district, lists its children, shows the back button
     * and uses the district's name as the page title. The child list and name must be non-null, or
     * the Kotlin checks throw.
     */
    public final void showDistrict(GdDistrict district) {
        this.district = district;
        List districts = district.districts;
        Intrinsics.checkNotNullExpressionValue(districts, "districts");
        DistrictFragment fragment = view;
        fragment.setDistrictList(districts);
        View backButton = fragment.backButton;
        if (backButton != null) {
            backButton.setVisibility(0);
        }
        String name = district.name;
        Intrinsics.checkNotNullExpressionValue(name, "name");
        fragment.setCityName(name);
    }

    public final void search(String keywords) {
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        // One character class of punctuation, separators, digits and symbols; the | signs inside
        // it are literal characters.
        String regex = "[\\p{P}|\\p{Z}|\\p{N}|\\p{S}]";
        Pattern pattern = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(keywords);
        String replaced = matcher.replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaced, "replaceAll(...)");
        // Input is valid only when stripping removed nothing; for example "New York" fails because
        // of its space and "Area 51" because of its digits, and both get the toast below.
        boolean isValidInput = keywords.equals(replaced);
        DistrictFragment fragment = this.view;

        if (!isValidInput) {
            Logger.i(keywords);
            fragment.showToastResource(2131755145);
            return;
        }

        // Repeating the keyword whose results are already displayed does nothing.
        if (!keywords.equals(this.lastKeyword)) {
            // Clearing stopped lets the listeners started below deliver their results.
            this.stopped = false;
            String json = DistrictCache.mmkv().decodeString(keywords);
            List cached;
            if (json == null || json.length() == 0) {
                cached = null;
            } else {
                Type type = TypeToken.getParameterized(List.class, DistrictInfo.class).getType();
                Intrinsics.checkNotNull(type);
                // Cached entries are a JSON list of DistrictInfo stored under the raw keyword; an
                // empty or missing string counts as no cache.
                cached = (List) AppUtils.parseJsonWithConfig(json, type);
            }
            if (cached != null && !cached.isEmpty()) {
                Iterator iterator = cached.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    DistrictInfo districtInfo = (DistrictInfo) next;
                    String fullNameStr = districtInfo.fullNameStr;
                    Intrinsics.checkNotNullExpressionValue(fullNameStr, "fullNameStr");
                    CharSequence highlighted = DistrictSearchPresenter.highlightKeyword(fullNameStr, keywords);
                    // fullName is rebuilt from fullNameStr so the highlight matches the current
                    // keyword.
                    districtInfo.fullName = highlighted;
                }
                this.lastKeyword = keywords;
                fragment.showSearchResults(cached);
                this.districts = cached;
                DistrictSearchPresenter.recordSuggestSourceDefault(this, keywords, "cache", 12);
                return;
            }
            String key = "unexist_districts";
            // Keywords in this set are known to return no district, so the lookup is skipped and
            // no network call is made.
            Set unexistDistricts = DistrictCache.mmkv().decodeStringSet(key, new HashSet());
            if (unexistDistricts != null && unexistDistricts.contains(keywords)) {
                fragment.showToastResource(2131755158);
                return;
            }

            GeoLookupListener listener = new GeoLookupListener(this, keywords);
            DistrictRepository repository = this.repository;
            repository.getClass();
            Object application = AppState.INSTANCE.application;
            Range range = Range.CN;
            Lang lang = Lang.ZH_HANS;
            // Looks up at most 20 cities within China, with names in simplified Chinese;
            // GeoLookupListener handles both outcomes.
            QWeather.getGeoCityLookup((WeatherApplication) application, keywords, range, 20, lang, listener);
        }
    }

}
