/*
 * Declares a no-argument constructor and accessors typed as a ComponentName and an IBinder.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceBindingInfo {

    public ServiceBindingInfo(){
    }
    public ComponentName getComponentName(){
        throw null;
    }
    public IBinder getBinder(){
        throw null;
    }
}
