// Stand-in for the App Center SDK's wrapper-platform types (the .NET platforms whose crashes carry a
// managed stack).
package unnamed;

public enum PlatformType {
    XAMARIN,
    MAUI
}
