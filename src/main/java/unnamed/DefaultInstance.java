package unnamed;

public final class DefaultInstance {
  /** The single instance of this class. */
  public static final DefaultInstance INSTANCE = new DefaultInstance();

  private DefaultInstance() {}

}
