/*
 * Holds fourteen immutable strings that describe an app release, and writes them into an Android
 * Parcel as one object whose fields carry the ids 1 to 14 in declaration order. The constructor
 * sets the values once, plain getters read them, and the CREATOR is what rebuilds an instance from
 * a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppMetadata extends AbstractSafeParcelable {
    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * field must keep that name and stay static.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();

    private final String packageName;
    private final String version;
    private final String title;
    private final String description;
    private final String url;
    private final String author;
    private final String category;
    private final String iconUrl;
    private final String screenshotUrl;
    private final String bundleId;
    private final String language;
    private final String region;
    private final String platform;
    private final String signature;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here marks the object header. It is handed to finishObjectHeader
        // once every field has been written.
        int startPos = SafeParcelWriter.beginObjectHeader(out);
        // Each field is written under a fixed id that follows the declaration order, from
        // packageName as 1 to signature as 14, so a new field needs the next unused id.
        SafeParcelWriter.writeString(out, 1, packageName, false);
        SafeParcelWriter.writeString(out, 2, version, false);
        SafeParcelWriter.writeString(out, 3, title, false);
        SafeParcelWriter.writeString(out, 4, description, false);
        SafeParcelWriter.writeString(out, 5, url, false);
        SafeParcelWriter.writeString(out, 6, author, false);
        SafeParcelWriter.writeString(out, 7, category, false);
        SafeParcelWriter.writeString(out, 8, iconUrl, false);
        SafeParcelWriter.writeString(out, 9, screenshotUrl, false);
        SafeParcelWriter.writeString(out, 10, bundleId, false);
        SafeParcelWriter.writeString(out, 11, language, false);
        SafeParcelWriter.writeString(out, 12, region, false);
        SafeParcelWriter.writeString(out, 13, platform, false);
        SafeParcelWriter.writeString(out, 14, signature, false);
        SafeParcelWriter.finishObjectHeader(out, startPos);
    }

    /**
     * Arguments are stored by position, not by name. The fifth goes to url, the ninth to
     * screenshotUrl, the tenth to bundleId, the eleventh to language, the twelfth to region, the
     * thirteenth to platform and the fourteenth to signature, so callers must pass values in field
     * order.
     */
    public AppMetadata(String appName, String version, String appTitle, String appDesc, String releaseNotesUrl,
                       String authorName, String category, String iconUrl, String downloadUrl, String releaseDate,
                       String downloadCount, String size, String siteUrl, String fileName) {
        this.packageName = appName;
        this.version = version;
        this.title = appTitle;
        this.description = appDesc;
        this.url = releaseNotesUrl;
        this.author = authorName;
        this.category = category;
        this.iconUrl = iconUrl;
        this.screenshotUrl = downloadUrl;
        this.bundleId = releaseDate;
        this.language = downloadCount;
        this.region = size;
        this.platform = siteUrl;
        this.signature = fileName;
    }

    public final String getTitle() {
        return title;
    }

    public final String getCategory() {
        return category;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getAuthor() {
        return author;
    }

    public final String getScreenshotUrl() {
        return screenshotUrl;
    }

    public final String getPlatform() {
        return platform;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getRegion() {
        return region;
    }

    public final String getVersion() {
        return version;
    }

    public final String getUrl() {
        return url;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getSignature() {
        return signature;
    }

    public final String getDescription() {
        return description;
    }

    public final String getBundleId() {
        return bundleId;
    }
}
