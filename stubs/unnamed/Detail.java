// Stands in for a Google Play services SafeParcel value read by its creator and never looked into (see OpaqueParcel).
package unnamed;

public final class Detail extends OpaqueParcel {
    public static final Creator<Detail> CREATOR = creator(Detail::new, Detail[]::new);
}
