/*
 * Collection type fixed to Item elements that adds no members of its own.
 */
package unnamed

interface ItemCollection : Collection<Item>
