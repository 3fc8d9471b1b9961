/*
 * Gives implementers a read-only list of Item values to supply.
 */
package unnamed

interface ItemsProvider {
    val items: List<Item>
}
