package unnamed;

/**
 * SupplierHolder's default Supplier.
 */
public final class SystemSupplier implements Supplier {
}
