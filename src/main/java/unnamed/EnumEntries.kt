package unnamed

/**
 * The entries of an enum class as a list, in declaration order (what enumEntries returns).
 */
interface EnumEntries<E : Enum<E>> : List<E>

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E> {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): E = entries[index]
}
