// Stands in for the Samsung Pay SDK's CardData parcel (com.samsung.android.sdk.samsungpay.v2.card):
// the card id, status and the card's extra bundle.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class CardData implements Parcelable {
    public static final Parcelable.Creator<CardData> CREATOR = new Parcelable.Creator<CardData>() {
        @Override
        public CardData createFromParcel(Parcel in) {
            return new CardData(in.readString(), in.readString(), in.readBundle(CardData.class.getClassLoader()));
        }

        @Override
        public CardData[] newArray(int size) {
            return new CardData[size];
        }
    };
    /**
     * The fields are package-private and the stub has no getters, while the Samsung Pay SDK's
     * CardData exposes them through public getters such as getCardId.
     */
    final String cardId;
    final String cardStatus;
    final Bundle cardInfo;

    CardData(String cardId, String cardStatus, Bundle cardInfo) {
        this.cardId = cardId;
        this.cardStatus = cardStatus;
        this.cardInfo = cardInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(cardId);
        parcel.writeString(cardStatus);
        parcel.writeBundle(cardInfo);
    }
}
