// Stand-in for the App Center SDK's HTTP response (http.HttpResponse) that an HttpRequester returns.
package unnamed;

public class HttpResponse {
}
