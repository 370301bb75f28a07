package navigation;

import android.content.Context;
import android.content.Intent;

public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    /** A log tag: the class's simple name followed by the given suffix. */
    public static String buildTag(Class<?> owner, String suffix) {
        return owner.getSimpleName() + suffix;
    }

    /**
     * Starts target with two extras: under sourceKey the class name of the screen that opens it,
     * under intKey the given number.
     */
    public static void openActivity(Context context, String sourceKey, Context source, Class<?> target,
                                    String intKey, int value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(sourceKey, source.getClass().getName());
        intent.putExtra(intKey, value);
        context.startActivity(intent);
    }
}
