// Stands in for the Maps SDK's map delegate a map fragment delegate hands out; no caller uses its members.
package unnamed;

public interface MapHolder {
}
