/*
 * Wraps a camera's characteristics with a per-key cache that is filled lazily. On the first
 * request for a key, getCharacteristic reads the value through the reader and keeps non-null
 * results. Sensor orientation skips the cache and is read fresh on every call. Instances are
 * created only through the static of factory.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.Map;

public class CharacteristicsCache {
   private final Map<CameraCharacteristics.Key<?>, Object> cache = new HashMap();
   private final ValueReader reader;

   private CharacteristicsCache(CameraCharacteristics characteristics) {
      this.reader = new CameraCharacteristicsHolder(characteristics);
   }

   public <T> T getCharacteristic(CameraCharacteristics.Key<T> formkey) {
      // Orientation is never stored in the map, so every request for it reaches the reader.
      if(this.isOrientationKey(formkey)) {
         return this.reader.getValue(formkey);
      } else {
         // Lookup and fill happen under one lock, so the HashMap is never read while another
         // thread is writing to it.
         synchronized(this) {
            Object value = this.cache.get(formkey);
            if(value != null) {
               return (T)value;
            } else {
               value = this.reader.getValue(formkey);
               // Null results are not cached, so a key that reads as null is read again on every
               // call.
               if(value != null) {
                  this.cache.put(formkey, value);
               }

               return (T)value;
            }
         }
      }
   }

   private boolean isOrientationKey(CameraCharacteristics.Key<?> formkey) {
      return formkey.equals(CameraCharacteristics.SENSOR_ORIENTATION);
   }

   public static CharacteristicsCache of(CameraCharacteristics characteristics) {
      return new CharacteristicsCache(characteristics);
   }

   public interface ValueReader {
      <T> T getValue(CameraCharacteristics.Key<T> key);
   }
}
