/*
 * Recognises React Native view classes by comparing a view's runtime class name with fixed
 * strings. The camera check accepts a VisionCamera view itself, or a CameraX PreviewView whose
 * direct parent is one of two camera component classes. The text-input check matches one exact
 * class name, and no state is kept between calls.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import unnamed.Checks;

public final class ReactNativeWorkaroundService {
    // True for a VisionCamera view, or a CameraX PreviewView hosted by a React Native camera component
    public final boolean isReactNativeCamera(ViewGroup view) {
        boolean result;
        done: {
            // A null view is never dereferenced here and yields false.
            if (Checks.areEqual(view != null ? view.getClass().getName() : null, "com.mrousavy.camera.react.CameraView")) {
                result = true;
            } else {
                ViewParent viewParent;
                parentCheck: {
                    boolean wrapped = false;
                    // Only the immediate parent is examined, so a PreviewView that is unattached
                    // or nested deeper returns false.
                    if (view != null && (viewParent = view.getParent()) != null) {
                        previewCheck: {
                            if (Checks.areEqual(view.getClass().getName(), "androidx.camera.view.PreviewView")) {
                                ViewParent parent = viewParent;
                                if (Checks.areEqual(parent.getClass().getName(), "com.rncamerakit.CKCamera") || Checks.areEqual(parent.getClass().getName(), "com.mrousavy.camera.react.CameraView")) {
                                    result = true;
                                    break previewCheck;
                                }
                            }

                            result = false;
                        }

                        if (result) {
                            wrapped = true;
                        }

                        if (wrapped) {
                            result = true;
                            break parentCheck;
                        }
                    }

                    // Reached when the view is null, has no parent, or is not a PreviewView under
                    // a matching parent.
                    result = false;
                }

                if (!result) {
                    result = false;
                    break done;
                }

                result = true;
            }
        }

        return result;
    }

    public final boolean isReactNativeEditText(View view) {
        Checks.requireNotNull(view, "view");
        // Exact name match: subclasses are not recognised.
        return view.getClass().getName().equals("com.facebook.react.views.textinput.ReactEditText");
    }
}
