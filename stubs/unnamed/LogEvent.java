// Stand-in for the App Center SDK's base log (ingestion.models.AbstractLog): every log names its
// type, which the ingestion sends as "type".
package unnamed;

public abstract class LogEvent {
    public abstract String getType();
}
