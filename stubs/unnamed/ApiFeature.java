// Stands in for Google Play services' Feature (com.google.android.gms.common): an API feature's name and version.
package unnamed;

public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
