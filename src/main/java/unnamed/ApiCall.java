package unnamed;

public interface ApiCall<T> extends Cloneable {
  public void enqueue(eo<T> callback);
  public void cancel();
  public ApiCall<T> clone();
  public boolean isExecuted();
  public e73 getRequest();
}
