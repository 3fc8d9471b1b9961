package unnamed;

/**
 * What a CounterEntry carries.
 */
interface Payload {
}
