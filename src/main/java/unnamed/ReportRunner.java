/*
 * Abstract BaseProcessor that links a ProcessorContext to a ModuleCallback. process() reports the
 * callback's current value with 32, updates it with its state id, then uses the InitPolicy and the
 * inherited pendingItems and extraItems to decide whether to submit and whether to mark. A submit
 * also stores the state id under PREFIX_KEY. A mark records the id with a decoded string.
 * isReady() checks that same state id.
 */
package unnamed;

public abstract class ReportRunner extends BaseProcessor {

    public static final String SUFFIX_KEY = StringDecoder.decodeRaw("7634346F6B9B5A88F40361F46842F0EBE6A86D3AEDD506D9134278");
    public static final String PREFIX_KEY = StringDecoder.decode(StringDecoder.parse("76342F7B78814D84F1265CF37351F9"));
    public final ProcessorContext config;
    public final ModuleCallback settings;

    public ReportRunner(ModuleParams moduleParams, ProcessorContext initializationConfig, ModuleCallback initializer2) {
        super(moduleParams);
        this.config = initializationConfig;
        this.settings = initializer2;
    }

    public void setEnabled(boolean antiScreenshotFeatureEnable) {
        this.config.set(((ConfigStore.Key) null).SCREENSHOT_ENABLED, antiScreenshotFeatureEnable);
    }

    public void process(InitPolicy evaluation) {
        report(this.settings.current(), 32);
        this.settings.update(this.settings.getState().getId());
        // Example: isEnabled() false, pendingItems empty and extraItems holding one item make
        // shouldSubmit true, while shouldMark stays false unless isRequired() is true.
        boolean shouldSubmit = evaluation.isEnabled() || !this.pendingItems.isEmpty() || !this.extraItems.isEmpty();
        boolean shouldMark = evaluation.isRequired() || !this.pendingItems.isEmpty();
        // submit() receives the flag whether it is true or false; only the store step below
        // depends on it.
        submit(StringDecoder.decodeRaw("76342F7B78814D84F1265CF37351F9"), shouldSubmit, evaluation);
        if (shouldSubmit) {
            this.store(PREFIX_KEY, this.settings.getState().getId());
        }
        if (shouldMark) {
            this.settings.mark(this.settings.getState().getId(), StringDecoder.decode(StringDecoder.parse("7634346F6B9B5A88F40361F46842F0EBE6A86D3AEDD506D9134278")));
        }
    }

    @Override
    public boolean isReady() {
        return check(this.settings.getState().getId());
    }
}
