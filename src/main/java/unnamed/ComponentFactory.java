/*
 * Creates a Component from a descriptor and a context; the shared DEFAULT factory returns null for
 * every request.
 */
package unnamed;

import android.content.Context;

public interface ComponentFactory {
    ComponentFactory DEFAULT = new ComponentFactory() {
        @Override
        public Component create(ComponentDescriptor componentDescriptor, Context context) {
            return null;
        }
    };

    Component create(ComponentDescriptor componentDescriptor, Context context);
}
