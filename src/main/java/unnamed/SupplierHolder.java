/*
 * Holds the Supplier used in this package, starting as a SystemSupplier.
 */
package unnamed;

public final class SupplierHolder {

  private static final Supplier defaultSupplier = new SystemSupplier();
  private static Supplier supplier = defaultSupplier;

  static Supplier getSupplier() {
    return supplier;
  }

}
