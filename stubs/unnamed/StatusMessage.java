// Stands in for Google Play services' Status parcel as a binder callback receives it; no caller uses its members.
package unnamed;

public class StatusMessage {
}
