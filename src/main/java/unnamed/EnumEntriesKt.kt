package unnamed

/**
 * Returns enum entries backed by the provided [entries] array.
 */
public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
