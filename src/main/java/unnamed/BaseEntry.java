package unnamed;

/**
 * An entry keyed by two ints.
 */
abstract class BaseEntry {
    final int first;
    final int second;

    BaseEntry(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
