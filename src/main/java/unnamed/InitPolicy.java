package unnamed;

/** How a security module starts: built from its three flags (ModuleInitializer2.policy). */
public final class InitPolicy {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public InitPolicy(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
