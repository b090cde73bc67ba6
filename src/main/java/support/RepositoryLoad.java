/*
 * Runs the district keyword search inside an Observable's subscribe step and turns the reply into
 * a single emission. The service comes from the repository's lazy holder and the query parameters
 * from DistrictRepository.buildSearchParams. The outcome is decided from the reply body alone: a
 * usable first result list goes to onNext, and everything else goes to onError.
 */
package support;

import com.brivevel.weather.bean.TencentDistrictResponse;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import maps.LocationService;
import retrofit2.Response;
import weather.district.DistrictRepository;

/**
 * The repository's keyword load: asks Tencent's district search (maps.LocationService, the repository's lazy
 * Retrofit service) for keyword with the signed parameters. Status 0 with a non-empty first result list emits that
 * list; anything else is an error carrying the service's message ("query ok" with no result means no such
 * district). A failed call reaches the observer as that failure.
 */
public final class RepositoryLoad implements ObservableOnSubscribe {
    public final DistrictRepository repository;
    public final String keyword;

    public RepositoryLoad(DistrictRepository repository, String keyword) {
        this.repository = repository;
        this.keyword = keyword;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        // getValue creates the service on first use; the cast relies on the holder producing a
        // LocationService.
        LocationService service = (LocationService) repository.lazyHolder.getValue();
        // execute runs the HTTP call synchronously on the subscribing thread. An IOException
        // thrown here leaves subscribe, and RxJava's create path delivers it to the observer as
        // onError.
        Response<TencentDistrictResponse> response = service.search(DistrictRepository.buildSearchParams(keyword)).execute();
        TencentDistrictResponse body = response.body();
        if (body != null && body.status == 0 && body.result != null && !body.result.isEmpty()
                && body.result.get(0) != null && !body.result.get(0).isEmpty()) {
            emitter.onNext(body.result.get(0));
        } else {
            // Retrofit gives no body for an unsuccessful HTTP reply, so in that case the HTTP
            // status message becomes the error text.
            emitter.onError(new Exception(body != null ? body.message : response.message()));
        }
        emitter.onComplete();
    }
}
