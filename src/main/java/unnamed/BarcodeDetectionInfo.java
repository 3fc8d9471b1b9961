package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t;

import java.util.List;

public final class BarcodeDetectionInfo extends c1 implements ProtoMessageView {
    static final BarcodeDetectionInfo DEFAULT_INSTANCE;
    private int zzd;
    private q zze;
    private byte memoizedIsInitialized = 2;
    private String zzf = "";
    private String zzg = "";
    private ProtoList zzh = c1.u();
    private ProtoList zzi = c1.u();
    private ProtoList zzj = c1.u();
    private ProtoList zzk = c1.u();
    private String zzl = "";

    static {
        BarcodeDetectionInfo instance = new BarcodeDetectionInfo();
        DEFAULT_INSTANCE = instance;
        c1.B(BarcodeDetectionInfo.class, instance);
    }

    private BarcodeDetectionInfo() {
    }

    @Override
    protected final Object I(int methodIndex, Object arg, Object arg2) {
        // Index 2 maps to case 1, which has no branch of its own, so it reaches the default
        // assignment.
        switch (methodIndex - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                // The field table, with the t, ProtoEntry and o classes at fixed positions, is
                // passed with the default instance to c1.x.
                Object[] fieldInfo = {"", "", "", "", "", t.class, "", ProtoEntry.class, "", "", o.class, ""};
                return c1.x(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new BarcodeDetectionInfo();
            case 4:
                return new SettingsTask(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null argument stores 0 and anything else stores 1.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static BarcodeDetectionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getText() {
        return this.zzf;
    }

    public final String getRawValue() {
        return this.zzg;
    }

    public final q getOptions() {
        q options = this.zze;
        return options == null ? q.K() : options;
    }

    public final List getFormatList() {
        return this.zzk;
    }

    public final List getCornersList() {
        return this.zzi;
    }

    public final List getPointsList() {
        return this.zzh;
    }

    public final List getBoundingBoxList() {
        return this.zzj;
    }
}
