package com.jalnoren.plugins.pao;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;

public class BasePao {

    /**
     * The implementation of the module registered under name, or null when there is none.
     */
    protected static Object getPlugin(String name) {
        AppModule<?> module = App.get().modules.get(name);
        return module == null ? null : module.getImpl();
    }
}
