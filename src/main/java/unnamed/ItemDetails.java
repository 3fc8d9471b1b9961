package unnamed;

/** A name/value item of a {@link PaymentDetails}. */
public class ItemDetails {
    private String name;
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
