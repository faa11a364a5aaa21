/*
 * Static shortcuts that get the shared IdentifierClient for a context and ask it whether
 * identifiers are supported, or for the identifier itself.
 */
package identifier.client;

import android.content.Context;

public class IdentifierHelper {
    public static boolean isSupported(Context context) {
        return IdentifierClient.getInstance(context).isSupported();
    }

    public static String getIdentifier(Context context) {
        return IdentifierClient.getInstance(context).getIdentifier();
    }
}
