package unnamed;

/** A SessionEvent's application information; the tree reads nothing of it. */
public class ApplicationInfo {
}
