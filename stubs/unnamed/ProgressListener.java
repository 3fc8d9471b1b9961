// Stand-in for the App Center SDK's progress callback handed to an HttpRequester.
package unnamed;

public interface ProgressListener {
}
