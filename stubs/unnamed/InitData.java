// Stands in for media3's DrmInitData: a track's DRM scheme data, held as given.
package unnamed;

public final class InitData {
    public final String schemeType;

    public InitData(String schemeType) {
        this.schemeType = schemeType;
    }
}
