// Stands in for the Firebase datatransport config message AppConfig carries; nothing reads its fields.
package unnamed;

public final class ConfigData {
}
