/*
 * Parcelable holder for an int status code and an optional Bundle of data. writeToParcel writes
 * the int and then the bundle, and readFromParcel reads them in that same order. Changing one
 * order without the other would corrupt every read. The only constructor takes a Parcel, so
 * instances come from CREATOR or from subclasses.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Status2 implements Parcelable {
        private int statusCode;
        private Bundle data;

        /**
         * CREATOR is the static field Android looks up to rebuild Status2 objects from a parcel.
         */
        public final static Parcelable.Creator<Status2> CREATOR = new Parcelable.Creator<Status2>() {
            public Status2 createFromParcel(Parcel in) {
                return new Status2(in);
            }

            public Status2[] newArray(int size) {
                return new Status2[size];
            }
        };

        protected Status2(Parcel in) {
           readFromParcel(in);
        }

            private void readFromParcel(Parcel in) {
               statusCode = in.readInt();
               data = in.readBundle();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(statusCode);
            out.writeBundle(data);
        }

        public Bundle getData() {
            return data;
        }

        public int getStatusCode() {
            return statusCode;
        }

        @Override
        public String toString() {
            return "Status{mStatus=" + statusCode + ", mData=" + data + '}';
        }
    }
