/*
 * Process-wide singleton that records in shared preferences whether the device lies face down,
 * based on the accelerometer z reading, and logs the result of a hosts-infection check. On
 * creation it opens the dsb_preferences file, builds a PharmingChecker, and registers an
 * accelerometer listener that stays registered for the life of the object. The listener writes the
 * face_down key only when the computed state differs from the stored one. checkDeviceInfected
 * hands the work to the checker and logs the answer before returning it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

@SuppressLint({"NewApi"})
public class DeviceProtector {
    private static DeviceProtector instance;
    private PharmingChecker infectionChecker;
    private SensorManager sensorManager;
    // Passed to the Logger as the source object for every log entry this instance writes.
    private Object logTag = this;
    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;



    private DeviceProtector(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        preferences = context.getSharedPreferences("dsb_preferences", 0);
        this.editor = this.preferences.edit();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.infectionChecker = new PharmingChecker(context);
        this.registerFaceDownListener();
    }

    private void registerFaceDownListener() {
        try {
            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
            // Only the first accelerometer is used. With no accelerometer, no listener is
            // registered and face_down keeps whatever value was stored before.
            if (sensorList.size() > 0) {
                Sensor sensor = sensorList.get(0);
                sensorManager.registerListener(new SensorEventListener() {
                    @Override
                    public void onAccuracyChanged(Sensor sensor, int i) {
                    }

                    @Override
                    public void onSensorChanged(SensorEvent sensorEvent) {
                        // gravity on the negative z axis means the screen faces down
                        boolean faceDown = sensorEvent.values[2] > -10.5 && sensorEvent.values[2] < -9.5;
                        // For example, a z value of -9.8 gives true, while -10.6 or +9.8 give
                        // false.
                        boolean storedFaceDown = DeviceProtector.this.preferences.getBoolean("face_down", false);
                        // Writing only when the state changes avoids a commit on every sensor
                        // event, which matters at SENSOR_DELAY_FASTEST.
                        if (storedFaceDown != faceDown) {
                            DeviceProtector.this.editor.putBoolean("face_down", faceDown);
                            DeviceProtector.this.editor.commit();
                        }

                    }
                }, sensor, SensorManager.SENSOR_DELAY_FASTEST, null);
            }
        } catch (Exception e) {
            // Any failure during registration is only printed, so construction still finishes and
            // face_down simply stops updating.
            e.printStackTrace();
        }

    }

    // Synchronized so that concurrent first calls create one instance. The context from the first
    // call is kept, and later callers' contexts are ignored.
    public static synchronized DeviceProtector getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceProtector(context);
        }

        return instance;
    }

    public boolean checkDeviceInfected() {
        boolean infected = infectionChecker.check(Boolean.TRUE);

        Logger.getInstance().log(logTag, "DSB", "DEVICE_PROTECTOR", CallerInspector.getCallerMethodName(2), "Device Hosts Infected - " + infected, true);
        return infected;
    }
}
