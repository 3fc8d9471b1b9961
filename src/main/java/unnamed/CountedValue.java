package unnamed;

final class CountedValue extends BaseValue {

    private final String value;
    /**
     * counted tells "no count given" apart from an explicit count of 0, since both leave count at
     * 0.
     */
    private final boolean counted;
    private final int count;

    CountedValue(int kind, String value) {
        super(kind);
        this.value = value;
        counted = false;
        count = 0;
    }

    CountedValue(int kind, String value, int count) {
        super(kind);
        counted = true;
        this.count = count;
        this.value = value;
    }

    String getValue() {
        return value;
    }

    int getCount() {
        return count;
    }

    boolean isCounted() {
        return counted;
    }
}
