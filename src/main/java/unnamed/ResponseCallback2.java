package unnamed;

/** Completion listener of a {@link Response} (a Google Play services task). */
public interface ResponseCallback2<T> {
    void onComplete(Response<T> result);
}
