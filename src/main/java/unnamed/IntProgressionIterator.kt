/*
 * Steps an Int from first toward finalElement by step, and returns finalElement as the last value.
 */
package unnamed

class IntProgressionIterator(first: Int, private val finalElement: Int, private val step: Int) : IntIterator() {
    private var inRange = if (step > 0) first <= finalElement else first >= finalElement
    private var next = if (inRange) first else finalElement

    override fun hasNext(): Boolean = inRange

    override fun nextInt(): Int {
        val value = next
        // finalElement is returned once and then ends the iteration; e.g. first 1, final 5, step 2
        // yields 1, 3, 5.
        if (value == finalElement) {
            if (!inRange) throw kotlin.NoSuchElementException()
            inRange = false
        } else {
            next += step
        }
        return value
    }
}
