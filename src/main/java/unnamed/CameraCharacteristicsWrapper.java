package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Reads values straight from the wrapped CameraCharacteristics; CharacteristicsCache caches on top.
 */
class CameraCharacteristicsWrapper implements CharacteristicsCache.ValueReader {
    final CameraCharacteristics characteristics;

    CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public <T> T getValue(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
