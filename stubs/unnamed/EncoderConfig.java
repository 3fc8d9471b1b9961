// Stands in for Firebase encoders' EncoderConfig: where each message class's encoder is registered.
package unnamed;

public interface EncoderConfig {
    <T> EncoderConfig registerEncoder(Class<T> type, ObjectEncoder encoder);
}
