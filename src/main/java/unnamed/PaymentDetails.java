package unnamed;

/** One entry of a list response: id, name, type, amount and its items. */
public class PaymentDetails {
    private String id;
    private String name;
    private String type;
    private String amount;
    private ItemDetails[] items;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setItems(ItemDetails[] items) {
        this.items = items;
    }
}
