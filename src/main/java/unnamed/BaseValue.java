package unnamed;

/**
 * A value tagged with its kind.
 */
abstract class BaseValue {
    final int kind;

    BaseValue(int kind) {
        this.kind = kind;
    }

    int getKind() {
        return kind;
    }
}
