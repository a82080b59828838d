package unnamed;

public abstract class StateVerifier {

    /**
     * Returns a StateVerifier which throws exceptions when state constraints aren't met.
     */
    public static StateVerifier newInstance() {
        return new GuardedStateVerifier();
    }

    public StateVerifier() { }

    /** Throws an exception if the object has been recycled. */
    public abstract void throwIfRecycled();

    /** Sets whether or not the current object has been recycled. */
    public abstract void setRecycled(boolean isRecycled);

    public static class GuardedStateVerifier extends StateVerifier {
        /**
         * Volatile so a release flagged on one thread is seen by checks on another.
         */
        public volatile boolean isReleased;

        @Override
        public void throwIfRecycled() {
            if (isReleased) {
                // Any use after release is rejected here instead of touching recycled state.
                throw new  IllegalStateException("Already released");
            }
        }

        @Override
        public void setRecycled(boolean isRecycled) {
            // Passing false clears the flag, so a recycled object passes checks again.
            isReleased = isRecycled;
        }
    }
}
