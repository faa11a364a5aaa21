/*
 * Content observer that passes each change notification to its IdentifierClient, together with the
 * identifier id and key it was built with, so the client knows which identifier changed. When the
 * client is null it only logs an error.
 */
package identifier.client;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {
    public IdentifierClient client;
    public int identifierId;
    public String key;

    public IdentifierObserver(IdentifierClient client, int id, String key) {
        super(null);
        this.client = client;
        this.identifierId = id;
        this.key = key;
    }

    @Override
    public void onChange(boolean isSelfChange) {
        if (client != null) {
            client.notifyChanged(this.identifierId, this.key);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
