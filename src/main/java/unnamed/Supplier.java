package unnamed;

/**
 * What SupplierHolder hands out.
 */
public interface Supplier {
}
