package unnamed

/**
 * The app version a MetricsDataModel reports.
 */
class AppVersion
