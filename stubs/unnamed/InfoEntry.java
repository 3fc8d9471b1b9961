// Stands in for a Google Play services SafeParcel value read by its creator and never looked into (see OpaqueParcel).
package unnamed;

public final class InfoEntry extends OpaqueParcel {
    public static final Creator<InfoEntry> CREATOR = creator(InfoEntry::new, InfoEntry[]::new);
}
