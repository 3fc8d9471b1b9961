package unnamed;

/**
 * Colour-science constants and helpers of CamAppearanceModel (CAM16 viewing conditions).
 */
final class CamUtils {
    /** The D65 white point in XYZ (Y = 100). */
    static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};

    /** XYZ to CAM16 RGB. */
    static final float[][] CAM_MATRIX = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    private CamUtils() {
    }

    static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    /**
     * Relative luminance Y (0..100) of a CIE lightness L* (0..100).
     */
    static float yFromLightness(float lightness) {
        float ke = 8.0f;
        if (lightness > ke) {
            return (float) Math.pow((lightness + 16.0) / 116.0, 3.0) * 100.0f;
        }
        return lightness / (24389.0f / 27.0f) * 100.0f;
    }
}
