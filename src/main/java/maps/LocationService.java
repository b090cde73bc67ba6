package maps;

/** Tencent's map web service (district search), reached through Retrofit. */
public interface LocationService {
}
