package unnamed;

/** An HTTP call, by its request URL. */
public interface Call {
    String url();
}
