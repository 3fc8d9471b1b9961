// Stand-in for App Center Distribute's ReleaseDetails (the release an update prompt is shown for).
package com.microsoft.appcenter.distribute;

public class ReleaseDetails {
}
