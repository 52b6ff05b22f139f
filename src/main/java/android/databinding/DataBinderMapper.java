/*
 * Forwards every lookup unchanged to one shared mapper instance: building a binding from one root
 * view or from several, mapping a tag to a layout id, and mapping a BR id to a name.
 */
package android.databinding;

import android.view.View;

/**
 * The mapper the data binding runtime creates by name. It hands every lookup to the app's mapper,
 * {@link DataBinderMapperImpl}, which extends it and answers each of these methods itself.
 */
public class DataBinderMapper {
    /** The app's minimum SDK, which the data binding runtime reads. */
    static final int TARGET_MIN_SDK = 19;
    /**
     * Built once at class initialisation. The subclass overrides all four methods, so these calls
     * never loop back into the forwarding bodies here. Losing an override would recurse until
     * StackOverflowError.
     */
    private static final DataBinderMapper APP_MAPPER = new DataBinderMapperImpl();

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return APP_MAPPER.getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return APP_MAPPER.getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return APP_MAPPER.getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return APP_MAPPER.convertBrIdToString(id);
    }
}
