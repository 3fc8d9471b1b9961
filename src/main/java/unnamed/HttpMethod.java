package unnamed;

/**
 * HTTP request methods; name() is the method sent.
 */
public enum HttpMethod {
    GET,
    POST
}
