/*
 * Holds a label and a value string. Each accessor adds a constant to one static counter, seq or
 * lastSeq, and stores the sum modulo 128 in the other. The sum's parity decides whether the call
 * completes or throws. The counters are shared by all instances, so success depends on call order
 * everywhere.
 */
package unnamed;

// Every accessor scrambles the shared counters; some results raise a runtime exception on purpose.
public class SessionState {
    private static int lastSeq;
    private static int seq = 1;
    private String label;
    private String value;

    public String getValue() {
        int current = seq;
        // The bit steps add 31: with seq 1, doubled is 62, negated is -30 and next is 32, which is
        // even, so the value is returned and lastSeq becomes 32.
        int doubled = (current | 31) << 1;
        int negated = -(~current & 31 | current & ~31);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        lastSeq = next % 128;
        boolean odd = false;
        if (next % 2 != 0) {
            odd = true;
        }

        String result = this.value;
        if (odd) {
            try {
                next = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }

        return result;
    }

    public String getLabel() {
        int next = lastSeq + 48;
        // This reduces to lastSeq + 47: from lastSeq 32 it gives 79, which is odd, so the label is
        // returned; an even sum divides by zero instead.
        next = ((next | -1) << 1) - ~next;
        seq = next % 128;
        byte marker = 10;
        if (next % 2 != 0) {
            marker = 36;
        }

        String result = this.label;
        if (marker != 10) {
            return result;
        } else {
            result = this.label;

            try {
                next = 20 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setValue(String value) {
        int current = seq;
        int common = current & 107;
        // Equals seq + 107. The value is stored before the parity check, so an odd sum throws
        // NullPointerException with the new value already kept.
        int next = ((current | 107) & ~common) + (common << 1);
        lastSeq = next % 128;
        byte marker = 69;
        if (next % 2 == 0) {
            marker = 16;
        }

        this.value = value;
        if (marker == 16) {
            return;
        }

        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setLabel(String label) {
        int current = lastSeq;
        // Equals lastSeq + 61; an even sum throws ArithmeticException after the label has been
        // stored.
        int next = ((current | 61) << 1) - ~-(current ^ 61) - 1;
        seq = next % 128;
        byte marker = 0;
        if (next % 2 == 0) {
            marker = 1;
        }

        this.label = label;
        if (marker != 0) {
            try {
                next = 68 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
