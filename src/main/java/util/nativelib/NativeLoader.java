package util.nativelib;

// Loads the native library "da75" when the class is initialized.
class NativeLoader 
{
    private static int state;
    private static int seed;
    
    static 
    {
        seed = 1;
        // A missing library throws UnsatisfiedLinkError, failing class initialization.
        System.loadLibrary("da75");
        // State is still 0 here, so seed becomes 45.
        int value = state + 46 - 1;
        seed = value % 128;
        int parity = value % 2;
    }


}
