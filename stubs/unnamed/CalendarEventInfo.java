// Stands in for ML Kit's Barcode.CalendarEvent value parcel (see OpaqueParcel).
package unnamed;

public final class CalendarEventInfo extends OpaqueParcel {
    public static final Creator<CalendarEventInfo> CREATOR = creator(CalendarEventInfo::new, CalendarEventInfo[]::new);
}
