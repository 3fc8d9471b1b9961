/*
 * Sets a gain, and sets a buffer size returning itself for chaining.
 */
package unnamed;

public interface ValueSetter extends fo5 {
    void setGain(float gain);

    ValueSetter setBufferSize(int bufferSize);
}
