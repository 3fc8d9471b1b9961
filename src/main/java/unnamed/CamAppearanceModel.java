/*
 * Computes the fixed viewing-condition factors for a colour appearance model, once per illuminant,
 * adapting luminance, background and surround. create() maps the illuminant's XYZ through
 * CamUtils.CAM_MATRIX, derives adaptation, luminance-level and background terms from it, and
 * stores them in an immutable instance that callers read through the getters. DEFAULT uses
 * CamUtils.WHITE_POINT, a background of 50 and surround 2.
 */
package unnamed;

final class CamAppearanceModel {

    static final CamAppearanceModel DEFAULT = create(CamUtils.WHITE_POINT, (float) (CamUtils.yFromLightness(50.0f) * 63.66197723675813 / 100.0), 50.0f, 2.0f, false);

    private final float backgroundRatio;
    private final float brightness;
    private final float nbb;
    private final float ncb;
    private final float surroundC;
    private final float surroundNc;
    private final float[] discountFactors;
    private final float fl;
    private final float flRoot;
    private final float z;

    private CamAppearanceModel(float nByb, float j, float nbbValue, float ncbValue, float c, float nC, float[] rw, float fl2, float flByfl14, float zValue) {
        backgroundRatio = nByb;
        brightness = j;
        nbb = nbbValue;
        ncb = ncbValue;
        surroundC = c;
        surroundNc = nC;
        discountFactors = rw;
        fl = fl2;
        flRoot = flByfl14;
        z = zValue;
    }

    static CamAppearanceModel create(float[] illuminant, float lA, float yb, float surround, boolean discounting) {
        float[][] matrix = CamUtils.CAM_MATRIX;
        float xW = illuminant[0];
        float yW = illuminant[1];
        float zW = illuminant[2];

        // The white point's channel responses later appear as divisors in rw, so a zero channel
        // gives an infinite factor when d is above 0.
        float rW = (matrix[0][0] * xW) + (matrix[0][1] * yW) + (matrix[0][2] * zW);
        float gW = (matrix[1][0] * xW) + (matrix[1][1] * yW) + (matrix[1][2] * zW);
        float bW = (xW * matrix[2][0]) + (yW * matrix[2][1]) + (zW * matrix[2][2]);

        // Scalars for surround
        float f = 0.8f + (surround / 10.0f);

        // For surround 2, f is 1.0 and the first branch runs with t = (1.0 - 0.9) * 10 = 1;
        // surround 0 gives f = 0.8 and the second branch with t = 0.
        float c = f >= 0.9 ? CamUtils.lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f) : CamUtils.lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);

        float d;
        if (discounting) {
            d = 1.0f;
        } else {
            d = f * (1.0f - ((float) (1 / 3.6) * (float) Math.exp((- lA - 42.0f) / 92.0f)));
        }

        // Clamping keeps d in [0, 1]; surround 3 gives f = 1.1, and at high lA the product can
        // exceed 1 and is capped here.
        if (d > 1.0f){
            d = 1.0f;
        } else if (d < 0.0f) {
            d = 0.0f;
        }

        // Each factor blends by d between 100 divided by the white channel (d = 1) and exactly 1
        // (d = 0).
        float[] rw = new float[] {
                (100.0f / rW) * d + 1.0f - d,
                (100.0f / gW) * d + 1.0f - d,
                (100.0f / bW) * d + 1.0f - d
        };

        // fl depends only on lA; with lA = 0, k = 1 and k4 = 1, so both terms vanish and fl and
        // flRoot (fl to the power 0.25) are 0.
        float k = 1.0f / ((5.0f * lA) + 1.0f);
        float k4 = k * k * k * k;

        float k4round = (1.0f - k4);
        float fl = (k4 * lA) + (0.1f * k4round * k4round * (float) Math.cbrt(lA * 5.0));

        float n = CamUtils.yFromLightness(yb) / illuminant[1];

        float z = 1.48f + (float) Math.sqrt((double) n);

        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float ncb = nbb;

        // Each compressed value x maps to 400x / (x + 27.13), which stays below 400; brightness
        // then weights these as 2R + G + 0.05B times nbb.
        float[] rgbA = {
                (float) Math.pow(fl * rw[0] * rW / 100.0, 0.42),
                (float) Math.pow(fl * rw[1] * gW / 100.0, 0.42),
                (float) Math.pow(fl * rw[2] * bW / 100.0, 0.42)
        };

        float[] rgbAPrime = {
                ((400.0f * rgbA[0]) / (rgbA[0] + 27.13f)),
                ((400.0f * rgbA[1]) / (rgbA[1] + 27.13f)),
                ((400.0f * rgbA[2]) / (rgbA[2] + 27.13f))
        };

        float brightness = (2.0f * rgbAPrime[0] + rgbAPrime[1] + 0.05f*rgbAPrime[2]) * nbb;


        return new CamAppearanceModel(
                n, brightness, nbb, ncb, c, f, rw, fl, (float) Math.pow(fl, 0.25f), z
        );
    }

    float getBrightness() { return brightness; }

    float getSurroundC() { return surroundC; }

    float getFl() { return fl; }

    float getFlRoot() { return flRoot; }

    float getBackgroundRatio() { return backgroundRatio; }

    float getNbb() { return nbb; }

    float getSurroundNc() { return surroundNc; }

    float getNcb() { return ncb; }

    float[] getDiscountFactors() { return discountFactors; }

    float getZ() { return z; }
}
