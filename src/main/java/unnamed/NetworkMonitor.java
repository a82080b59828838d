package unnamed;

/**
 * What PlatformFactory.create hands out for a context; it has no members of its own.
 */
public interface NetworkMonitor {
}
