/*
 * Holds one lazily created, process-wide session carrying an enabled flag and a user; getInstance
 * builds it on the first call and returns it afterwards.
 */
package unnamed;

public class AppSession {
	public static AppSession instance;
	public boolean enabled;
	public User user;

    public static synchronized AppSession getInstance() {
       if ( instance == null ){
		   instance = new AppSession();
	   }
	   return instance;
    }

    public User getUser() {
        return user;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
