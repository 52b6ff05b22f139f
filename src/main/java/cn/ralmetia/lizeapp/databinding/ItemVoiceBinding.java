/*
 * Binds a voice list row to a Voice and a ValueCallback. Setters store a variable, set a dirty bit
 * and request a pass. executeBindings reads the snapshot and updates the index label and the radio
 * button. The label is a fixed prefix followed by the voice's index plus one, and the radio button
 * mirrors the voice's checked flag. Taps on the container reach _internalCallbackOnClick through
 * the single callback made in the constructor, which hands the current voice to the current
 * listener.
 */
package cn.ralmetia.lizeapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds one voice row: a label built from the one-based index and a radio button showing the
 * checked state. Dirty bits are 0x1 for voice, 0x2 for listener and 0x4 for a full rebind.
 */
public class ItemVoiceBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView indexText;
    @NonNull
    private final android.widget.RadioButton radioButton;
    // variables
    @Nullable
    private com.ralmetia.commmodule.bean.Voice voice;
    @Nullable
    private cn.ralmetia.lizeapp.listener.ValueCallback listener;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    // message flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns three views at indexes 0 to 2. The callback gets source id 1 and exists
     * before invalidateAll requests the first pass, which attaches it.
     */
    public ItemVoiceBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.indexText = (android.widget.TextView) bindings[1];
        this.indexText.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[2];
        this.radioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set. Every mask in executeBindings includes it, so a full rebind
                // recomputes the label and checked state and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the voice variable here, the same number the suggestion row uses for its
        // suggest. Ids that are not listed return false.
        if (5 == variableId) {
            setVoice((com.ralmetia.commmodule.bean.Voice) variable);
        }
        else if (6 == variableId) {
            // Id 6 is the same listener id that ItemSuggestBinding uses, so one callback variable
            // can be set on either row type.
            setListener((cn.ralmetia.lizeapp.listener.ValueCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x1 is set under the lock, so the pass that sees the bit
     * reads the new voice. Nothing registers the Voice for changes, so toggling its checked flag
     * later shows nothing until setVoice is called again.
     */
    public void setVoice(@Nullable com.ralmetia.commmodule.bean.Voice voice) {
        this.voice = voice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListener(@Nullable cn.ralmetia.lizeapp.listener.ValueCallback listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // Bit 0x2 appears in no mask below, so this only takes effect through the click handler,
        // which reads the field at click time.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: a voice with index 2 and checked true, set after the first pass, leaves the
        // flags at 0x1. 0x1 & 0x5 is nonzero, so the label becomes the prefix followed by 3 and
        // the button is checked. 0x1 & 0x4 is zero, so the click listener is left alone.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voiceIndexInt1AndroidStringVoiceV = null;
        boolean voiceChecked = false;
        int voiceIndexInt1 = 0;
        com.ralmetia.commmodule.bean.Voice voice = this.voice;
        cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;
        int voiceIndex = 0;

        // Mask 0x5 means voice changed (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null voice, index stays 0 and checked stays false. The row then shows
                // index 1 and an unchecked radio button.
                if (voice != null) {
                    // read voice.index
                    voiceIndex = voice.getIndex();
                    // read voice.checked
                    voiceChecked = voice.isChecked();
                }


                // read voice.index + 1
                voiceIndexInt1 = (voiceIndex) + (1);


                // sound effect label followed by the one-based index
                voiceIndexInt1AndroidStringVoiceV = "\u97f3\u6548" + voiceIndexInt1;
        }
        // Only a full rebind attaches mCallback2. The field is final, so attaching it once stays
        // valid for later passes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback2);
        }
        // Same 0x5 mask as the computation, so both views are written only in a pass that has just
        // recomputed them.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.indexText, voiceIndexInt1AndroidStringVoiceV);
            // Binding runs one way only. Nothing here copies the radio button's state back into
            // voice; a container click just hands voice to the listener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, voiceChecked);
        }
    }

    /**
     * sourceId is not checked. mCallback2, the only callback, was made with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;
        // voice
        com.ralmetia.commmodule.bean.Voice voice1 = this.voice;
        // listener
        cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;



        // listener != null
        listenerJavaLangObjectNull1 = (listener) != (null);
        // With no listener set, a tap on the row has no effect.
        if (listenerJavaLangObjectNull1) {




            // The voice passed here may be null if none has been set.
            listener.accept((voice1));
        }
    }

}
