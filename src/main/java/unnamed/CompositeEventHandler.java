/*
 * Fans each handler callback out to a list of child handlers, calling the children in list order.
 */
package unnamed;

import com.dynatrace.android.agent.Event;
import com.dynatrace.android.agent.EventArgs;
import com.dynatrace.android.agent.EventHandler;
import java.util.ArrayList;
import java.util.List;

public final class CompositeEventHandler extends EventHandler {

    /**
     * getChildren returns this list itself, so children are added or removed by changing it; an
     * exception thrown by one child stops the call from reaching later ones.
     */
    private List<EventHandler> children = new ArrayList<>();

    @Override
    public void start() {
        for (EventHandler child : children) {
            child.start();
        }
    }

    @Override
    public void onEvent(Event event) {
        for (EventHandler child : children) {
            child.onEvent(event);
        }
    }

    @Override
    public void onResult(EventArgs eventArgs) {
        for (EventHandler child : children) {
            child.onResult(eventArgs);
        }
    }

    public List<EventHandler> getChildren() {
        return children;
    }
}
