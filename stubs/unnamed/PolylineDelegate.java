// Stands in for the Maps SDK's polyline delegate (IPolylineDelegate); no caller uses its members.
package unnamed;

public interface PolylineDelegate {
}
