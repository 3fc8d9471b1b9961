// Stand-in for androidx.lifecycle.LifecycleRegistry: setCurrentState walks the states one step at a time and
// sends each event to the observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        State reached = State.INITIALIZED;
        while (reached.compareTo(state) < 0 && state != State.DESTROYED) {
            reached = State.values()[reached.ordinal() + 1];
            dispatch(observer, upTo(reached));
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        while (state != next) {
            Event event;
            if (next.compareTo(state) > 0 && state != State.DESTROYED) {
                state = State.values()[state.ordinal() + 1];
                event = upTo(state);
            } else if (state == State.CREATED && next == State.DESTROYED || state == State.INITIALIZED) {
                state = State.DESTROYED;
                event = Event.ON_DESTROY;
            } else if (state == State.DESTROYED) {
                return;
            } else {
                event = state == State.RESUMED ? Event.ON_PAUSE : Event.ON_STOP;
                state = State.values()[state.ordinal() - 1];
            }
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                dispatch(observer, event);
            }
        }
    }

    private static Event upTo(State state) {
        switch (state) {
            case CREATED:
                return Event.ON_CREATE;
            case STARTED:
                return Event.ON_START;
            default:
                return Event.ON_RESUME;
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
            switch (event) {
                case ON_CREATE:
                    o.onCreate(owner);
                    break;
                case ON_START:
                    o.onStart(owner);
                    break;
                case ON_RESUME:
                    o.onResume(owner);
                    break;
                case ON_PAUSE:
                    o.onPause(owner);
                    break;
                case ON_STOP:
                    o.onStop(owner);
                    break;
                default:
                    o.onDestroy(owner);
            }
        }
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
