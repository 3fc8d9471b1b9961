/*
 * Holds a request's title, name, description, URL, listener, payment config and enabled flag, with
 * one getter and several setters. Every accessor first advances the static counters flowState and
 * flowSeed, shared by all instances. Whether a call returns therefore depends on earlier calls on
 * any instance. Setters store the new value before the parity check, so a setter that throws still
 * leaves the field changed.
 */
package unnamed;

public class RequestRecord {
    private String title;
    private String name;
    private String description;
    private String url;
    private ResultListener listener;
    private PaymentDetails config;
    private boolean enabled;
    // Counters mixed on every call; a parity that does not match makes the call throw.
    private static int flowState;
    private static int flowSeed = 1;

    public String getName() {
        int state = flowState;
        int i = state & 0x15;
        int i1 = state ^ 0x15 | i;
        // The bit arithmetic reduces to flowState + 21, and i6 below to flowSeed + 19. From the
        // initial 0 this gives flowSeed 21 and flowState 40, which is even, so the name is
        // returned.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        int i3 = i2 % 128;
        flowSeed = i3;
        int i4 = i2 % 2;
        String value = this.name;
        int i5 = i3 | 0x13;
        int i6 = (i5 << 1) - (~(i3 & 0x13) & i5);
        flowState = i6 % 128;
        if (i6 % 2 == 0) {
            return value;
        }
        throw new NullPointerException();
    }

    public void setListener(ResultListener listener) {
        int state = flowState;
        int i = (state | 0x29) << 1;
        int i1 = -(state ^ 0x29);
        // i2 equals flowState + 41; starting from 0 that is 41, which is odd, so the call returns
        // after storing the listener.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        flowSeed = i2 % 128;
        boolean fails = i2 % 2 == 0;
        this.listener = listener;
        if (fails) {
            throw new NullPointerException();
        }
    }

    public void setUrl(String str) {
        int seed = flowSeed;
        int i1 = seed + 73 - 1;
        int i2 = ~i1 + ((i1 & ~0) << 1);
        flowState = i2 % 128;
        int i3 = i2 % 2;
        this.url = str;
        int i4 = seed | 0x6b;
        // i5 reduces to seed + 107 and overwrites flowState. With the initial seed 1 this gives
        // 108, which is even; an odd result throws ArithmeticException instead of
        // NullPointerException.
        int i5 = (i4 << 1) - (i4 & ~(seed & 0x6b));
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 69 / 0;
        }
    }

    public void setTitle(String str) {
        int state = flowState;
        int i = state & 0x5d;
        int i1 = -(-(state ^ 0x5d | i));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        int i3 = i2 % 128;
        flowSeed = i3;
        int i4 = i2 % 2;
        this.title = str;
        int i5 = i3 & 0x21;
        int i6 = i3 ^ 0x21 | i5;
        int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
        flowState = i7 % 128;
        if (i7 % 2 == 0) {
            return;
        }
        throw new NullPointerException();
    }

    public void setEnabled(boolean z) {
        int seed = flowSeed;
        int i1 = seed & 0x6f;
        int i2 = -(-(seed | 0x6f));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        flowState = i3 % 128;
        boolean fails = i3 % 2 != 0;
        this.enabled = z;
        if (fails) {
            throw new NullPointerException();
        }
    }

    public void setName(String str) {
        int seed = flowSeed;
        int i1 = seed & 0x27;
        int i2 = (seed ^ 0x27 | i1) << 1;
        int i3 = -((seed | 0x27) & ~i1);
        // i4 reduces to seed + 39, so seed 1 yields 40 and the call returns normally.
        int i4 = (i2 & i3) + (i3 | i2);
        flowState = i4 % 128;
        boolean fails = i4 % 2 != 0;
        this.name = str;
        if (fails) {
            int i6 = 13 / 0;
        }
    }

    public void setDescription(String str) {
        int seed = flowSeed;
        int i1 = (seed & 0xc) + (seed | 0xc);
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        this.description = str;
        int i4 = seed & 0x5d;
        int i5 = ((seed | 0x5d) & ~i4) + (i4 << 1);
        flowState = i5 % 128;
        if (i5 % 2 == 0) {
            return;
        }
        throw new NullPointerException();
    }

    public void setConfig(PaymentDetails paymentDetails) {
        int seed = flowSeed;
        int i1 = (seed & 0x5f) + (seed | 0x5f);
        flowState = i1 % 128;
        // i1 is seed + 95; seed 1 gives 96, which is even, so the branch then sets flowState to
        // seed + 43, here 44.
        boolean passes = i1 % 2 == 0;
        this.config = paymentDetails;
        if (passes) {
            int i3 = seed & 0x2b;
            int i4 = seed ^ 0x2b | i3;
            int i5 = (i3 & i4) + (i3 | i4);
            flowState = i5 % 128;
            int i6 = i5 % 2;
            return;
        }
        throw new NullPointerException();
    }
}
