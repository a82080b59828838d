package unnamed;

public interface ToggleSource extends Observable {
	public interface ToggleListener {
		/**
		 * Called with the source's new on/off state.
		 */
		void onToggle(final boolean onToggle);
	}
}
