// Stands in for the result parcel a Google Play services status callback receives; no caller uses its members.
package unnamed;

public class ResultData {
}
