/*
 * Immutable record grouping device screen, battery, location, hardware, OS, app and session
 * details; as a data class it gets value-based equality, hashing, copy and toString.
 */
package unnamed

/**
 * Location and device descriptors may be null, while OS name and both ids are always required.
 */
data class MetricsDataModel(
    val deviceScreenWidth: Int,
    val deviceScreenHeight: Int,
    val deviceOrientation: Int,
    val deviceBatteryLevel: Int,
    val locationLatitude: Double?,
    val locationLongitude: Double?,
    val deviceManufacturer: String?,
    val deviceModelIdentifier: String?,
    val deviceIsRooted: Boolean,
    val osName: String,
    val osVersion: String?,
    val bundle: String?,
    val appVersion: AppVersion?,
    val instanceId: String,
    val sessionId: String,
    val networkType: String,
    val crashReportingOptIn: Boolean,
    val sessionActive: Boolean,
)
