// Stands in for ML Kit's creator of the Barcode parcel: reads the fields Barcode.writeToParcel writes (ids 1 to 15).
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class BarcodeCreator implements Parcelable.Creator<Barcode> {
    @Override
    public Barcode createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int format = 0;
        int valueFormat = 0;
        String displayValue = null;
        String rawValue = null;
        byte[] rawBytes = null;
        Point[] cornerPoints = null;
        ParcelableAppInfo contactInfo = null;
        EmailInfo emailInfo = null;
        PhoneInfo phoneInfo = null;
        ParcelableNameValue urlInfo = null;
        SmsInfo smsInfo = null;
        GeoPointInfo geoPoint = null;
        CalendarEventInfo calendarEvent = null;
        WifiNetworkInfo wifiInfo = null;
        AppMetadata driverLicense = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: format = SafeParcelReader.readInt(parcel, header); break;
                case 2: displayValue = SafeParcelReader.createString(parcel, header); break;
                case 3: rawValue = SafeParcelReader.createString(parcel, header); break;
                case 4: rawBytes = SafeParcelReader.createByteArray(parcel, header); break;
                case 5: cornerPoints = SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR); break;
                case 6: valueFormat = SafeParcelReader.readInt(parcel, header); break;
                case 7: contactInfo = SafeParcelReader.createParcelable(parcel, header, ParcelableAppInfo.CREATOR); break;
                case 8: emailInfo = SafeParcelReader.createParcelable(parcel, header, EmailInfo.CREATOR); break;
                case 9: phoneInfo = SafeParcelReader.createParcelable(parcel, header, PhoneInfo.CREATOR); break;
                case 10: urlInfo = SafeParcelReader.createParcelable(parcel, header, ParcelableNameValue.CREATOR); break;
                case 11: smsInfo = SafeParcelReader.createParcelable(parcel, header, SmsInfo.CREATOR); break;
                case 12: geoPoint = SafeParcelReader.createParcelable(parcel, header, GeoPointInfo.CREATOR); break;
                case 13: calendarEvent = SafeParcelReader.createParcelable(parcel, header, CalendarEventInfo.CREATOR); break;
                case 14: wifiInfo = SafeParcelReader.createParcelable(parcel, header, WifiNetworkInfo.CREATOR); break;
                case 15: driverLicense = SafeParcelReader.createParcelable(parcel, header, AppMetadata.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode(format, displayValue, rawValue, rawBytes, cornerPoints, valueFormat, contactInfo, emailInfo,
                phoneInfo, urlInfo, smsInfo, geoPoint, calendarEvent, wifiInfo, driverLicense);
    }

    @Override
    public Barcode[] newArray(int size) {
        return new Barcode[size];
    }
}
