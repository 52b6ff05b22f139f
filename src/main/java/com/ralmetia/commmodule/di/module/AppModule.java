/*
 * Holds the Context handed to the component, which ContextProvider reads back.
 */
package com.ralmetia.commmodule.di.module;

import android.content.Context;

/**
 * App的依赖注入
 */
public class AppModule {
    private Context context;

    public AppModule(Context context){
        this.context = context;
    }

    public Context getContext(){
        return context;
    }
}
