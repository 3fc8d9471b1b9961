// Stands in for a Google Play services parcel holding two strings (fields 1 and 2), as its creators build it.
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
