package unnamed;

/**
 * One item an ItemProcessor works on.
 */
public class Item {
}
