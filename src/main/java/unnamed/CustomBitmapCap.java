/*
 * Cap that takes a bitmap descriptor and a positive reference width, checks both inside the
 * superclass call, and also keeps them in public final fields.
 */
package unnamed;

/**
 * A cap drawn with a custom bitmap.
 */
public final class CustomBitmapCap extends Cap {

  public final BitmapDescriptor bitmapDescriptor;

  public final float refWidth;

  public CustomBitmapCap(BitmapDescriptor bitmapDescriptor) {
    // Delegates with a reference width of 10.0.
    this(bitmapDescriptor, 10.0f);
  }

  public CustomBitmapCap(BitmapDescriptor bitmapDescriptor, float refWidth) {
    // Arguments run left to right, so Checks.checkNotNull on the descriptor runs before
    // checkRefWidth; checkRefWidth is static because nothing on this may be used before super
    // returns.
    super(Checks.checkNotNull(bitmapDescriptor, "bitmapDescriptor must not be null"), checkRefWidth(refWidth));
    this.bitmapDescriptor = bitmapDescriptor;
    this.refWidth = refWidth;
  }

  // Validates the width before the superclass constructor runs.
  private static float checkRefWidth(float refWidth) {
    // Zero and negative widths are rejected; a width of 0.5 passes and is returned unchanged.
    if (refWidth <= 0) {
      throw new IllegalArgumentException("refWidth must be positive");
    }
    return refWidth;
  }


  @Override
  public String toString() {
    return "[CustomCap: bitmapDescriptor=" + bitmapDescriptor + " refWidth=" + refWidth + "]";
  }
}
