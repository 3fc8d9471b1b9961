// Stands in for a Google Play services parcel of five strings and two entries (fields 1 to 7), as its creator builds it.
package unnamed;

public final class AccountInfo {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final InfoEntry entry;
    public final InfoEntry entry2;

    public AccountInfo(String first, String second, String third, String fourth, String fifth, InfoEntry entry, InfoEntry entry2) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.entry = entry;
        this.entry2 = entry2;
    }
}
