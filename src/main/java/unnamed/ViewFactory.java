package unnamed;

/**
 * Creates a new {@link AnnotationView}.
 */
public interface ViewFactory {
    /**
     * Returns the view that displays the given annotation.
     */
    AnnotationView create(ViewAnnotation annotation);
}
