package unnamed;

/**
 * What a ViewFactory makes a view for.
 */
public class ViewAnnotation {
}
