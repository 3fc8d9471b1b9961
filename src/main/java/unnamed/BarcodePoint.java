package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1;

/**
 * Represents a point on a 2D plane.
 */
public final class BarcodePoint extends c1 implements ProtoMessageOrBuilder {
  static final BarcodePoint DEFAULT_INSTANCE;
    static {
        // Built once during class initialization, so every later caller gets this same object.
        BarcodePoint barcodePoint = new BarcodePoint();
        DEFAULT_INSTANCE = barcodePoint;
        c1.B(BarcodePoint.class, barcodePoint);
    }

  // These field names are looked up reflectively through the message info.
  private int zzd;
  private double zze;
  private double zzf;


  public final double getX() {
    return this.zze;
  }

  public final double getY() {
    return this.zzf;
  }

  @Override
  protected final Object I(int i, Object obj, Object obj2) {
    // The code is shifted down by one, so i = 1 reads the flag, i = 4 builds a new point and i = 6
    // returns the shared instance; i = 2 and any unlisted code fall to the default branch.
    switch (i - 1) {
      case 0:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2:
        Object[] objArr = {"", "", ""};
        return c1.x(DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new BarcodePoint();
      case 4:
        return new BarcodePointBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Stores 1 when obj is non-null and 0 otherwise, then returns null; I(2, null, null)
        // leaves the flag at 0.
        byte b = (byte) (obj == null ? 0 : 1);
        this.memoizedIsInitialized = b;
        return null;
    }
  }

  private byte memoizedIsInitialized;


  private BarcodePoint() {
    this.memoizedIsInitialized = (byte) 2;

  }

  public static BarcodePoint getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
