/*
 * Picks a StatusBarImpl lazily, one per process. On the first getImpl call it asks RomChecker
 * about three vendor ROMs in a fixed order and falls back to the default implementation on any
 * other device. The choice is cached in the static field, and later calls return it without
 * checking again.
 */
package statusbar;

import statusbar.impl.StatusBarImpl;
import statusbar.impl.StatusBarImplDefault;
import statusbar.impl.StatusBarImplFlyme;
import statusbar.impl.StatusBarImplMiui;
import statusbar.impl.StatusBarImplOppo;
import statusbar.util.RomChecker;

public class StatusBarManager {

    public static StatusBarImpl impl;

    public static StatusBarImpl getImpl() {
        if (impl == null) {
            if (RomChecker.isFlyme()) {
                impl = new StatusBarImplFlyme();
            } else if (RomChecker.isMiui()) {
                impl = new StatusBarImplMiui();
            } else if (RomChecker.isOppo()) {
                impl = new StatusBarImplOppo();
            } else {
                impl = new StatusBarImplDefault();
            }
        }
        return impl;
    }
}
