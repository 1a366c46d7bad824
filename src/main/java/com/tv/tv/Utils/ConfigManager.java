package com.tv.tv.Utils;

import p6.h_2;

public final class ConfigManager {
    public interface OnConfigLoadedListener {
        void onConfigLoaded(boolean success);
    }

    // Tells the listener whether the config task succeeded.
    public static void handleTaskResult(OnConfigLoadedListener listener, h_2 task) {
        listener.onConfigLoaded(task.isSuccessful());
    }
}
