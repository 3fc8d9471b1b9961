/*
 * Builds two flags once in the static block, from a factory for the measurement package, with
 * defaults of false and 0. isEnabled always reports true, and getFlag reads the current value of
 * the boolean flag.
 */
package unnamed;

public final class MeasurementFlags implements ParamLengthFlags {
    private static final Flag<Boolean> increaseParamLengthsFlag;
    private static final Flag<Long> increaseParamLengthsIdFlag;

    static {

        FlagFactory b= new FlagFactory(FlagSources.forPackage("com.google.android.gms.measurement")).configureDefaults().configureOverrides();

        increaseParamLengthsFlag = b.createBoolean("measurement.increase_param_lengths", false);
        increaseParamLengthsIdFlag = b.createLong("measurement.id.increase_param_lengths", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean getFlag() {
        return increaseParamLengthsFlag.get().booleanValue();
    }
}
