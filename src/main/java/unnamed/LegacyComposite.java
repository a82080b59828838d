/*
 * Joins ComponentRegistrar and LegacyModule into one deprecated type with no members of its own.
 */
package unnamed;

@Deprecated
public interface LegacyComposite extends ComponentRegistrar, LegacyModule {
}
