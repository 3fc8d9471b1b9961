// Stands in for ML Kit's named internal log messages that the encoders of unnamed cast to. The tree
// reads none of their fields (every encoder but BoundingBoxEncoder throws before it would), so each is
// a plain type.
package unnamed;

final class CallErrorInfo {
}

final class ClassificationEvent {
}

final class ConfidenceThresholds {
}

final class DetectionEvent {
}

final class DetectorEvent {
}

final class DeviceInfoReport {
}

final class ErrorCodeEvent {
}

final class ErrorCodeRecord {
}

final class ErrorEvent {
}

final class ErrorOptions {
}

final class GroupChangeEvent {
}

final class ImageDetectorConfig {
}

final class ImageMetrics {
}

final class InferenceLanguage {
}

final class InferenceLogEvent {
}

final class LanguageError {
}

final class LatencyEvent {
}

final class LoggedEvent {
}

final class ModelLanguage {
}

final class ModelOptions {
}

final class ScoreEvent {
}

final class SdkInfo {
}
