package unnamed;

/**
 * The view a ViewFactory makes for a ViewAnnotation.
 */
public class AnnotationView {
}
