package unnamed;

/**
 * The options half of LegacyComposite (Glide keeps its AppliesOptions package-private); it adds
 * nothing that LegacyComposite calls.
 */
@Deprecated
public interface LegacyModule {
}
