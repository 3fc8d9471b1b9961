// Stand-in for CameraX's androidx.camera.core.UseCase: what ProcessCameraProvider binds to a camera.
package androidx.camera.core;

public abstract class UseCase {
}
