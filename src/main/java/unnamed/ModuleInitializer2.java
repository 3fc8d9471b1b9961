package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public class ModuleInitializer2 extends BaseInitializer {

    /**
     * The first policy flag is true only when loadModule failed. The other two flags are always
     * true.
     */
    private InitPolicy policy(Context context) {
        boolean initialized = loadModule(context);

        return new InitPolicy(
                !initialized, true, true
        );
    }

    public void initialize2(Context context) {
        ModuleInitializer2 self = this;
        // The policy is deferred, so loadModule runs only when the policy is first needed, not
        // during initialize2.
        super.setPolicy(defer(() -> self.policy(context)));
    }

    public final boolean loadModule(Context context) {
        try {
            Object stub = null;

            Class<?> clazz = Class.forName(
                    StringDecoder.decode("60352D337F804B8CF4237BE27F0DE8E6EBAF6136DCF50CCF14537466F22B2466602F32746A91008CE02321D37D4FEFE2E4")
            );

            Method method = clazz.getMethod(
                    StringDecoder.decodeParsed(StringDecoder.parse("702E216F6A")),
                    Context.class,
                    EventLogger.class
            );

            // A null receiver works only for a static method. Otherwise invoke throws, and the
            // catch below turns that into false.
            method.invoke(stub, context, null);

            setProperty(
                    StringDecoder.decodeParsed(StringDecoder.parse("622A29507B9C4682F4046EEA796DF3F3C8BE6220F0E508D80445")),
                    StringDecoder.decodeParsed(StringDecoder.parse("77283578"))
            );

            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public ModuleInitializer2(ModuleParams params, ModuleCallback callback) {
        super(params, callback);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onInitialize(Context context) {
        initialize2(context);
    }
}
