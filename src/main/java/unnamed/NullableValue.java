package unnamed;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class NullableValue<T> {

	/**
	 * Returns an empty {@code NullableValue} instance.
	 * 
	 * @param <T>
	 *            The type of the non-existent value
	 * @return an empty {@code NullableValue}
	 */
	public static <T> NullableValue<T> empty() {
		return new NullableValue<>();
	}

	/**
	 * Returns an {@code NullableValue} with the specified present non-null
	 * value.
	 *
	 * @param <T>
	 *            the class of the value
	 * @param value
	 *            the value to be present, which must be non-null
	 * @return an {@code NullableValue} with the value present
	 * @throws NullPointerException
	 *             if value is null
	 */
	public static <T> NullableValue<T> of(T value) {
		return new NullableValue<>(value);
	}

	/**
	 * Returns an {@code NullableValue} describing the specified value, if
	 * non-null, otherwise returns an empty {@code NullableValue}.
	 *
	 * @param <T>
	 *            the class of the value
	 * @param value
	 *            the possibly-null value to describe
	 * @return an {@code NullableValue} with a present value if the specified
	 *         value is non-null, otherwise an empty {@code NullableValue}
	 */
	public static <T> NullableValue<T> ofNullable(T value) {
		return value == null ? empty() : of(value);
	}

	private final T value;

	/**
	 * Constructs an empty instance.
	 */
	private NullableValue() {
		this.value = null;
	}

	/**
	 * Constructs an instance with the described value.
	 *
	 * @param value
	 *            the non-null value to describe
	 * @throws NullPointerException
	 *             if value is null
	 */
	private NullableValue(T value) {
		Objects.requireNonNull(value, "value for optional is empty.");
		this.value = value;
	}

	/**
	 * If a value is present in this {@code NullableValue}, returns the value,
	 * otherwise throws {@code NoSuchElementException}.
	 *
	 * @return the non-null value held by this {@code NullableValue}
	 * @throws NoSuchElementException
	 *             if there is no value present
	 */
	public T get() {
		if (value == null) {
			throw new NoSuchElementException("No value present");
		}
		return value;
	}

	/**
	 * Return {@code true} if there is a value present, otherwise {@code false}.
	 *
	 * @return {@code true} if there is a value present, otherwise {@code false}
	 */
	public boolean isPresent() {
		return value != null;
	}

}
