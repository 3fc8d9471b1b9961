package unnamed;

import android.os.RemoteException;

final class MeasurementToggleTask extends sk5.a {
    private final Boolean enabled;
    private final sk5 owner;

    MeasurementToggleTask(sk5 owner, Boolean enabled) {
        owner.super();
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    final void a() throws RemoteException {
        if (enabled != null) {
            iv2.l(sk5.f(owner)).setMeasurementEnabled(enabled, super.a);
        } else {
            iv2.l(sk5.f(owner)).clearMeasurementEnabled(super.a);
        }
    }
}
