/*
 * Declares a BaseDrawable subclass that adds no members of its own.
 */
package unnamed;

public class ColorFilterDrawable extends BaseDrawable {
}
