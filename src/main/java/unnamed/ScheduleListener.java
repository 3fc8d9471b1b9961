/*
 * Marker interface extending BaseListener, with no methods of its own.
 */
package unnamed;

public interface ScheduleListener extends BaseListener {
}
