// Stands in for the input type InputProvider hands out.
package unnamed;

public interface Input {
}
