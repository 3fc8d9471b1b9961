/*
 * Holds a sensor's name and its vendor's name, both immutable.
 */
package unnamed

class SensorIdentity(
    val sensorName: String,
    val vendorName: String,
)
