/*
 * A BaseState built from another state, plus a settable array of string values.
 */
package unnamed;

public class HeaderedRequest extends BaseState {

    private String[] values;

    public HeaderedRequest(BaseState state) {
        super(state);
    }

    public void setValues(String[] values) {
        this.values = values;
    }
}
