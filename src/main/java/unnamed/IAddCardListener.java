/*
 * Binder contract for receiving add-card callbacks from another process. Stub registers itself
 * under the descriptor string. Its onTransact maps code 2 to onResult, code 3 to onProgress and
 * code 1 to onCardAdded, reading the arguments in the order the caller wrote them. Subclasses
 * supply the three callback methods. The descriptor query code answers with the descriptor, and
 * any other code is passed to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAddCardListener extends IInterface {
  void onResult(int res, Bundle bundle) throws RemoteException;
  void onProgress(int code, int data, Bundle bundle) throws RemoteException;
  void onCardAdded(int code, CardData cardData) throws RemoteException;

  public static abstract class Stub extends Binder implements IAddCardListener {
    public Stub() {
      this.attachInterface(this,  "com.samsung.android.sdk.samsungpay.v2.card.ISAddCardListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case 2: {
          // enforceInterface checks the descriptor in the parcel header before any argument is
          // read, so a parcel meant for another interface is rejected.
          data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.card.ISAddCardListener");
          int res = data.readInt();
          Bundle bundle;
          // A leading int flags the optional Bundle: zero means null was sent, and any other value
          // means the Bundle follows immediately.
          if (data.readInt() != 0) {
            bundle = Bundle.CREATOR.createFromParcel(data);
          } else {
            bundle = null;
          }
          this.onResult(res, bundle);
          // The no-exception header is written only after the callback returns; an exception
          // thrown by onResult escapes before this line.
          reply.writeNoException();
          return true;
        }
        case 3: {
          data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.card.ISAddCardListener");
          int code2 = data.readInt();
          int data2 = data.readInt();
          Bundle bundle2;
          if (data.readInt() != 0) {
            bundle2 = Bundle.CREATOR.createFromParcel(data);
          } else {
            bundle2 = null;
          }
          this.onProgress(code2, data2, bundle2);
          reply.writeNoException();
          return true;
        }
        case 1: {
          data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.card.ISAddCardListener");
          int res2 = data.readInt();
          CardData cardData;
          // The same presence-flag convention applies to the CardData argument.
          if (data.readInt() != 0) {
            cardData = CardData.CREATOR.createFromParcel(data);
          } else {
            cardData = null;
          }
          this.onCardAdded(res2, cardData);
          reply.writeNoException();
          return true;
        }
        // This value equals IBinder.INTERFACE_TRANSACTION, so a caller asking which interface this
        // binder implements gets the descriptor back.
        case 1598968902: {
          reply.writeString("com.samsung.android.sdk.samsungpay.v2.card.ISAddCardListener");
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
