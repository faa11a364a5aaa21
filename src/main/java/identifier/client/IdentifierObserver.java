package identifier.client;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {
    public IdentifierClient listener;
    public int identifierId;
    public String key;

    public IdentifierObserver(IdentifierClient client, int id, String permission) {
        super(null);
        this.listener = client;
        this.identifierId = id;
        this.key = permission;
    }

    @Override
    public void onChange(boolean isSelfChange) {
        IdentifierClient client = this.listener;
        if (client != null) {
            client.notifyChanged(this.identifierId, this.key);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
