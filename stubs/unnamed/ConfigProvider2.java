// Stands in for Firebase encoders' Configurator: registers a set of encoders on an EncoderConfig.
package unnamed;

public interface ConfigProvider2 {
    void configure(EncoderConfig config);
}
