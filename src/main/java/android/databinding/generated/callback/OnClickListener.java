/*
 * Forwards each view click to one shared Listener, tagged with the source id fixed at
 * construction, so a single Listener can tell several clickable views apart.
 */
package android.databinding.generated.callback;

import android.view.View;

/**
 * A click listener that a binding owns: it reports each click with the source id the binding gave it.
 */
public final class OnClickListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on too.
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
