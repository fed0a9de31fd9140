// Stand-in for the CCB bank IM SDK entry (closed SDK, not served here): init does nothing, no chat opens.
package app.holder;

import android.app.Application;
import android.content.Context;

public class ImSdkHolder {
    private static final ImSdkHolder INSTANCE = new ImSdkHolder();

    public static ImSdkHolder get() {
        return INSTANCE;
    }

    public void init(Application application) {
    }

    public void openChat(Context context, String imToken) {
    }
}
