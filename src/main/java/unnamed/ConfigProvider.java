package unnamed;

public interface ConfigProvider {

    SdkConfig getConfig();
}
