/*
 * Handles the QWeather city lookup that DistrictSearchPresenter.search starts for one keyword.
 * Both callbacks do nothing once the presenter is stopped. Usable results become highlighted
 * DistrictInfo entries that are shown, kept on the presenter and cached under the keyword. An
 * empty or fully filtered answer, a 404, or any other error while the network is up falls back to
 * DistrictSearchPresenter.searchRemote.
 */
package app.weather.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import state.AppState;

import app.location.AppUtils;
import app.location.DistrictCache;

import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.Location;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GeoLookupListener implements QWeather.OnResultGeoListener {

    public final DistrictSearchPresenter presenter;
    public final String keyword;

    public GeoLookupListener(DistrictSearchPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public final void onError(Throwable err) {
        Intrinsics.checkNotNullParameter(err, "err");
        DistrictSearchPresenter presenter = this.presenter;
        if (presenter.stopped) {
            return;
        }
        String msg = err.getMessage();
        String keyword = this.keyword;
        // A 404 means no match; anything else is reported when the network is down
        if (msg == null || !StringsKt.contains(msg, "code='404'", false)) {
            WeatherApplication app = (WeatherApplication) AppState.INSTANCE.application;
            if (app == null || !AppUtils.isNetworkConnected(app)) {
                presenter.view.showToastResource(2131755157);
                DistrictSearchPresenter.recordSuggestSource(keyword, "he_feng", false, "network_disconnect");
                return;
            }
        }
        // Reached for a 404 or for any error while connected, so the repository search gets a
        // second try.
        DistrictSearchPresenter.searchRemote(presenter, keyword);
    }

    @Override
    public final void onSuccess(GeoBean geoBean) {
        Intrinsics.checkNotNullParameter(geoBean, "geoBean");
        DistrictSearchPresenter presenter = this.presenter;
        if (presenter.stopped) {
            return;
        }
        Collection location = geoBean.getLocationBean();
        String keyword = this.keyword;
        boolean isLocationEmpty = true;
        if (location != null && !location.isEmpty()) {
            isLocationEmpty = false;
        }
        if (!isLocationEmpty) {
            List list = geoBean.getLocationBean();
            Intrinsics.checkNotNullExpressionValue(list, "getLocationBean(...)");
            Intrinsics.checkNotNullParameter(keyword, "keyword");

            ArrayList arrayList = new ArrayList();

            for (Object obj : list) {
                GeoBean.LocationBean bean = (GeoBean.LocationBean) obj;
                // Entries lacking any of name, latitude, longitude or id are skipped and never
                // shown.
                if (bean.getName() == null || bean.getName().length() == 0
                        || bean.getLat() == null || bean.getLat().length() == 0
                        || bean.getLon() == null || bean.getLon().length() == 0
                        || bean.getId() == null || bean.getId().length() == 0) {
                    continue;
                }

                // Joins name, adm2 and adm1 with a full-width comma, omitting empty parts and
                // omitting adm2 when it equals the name. For example, name Kunshan, adm2 Suzhou
                // and adm1 Jiangsu give "Kunshan，Suzhou，Jiangsu", while name Suzhou with adm2
                // Suzhou gives "Suzhou，Jiangsu".
                String fullName = Intrinsics.areEqual(bean.getName(), bean.getAdm2())
                        ? (bean.getAdm1() != null && bean.getAdm1().length() != 0)
                            ? bean.getName() + "，" + bean.getAdm1()
                            : bean.getName()
                        : bean.getAdm2() != null && bean.getAdm2().length() != 0
                            ? bean.getAdm1() != null && bean.getAdm1().length() != 0
                                ? bean.getName() + "，" + bean.getAdm2() + "，" + bean.getAdm1()
                                : bean.getName() + "，" + bean.getAdm2()
                            : bean.getAdm1() != null && bean.getAdm1().length() != 0
                                ? bean.getName() + "，" + bean.getAdm1()
                                : bean.getName();

                Location heLocation = new Location();
                heLocation.lat = bean.getLat();
                heLocation.lng = bean.getLon();

                DistrictInfo district = new DistrictInfo(bean.getName(), DistrictSearchPresenter.highlightKeyword(fullName, keyword), heLocation);
                district.cityId = bean.getId();
                arrayList.add(district);
                // Stops after 30 usable entries.
                if (arrayList.size() == 30) {
                    break;
                }
            }

            // If every entry was filtered out, control falls through to the repository search.
            if (!arrayList.isEmpty()) {
                // lastKeyword is set first so the repeat check in search skips this keyword, and
                // the list is then saved under it through DistrictCache.
                presenter.lastKeyword = keyword;
                presenter.view.showSearchResults(arrayList);
                presenter.districts = arrayList;
                DistrictCache.saveDistricts(presenter.lastKeyword, arrayList);
                // 12 has the bit with value 4 set, so this is logged as a success.
                DistrictSearchPresenter.recordSuggestSourceDefault(presenter, keyword, "he_feng", 12);
                return;
            }
        }
        DistrictSearchPresenter.searchRemote(presenter, keyword);
    }
}
