/*
 * Holds one decoded barcode: a format code, display and raw text, raw bytes, corner points, a
 * value-format code, and up to nine typed detail objects, each returned by its own getter.
 * writeToParcel writes every field into a Parcel under numeric field ids 1 to 15, in
 * constructor-argument order. CREATOR is the standard Parcelable factory that rebuilds instances
 * from a Parcel. The constructor sets each field once, and nothing here checks which detail
 * objects are null or how they relate to the value-format code.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class Barcode extends AbstractSafeParcelable {
    /**
     * Android finds this static CREATOR field by name when it unparcels a Barcode, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Barcode> CREATOR = new BarcodeCreator();
    private final int format;
    private final String displayValue;
    private final String rawValue;
    private final byte[] rawBytes;
    private final Point[] cornerPoints;
    private final int valueFormat;
    private final ParcelableAppInfo contactInfo;
    private final EmailInfo emailInfo;
    private final PhoneInfo phoneInfo;
    private final ParcelableNameValue urlInfo;
    private final SmsInfo smsInfo;
    private final GeoPointInfo geoPoint;
    private final CalendarEventInfo calendarEvent;
    private final WifiNetworkInfo wifiInfo;
    private final AppMetadata driverLicense;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field must be written between beginObjectHeader and finishObjectHeader, and finishObjectHeader must get the
        // position that beginObjectHeader returned.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Each field gets its own numeric id, from 1 for format to 15 for driverLicense. Ids must
        // stay unique within this object, and changing one changes the parcel layout that readers
        // expect.
        SafeParcelWriter.writeInt(parcel, 1, this.format);
        SafeParcelWriter.writeString(parcel, 2, this.displayValue, false);
        SafeParcelWriter.writeString(parcel, 3, this.rawValue, false);
        SafeParcelWriter.writeByteArray(parcel, 4, this.rawBytes, false);
        // The corner points are written as a typed array of Point parcelables, and the caller's
        // flags are passed down to each element.
        SafeParcelWriter.writeTypedArray(parcel, 5, this.cornerPoints, flags, false);
        SafeParcelWriter.writeInt(parcel, 6, this.valueFormat);
        SafeParcelWriter.writeParcelable(parcel, 7, this.contactInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.emailInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.phoneInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.urlInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.smsInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.geoPoint, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 13, this.calendarEvent, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 14, this.wifiInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 15, this.driverLicense, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Each argument is stored as given, so rawBytes and cornerPoints share their arrays with the
     * caller instead of getting copies.
     */
    public Barcode(int format, String displayValue, String rawValue, byte[] rawBytes, Point[] cornerPoints, int valueFormat, ParcelableAppInfo contactInfo, EmailInfo emailInfo, PhoneInfo phoneInfo, ParcelableNameValue urlInfo, SmsInfo smsInfo, GeoPointInfo geoPoint, CalendarEventInfo calendarEvent, WifiNetworkInfo wifiInfo, AppMetadata driverLicense) {
        this.format = format;
        this.displayValue = displayValue;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.valueFormat = valueFormat;
        this.contactInfo = contactInfo;
        this.emailInfo = emailInfo;
        this.phoneInfo = phoneInfo;
        this.urlInfo = urlInfo;
        this.smsInfo = smsInfo;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.wifiInfo = wifiInfo;
        this.driverLicense = driverLicense;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it also show up in this
     * Barcode and in later parcels.
     */
    public final byte[] getRawBytes() {
        return this.rawBytes;
    }

    public final int getFormat() {
        return this.format;
    }

    public final int getValueFormat() {
        return this.valueFormat;
    }

    public final CalendarEventInfo getCalendarEvent() {
        return this.calendarEvent;
    }

    public final WifiNetworkInfo getWifiInfo() {
        return this.wifiInfo;
    }

    public final AppMetadata getDriverLicense() {
        return this.driverLicense;
    }

    public final ParcelableAppInfo getContactInfo() {
        return this.contactInfo;
    }

    public final GeoPointInfo getGeoPoint() {
        return this.geoPoint;
    }

    public final EmailInfo getEmailInfo() {
        return this.emailInfo;
    }

    public final PhoneInfo getPhoneInfo() {
        return this.phoneInfo;
    }

    public final SmsInfo getSmsInfo() {
        return this.smsInfo;
    }

    public final ParcelableNameValue getUrlInfo() {
        return this.urlInfo;
    }

    public final String getDisplayValue() {
        return this.displayValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
