/*
 * Passes the given CameraCharacteristics unchanged to CameraCharacteristicsWrapper's constructor
 * and adds no behaviour.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

class CameraCharacteristicsHolder extends CameraCharacteristicsWrapper {
    CameraCharacteristicsHolder(CameraCharacteristics characteristics) {
        super(characteristics);
    }
}
