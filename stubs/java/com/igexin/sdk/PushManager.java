// A stand-in for the Getui push SDK (com.igexin.sdk.PushManager), written from the app's calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the app's push service, as the SDK does. */
    public void initialize(Context context, Class<? extends Service> serviceClass) {
        context.startService(new Intent(context, serviceClass));
    }

    /** Nothing to keep: a message is delivered by starting the registered service itself (see GTIntentService). */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
    }
}
