// Stands in for a Google Play services parcel of six ints, a flag and a string (fields 1 to 8), as its creator builds it.
package unnamed;

public final class ParcelRecord {
    public final int field1;
    public final int field2;
    public final int field3;
    public final int field4;
    public final int field5;
    public final int field6;
    public final boolean field7;
    public final String field8;

    public ParcelRecord(int field1, int field2, int field3, int field4, int field5, int field6, boolean field7, String field8) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
    }
}
