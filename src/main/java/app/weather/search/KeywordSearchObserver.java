/*
 * Turns one keyword search's list of districts into display items and hands them to the presenter,
 * or turns its failure into a toast and a recorded reason. onNext filters, names and highlights
 * each entry and caps the list. It then updates the presenter's view, lastKeyword and districts
 * and the district cache together. onError picks one message resource and derives the recorded
 * reason from that choice. Both paths check the presenter's stopped flag first, but a nonexistent
 * keyword is added to the stored set even after the stop.
 */
package app.weather.search;

import android.text.TextUtils;

import app.location.AppUtils;
import app.location.DistrictCache;

import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.TencentDistrict;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import state.AppState;

/**
 * Receives the Tencent keyword search (support.RepositoryLoad) on the main thread: shows up to 30 results and
 * caches them under the keyword, or shows why there are none. Results that arrive after the presenter stopped are
 * dropped without a toast or record.
 */
public final class KeywordSearchObserver implements Observer<List<TencentDistrict>> {
    /**
     * The presenter whose view, stopped flag, lastKeyword and districts this observer reads and
     * writes.
     */
    public final DistrictSearchPresenter presenter;
    /**
     * On success it replaces presenter.lastKeyword, whatever that held before, and keys the cache
     * entry and the highlight.
     */
    public final String keyword;

    public KeywordSearchObserver(DistrictSearchPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    /**
     * Nothing is kept from the subscription, so this observer cannot cancel the search. The
     * stopped flag is what silences late results.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(List<TencentDistrict> districts) {
        if (presenter.stopped) {
            return;
        }
        ArrayList<DistrictInfo> items = new ArrayList<>();
        // Entries are taken in the service's order, so the 30 kept are the first 30 usable ones.
        for (TencentDistrict district : districts) {
            // Entries without any usable name, location or id are skipped.
            if (TextUtils.isEmpty(district.address) && TextUtils.isEmpty(district.fullname) || district.location == null
                    || TextUtils.isEmpty(district.id)) {
                continue;
            }
            String fullname;
            CharSequence address;
            if (!TextUtils.isEmpty(district.address)) {
                // The address is split on ",". If the full name contains the last part, that part is replaced by the
                // full name. Two or more parts are then reversed and joined with "，": parts A, B, C with a full name
                // F that contains C give "F，B，A".
                List<String> parts = new ArrayList<>(Arrays.asList(district.address.split(",", -1)));
                // split with limit -1 keeps empty parts and always returns at least one, so last
                // is never negative. For example, "A,B," gives A, B and an empty last part, which
                // every full name contains, so that part is always replaced by the full name.
                int last = parts.size() - 1;
                if (!TextUtils.isEmpty(district.fullname)) {
                    if (district.fullname.contains(parts.get(last))) {
                        parts.set(last, district.fullname);
                    }
                    fullname = district.fullname;
                } else {
                    // Without a full name, the display name is the last address part.
                    fullname = parts.get(last);
                }
                Collections.reverse(parts);
                // The keyword is marked in the joined, reversed text, the form that is displayed.
                address = DistrictSearchPresenter.highlightKeyword(TextUtils.join("，", parts), keyword);
            } else {
                // Reached only with a non-empty full name, since the filter dropped entries that
                // lack both an address and a full name.
                fullname = district.fullname;
                address = DistrictSearchPresenter.highlightKeyword(fullname, keyword);
            }
            DistrictInfo info = new DistrictInfo(fullname, address, district.location);
            info.adCode = district.id;
            // Ids longer than six characters also get their first six characters as the parent code.
            if (district.id.length() > 6) {
                info.parentAdCode = district.id.substring(0, 6);
            }
            items.add(info);
            // At most 30 results are kept.
            if (items.size() == 30) {
                break;
            }
        }
        // An empty list counts as a failure whether the service returned nothing or every entry
        // was filtered out.
        if (items.isEmpty()) {
            presenter.view.showToastResource(R.string.network_malfunction);
            DistrictSearchPresenter.recordSuggestSourceDefault(presenter, keyword, "tencent", 8);
        } else {
            // lastKeyword is set before saveDistricts, which stores the list under it.
            presenter.lastKeyword = keyword;
            presenter.view.showSearchResults(items);
            // districts holds the same list instance that was shown and is cached.
            presenter.districts = items;
            DistrictCache.saveDistricts(presenter.lastKeyword, items);
            DistrictSearchPresenter.recordSuggestSourceDefault(presenter, keyword, "tencent", 12);
        }
    }

    /**
     * A message containing "query ok" (any case) is the service saying that no district has that name: the toast
     * says so and the keyword is remembered in "unexist_districts", so that search() rejects it without a lookup.
     * Otherwise the toast tells a network failure (offline) from a server one.
     */
    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        // Computed outside the stopped test because the stored-set update below depends on it and
        // runs either way.
        boolean nonexistent = message != null && message.toLowerCase().contains("query ok");
        if (!presenter.stopped) {
            // Priority is nonexistent keyword, then no network, then the generic failure. For
            // example, an IOException while offline gives location_network_error.
            int resId = R.string.network_malfunction;
            if (nonexistent) {
                resId = R.string.location_nonexistence;
            } else if (!AppUtils.isNetworkConnected((WeatherApplication) AppState.INSTANCE.application)) {
                resId = R.string.location_network_error;
            }
            presenter.view.showToastResource(resId);
            // The recorded reason follows the chosen message. Only the generic case keeps the
            // exception message, and server_error is used when that message is null or empty.
            String reason = message;
            if (resId == R.string.location_nonexistence) {
                reason = "illegal_district";
            } else if (resId == R.string.location_network_error) {
                reason = "network_disconnect";
            } else if (reason == null || reason.length() == 0) {
                reason = "server_error";
            }
            DistrictSearchPresenter.recordSuggestSource(keyword, "tencent", false, reason);
        }
        if (nonexistent) {
            // The stored set is copied before adding to it, and it is written back only when the
            // keyword was new, so a repeated keyword causes no write.
            Set<String> unexist = new HashSet<>(DistrictCache.mmkv().getStringSet("unexist_districts", new HashSet<>()));
            if (unexist.add(keyword)) {
                DistrictCache.mmkv().putStringSet("unexist_districts", unexist);
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
