/*
 * Cancellable, cloneable call that delivers its result to a Retrofit callback.
 */
package unnamed;

public interface ApiCall<T> extends Cloneable {
  public void enqueue(retrofit2.Callback<T> callback);
  public void cancel();
  public ApiCall<T> clone();
  public boolean isExecuted();
  public okhttp3.Request getRequest();
}
