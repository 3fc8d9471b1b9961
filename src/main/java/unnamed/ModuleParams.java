package unnamed;

/** The parameters a security module is built with. */
public interface ModuleParams {
}
