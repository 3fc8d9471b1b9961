package unnamed;

import com.sun.jna.Library;
import com.sun.jna.Native;

// JNA binding to the native "qcyza" library.
interface NativeLibraryBinding extends Library {
    /**
     * Loaded when the interface is first initialized; a missing library makes that load fail.
     */
    NativeLibraryBinding library = Native.loadLibrary("qcyza", NativeLibraryBinding.class);

    int _U5h6mxDdJ7ujKUwfDRzqSP(Object input, Object key, Object noiseVector, Object mac, Object output);
}
