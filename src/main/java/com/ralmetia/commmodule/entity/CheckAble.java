/*
 * Base class giving list items an observable, data-bindable selected flag.
 */
package com.ralmetia.commmodule.entity;

import android.databinding.ObservableBoolean;

/**
 * 描述：用于列表标识是否选中 <br/>
 *
 */
public abstract class CheckAble {
    public final ObservableBoolean isCheck = new ObservableBoolean();
}
